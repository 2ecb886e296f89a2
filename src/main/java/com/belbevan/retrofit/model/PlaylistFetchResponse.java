/*
 * Gson target whose data key holds every playlist as a PlaylistFetchData entry.
 */
package com.belbevan.retrofit.model;

import java.util.List;

/**
 * All of the user's playlists.
 */
public class PlaylistFetchResponse {
    public List<PlaylistFetchData> data;

    public List<PlaylistFetchData> getData() {
        return data;
    }
}
