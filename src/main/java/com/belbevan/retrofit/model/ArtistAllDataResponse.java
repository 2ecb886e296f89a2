/*
 * Gson target with top-level fields and no data wrapper. tracks holds the artist's latest tracks
 * and data holds the current page of all tracks, so the two lists differ and must not be mixed.
 */
package com.belbevan.retrofit.model;

import com.belbevan.retrofit.model.home.AlbumsData;

import java.util.List;

/**
 * One page of an artist: profile, albums and latest tracks (first page), data = this page of all
 * tracks, count = the artist's total track count.
 */
public class ArtistAllDataResponse {
    public ArtistData artist;
    public List<AlbumsData> album;
    public List<Track> tracks;
    public int count;
    /**
     * Named data after its JSON key; its size can be below count when only one page is loaded.
     */
    public List<Track> data;

    public ArtistData getArtist() {
        return artist;
    }

    public List<AlbumsData> getAlbum() {
        return album;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public int getCount() {
        return count;
    }

    public List<Track> getData() {
        return data;
    }
}
