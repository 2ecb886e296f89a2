/*
 * Gson target listing followed playlists as PlayListData tiles under the playlists key.
 */
package com.belbevan.retrofit.model;

import com.belbevan.retrofit.PlayListData;

import java.util.List;

public class FollowedPlaylistResponse {
    public List<PlayListData> playlists;

    public List<PlayListData> getPlaylists() {
        return playlists;
    }
}
