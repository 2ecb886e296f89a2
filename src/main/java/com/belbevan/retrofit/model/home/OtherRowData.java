/*
 * Track record of a home row filled by Gson from field names, with a nested OtherRowArtist and
 * AlbumData. The picture and thumb getters build full media addresses from bare names, and the
 * empty checks tell callers when to fall back from them; the setters for the liked flag and status
 * change only this object.
 */
package com.belbevan.retrofit.model.home;

import com.belbevan.retrofit.model.explore.AlbumData;

/**
 * A track of a home-feed row (same JSON as every track). getPicture and getThumb give full URLs.
 */
public class OtherRowData {
    public int id;
    public String title;
    public String name;
    public String picture;
    /**
     * Starts as "" and status as -1, values that survive when the JSON omits the key, since Gson
     * uses the implicit no-argument constructor.
     */
    public String thumb = "";
    public String likes;
    public String plays;
    public String share_url;
    public boolean isLiked;
    public boolean isLyrics;
    public int status = -1;
    public String file_encode;
    public OtherRowArtist artist;
    public AlbumData album;

    private static final String MEDIA = "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/media/";

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        // A picture holding a slash counts as a full address; "p.jpg" becomes the media folder
        // plus "p.jpg".
        if (picture != null && picture.contains("/"))
            return picture;
        return MEDIA + picture;
    }

    public boolean isPictureEmpty() {
        // Uses contains, so "x/default.png" also counts as empty, whereas isThumbEmpty needs the
        // exact name.
        return picture == null || picture.equals("") || picture.contains("default.png");
    }

    public String getThumb() {
        // Unlike getPicture, the thumb is kept as is only when it contains "http".
        if (thumb != null && thumb.contains("http"))
            return thumb;
        return MEDIA + thumb;
    }

    public boolean isThumbEmpty() {
        return thumb == null || thumb.equals("") || thumb.equals("default.png");
    }

    public String getLikes() {
        return likes;
    }

    public String getPlays() {
        return plays;
    }

    public String getShare_url() {
        return share_url;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public Boolean getLyrics() {
        return isLyrics;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFile_encode() {
        return file_encode;
    }

    public OtherRowArtist getArtist() {
        return artist;
    }

    public AlbumData getAlbum() {
        return album;
    }
}
