/*
 * Gson holder for the home feed body: slider entries, two lists of playlist strips and the track
 * rows, each list staying null when its key is missing.
 */
package com.belbevan.retrofit.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home feed: sliders, playlist strips and track rows.
 */
public class HomeNewData {
    public List<Slider> sliders;
    public List<Albums> other_playlist;
    public List<Albums> home_playlist;
    /**
     * The JSON key other_row is mapped onto otherRow; the other fields rely on their own names, so
     * renaming them breaks the mapping.
     */
    @SerializedName("other_row")
    public List<OtherRowResponse> otherRow;

    public List<Slider> getSliders() {
        return sliders;
    }

    public List<Albums> getOther_playlist() {
        return other_playlist;
    }

    public List<Albums> getHome_playlist() {
        return home_playlist;
    }

    public List<OtherRowResponse> getOtherRow() {
        return otherRow;
    }
}
