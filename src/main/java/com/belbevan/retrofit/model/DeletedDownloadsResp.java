/*
 * Gson fills trackIds with boxed Integer ids read from the JSON array of the same name.
 */
package com.belbevan.retrofit.model;

import java.util.List;

/**
 * Ids of tracks removed on the server.
 */
public class DeletedDownloadsResp {
    public List<Integer> trackIds;

    public List<Integer> getTrackIds() {
        return trackIds;
    }
}
