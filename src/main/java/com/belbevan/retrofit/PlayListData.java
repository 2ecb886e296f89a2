/*
 * Gson-filled playlist tile whose only logic is getImage, which turns a stored file name into a
 * full URL.
 */
package com.belbevan.retrofit;

/**
 * A playlist tile (followed playlists, home slider): idu is the playlist id, username its title.
 */
public class PlayListData {
    public int idu;
    public String username;
    public String image;

    public int getIdu() {
        return idu;
    }

    public String getUsername() {
        return username;
    }

    /** Kept as is when it already holds a path, else under the playlist images path. */
    public String getImage() {
        // A bare name like "cover.jpg" gets the playlists prefix, while "a/b.jpg" or a full URL
        // has a slash and is returned unchanged.
        if (image != null && image.contains("/"))
            return image;
        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/playlists/" + image;
    }
}
