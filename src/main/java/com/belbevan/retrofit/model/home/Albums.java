/*
 * Gson holder for one titled strip; data carries the AlbumsData tiles in the order the server
 * sends them.
 */
package com.belbevan.retrofit.model.home;

import java.util.List;

/**
 * A titled strip of playlists or albums.
 */
public class Albums {
    public String title;
    public List<AlbumsData> data;

    public String getTitle() {
        return title;
    }

    public List<AlbumsData> getData() {
        return data;
    }
}
