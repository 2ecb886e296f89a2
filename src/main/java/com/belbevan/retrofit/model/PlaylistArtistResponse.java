/*
 * Gson-mapped wrapper for a reply whose artists key holds a list of home ArtistData entries; the
 * list stays null when the key is absent.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistArtistResponse {
    @SerializedName("artists")
    @Expose
    private List<com.belbevan.retrofit.model.home.ArtistData> artists;


    /**
     *
     * @return
     * The artists
     */
    public List<com.belbevan.retrofit.model.home.ArtistData> getArtists() {
        return artists;
    }

    /**
     *
     * @param artists
     * The artists
     */
    public void setArtists(List<com.belbevan.retrofit.model.home.ArtistData> artists) {
        this.artists = artists;
    }

}
