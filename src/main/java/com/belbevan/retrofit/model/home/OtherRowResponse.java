/*
 * Gson holder for one titled home row whose data list holds OtherRowData tracks.
 */
package com.belbevan.retrofit.model.home;

import java.util.List;

/**
 * A titled row of tracks on the home feed.
 */
public class OtherRowResponse {
    public String title;
    public List<OtherRowData> data;

    public String getTitle() {
        return title;
    }

    public List<OtherRowData> getData() {
        return data;
    }
}
