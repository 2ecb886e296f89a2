/*
 * Like AddSongPLaylistResponse, but data also carries playlistName, so a new name can be applied
 * from the same reply as the tracks.
 */
package com.belbevan.retrofit.model;

import java.util.List;

/**
 * A playlist after a song was removed or the playlist renamed.
 */
public class RemoveSongPLaylistResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public int playlistId;
        public String playlistName;
        public List<Track> tracks;

        public int getPlaylistId() {
            return playlistId;
        }

        public String getPlaylistName() {
            return playlistName;
        }

        public List<Track> getTracks() {
            return tracks;
        }
    }
}
