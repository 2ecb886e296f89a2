/*
 * Recently played track filled by Gson; status defaults to -1 and changes only through setStatus.
 * It has two image sources. getDirectPicture keeps a picture containing a slash and otherwise adds
 * the media prefix, while getThumb keeps a thumb containing http. The like flag and like count
 * have setters so they can be updated in place.
 */
package com.belbevan.retrofit.model;

import com.belbevan.retrofit.model.explore.Artist;
import com.google.gson.annotations.SerializedName;

/**
 * A recently played track, stored in RECENTPLAYDATA. picture stays bare (callers add the host);
 * getThumb and getDirectPicture give full URLs.
 */
public class RecentPlayData {
    public int id;
    public String title;
    public String name;
    public String nameHD;
    public String picture;
    /**
     * Read from the JSON key "likes" and kept as text; totalplays likewise comes from "plays".
     */
    @SerializedName("likes")
    public String totallikes;
    @SerializedName("plays")
    public String totalplays;
    public String share_url;
    public boolean isLiked;
    public boolean isDownloaded;
    public int downloads;
    /**
     * Primitive here, unlike in Download, so getLyrics boxes it and never returns null.
     */
    public boolean isLyrics;
    /**
     * Stays -1 when the JSON has no status key.
     */
    public int status = -1;
    public String tag;
    /**
     * Starts empty so that a missing key counts as no thumb in isThumbEmpty.
     */
    public String thumb = "";
    public String file_encode;
    public Artist artist;

    private static final String MEDIA = "https://s3.eu-central-1.amazonaws.com/media-bucket.example/uploads/media/";

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public String getDirectPicture() {
        // For example, "p.jpg" gets the media prefix, while "uploads/p.jpg" has a slash and is
        // kept unchanged.
        if (picture != null && picture.contains("/"))
            return picture;
        return MEDIA + picture;
    }

    public boolean isPictureEmpty() {
        // Finds the placeholder with contains, whereas isThumbEmpty needs an exact match.
        return picture == null || picture.equals("") || picture.contains("default.png");
    }

    public String getThumb() {
        // Tests for http, so "a/t.jpg" still gets the prefix, whereas getDirectPicture would keep
        // it.
        if (thumb != null && thumb.contains("http"))
            return thumb;
        return MEDIA + thumb;
    }

    public boolean isThumbEmpty() {
        return thumb == null || thumb.equals("") || thumb.equals("default.png");
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTotallikes() {
        return totallikes;
    }

    public void setTotallikes(String totallikes) {
        this.totallikes = totallikes;
    }

    public String getTotalplays() {
        return totalplays;
    }

    public String getFile_encode() {
        return file_encode;
    }

    public boolean getLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public Boolean getLyrics() {
        return isLyrics;
    }

    public Artist getArtist() {
        return artist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
