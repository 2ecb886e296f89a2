/*
 * Gson target with a data wrapper that holds the playlist id and its track list after an add, so
 * the caller can replace its copy.
 */
package com.belbevan.retrofit.model;

import java.util.List;

/**
 * A playlist's tracks after a song was added.
 */
public class AddSongPLaylistResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public int playlistId;
        public List<Track> tracks;

        public int getPlaylistId() {
            return playlistId;
        }

        public List<Track> getTracks() {
            return tracks;
        }
    }
}
