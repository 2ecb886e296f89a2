/*
 * Playlist record with setters, so it can be built or edited locally as well as read by Gson.
 */
package com.belbevan.retrofit.model;

import java.util.List;

/**
 * One of the user's own playlists, stored in PLAYLISTFETCHDATA with its tracks.
 */
public class PlaylistFetchData {
    public int id;
    public String name;
    /**
     * The field name must match the JSON key trackList for Gson to fill it; setTrackList swaps the
     * whole list reference.
     */
    public List<Track> trackList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }
}
