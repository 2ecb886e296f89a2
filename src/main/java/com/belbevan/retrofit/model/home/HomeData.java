/*
 * Holds the home screen response as Gson maps it from JSON: a list of Albums under home_playlist,
 * a list of OtherRowResponse under other_row, and one Artists object under artists, each reached
 * through plain getters and setters.
 */
package com.belbevan.retrofit.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("home_playlist")
    @Expose
    private List<Albums> home_playlist;

    /**
     * Stays null when the JSON has no other_row key.
     */
    @SerializedName("other_row")
    @Expose
    private List<OtherRowResponse> otherRow = null;

    @SerializedName("artists")
    @Expose
    private Artists artists;

    public Artists getArtists() {
        return artists;
    }

    public void setArtists(Artists artists) {
        this.artists = artists;
    }

    public List<OtherRowResponse> getOtherRow() {
        return otherRow;
    }

    public void setOtherRow(List<OtherRowResponse> otherRow) {
        this.otherRow = otherRow;
    }

    public List<Albums> getHome_playlist() {
        return home_playlist;
    }

    public void setHome_playlist(List<Albums> home_playlist) {
        this.home_playlist = home_playlist;
    }
}
