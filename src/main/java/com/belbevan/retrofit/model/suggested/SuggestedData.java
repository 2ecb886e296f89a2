/*
 * Gson holder for the Explore suggestions, reusing the home feed types so songs, playlists and
 * artists follow the same address rules.
 */
package com.belbevan.retrofit.model.suggested;

import com.belbevan.retrofit.model.home.AlbumsData;
import com.belbevan.retrofit.model.home.ArtistData;
import com.belbevan.retrofit.model.home.OtherRowData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Songs, playlists and artists suggested on the Explore tab.
 */
public class SuggestedData {
    /**
     * The annotations pin the JSON keys, so these private fields may be renamed without breaking
     * parsing; Gson fills them by reflection.
     */
    @SerializedName("songs")
    private List<OtherRowData> songs;
    @SerializedName("playlists")
    private List<AlbumsData> playlists;
    @SerializedName("artists")
    private List<ArtistData> artists;

    public List<OtherRowData> getSongs() {
        return songs;
    }

    public List<AlbumsData> getPlaylists() {
        return playlists;
    }

    public List<ArtistData> getArtists() {
        return artists;
    }
}
