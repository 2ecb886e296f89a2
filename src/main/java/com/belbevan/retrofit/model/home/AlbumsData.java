/*
 * Playlist or album tile filled by Gson; both image getters go through url(), which keeps any
 * value holding a slash and otherwise prefixes the uploads folder for albums or playlists.
 */
package com.belbevan.retrofit.model.home;

/**
 * A playlist or album tile. Images are full URLs unless a bare file name is sent.
 */
public class AlbumsData {
    public int id;
    public String name;
    public String description;
    public String image;
    public String playListImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return url("albums/", image);
    }

    public String getPlayListImage() {
        return url("playlists/", playListImage);
    }

    /**
     * A bare name such as "x.jpg" with folder "albums/" becomes the uploads base plus
     * "albums/x.jpg".
     */
    private static String url(String folder, String file) {
        if (file != null && file.contains("/"))
            return file;
        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/" + folder + file;
    }
}
