/*
 * Track model read by Gson. getSimplePicture keeps a picture containing a slash and otherwise adds
 * the media prefix. getThumb does the same for thumb but tests for http instead. Besides status,
 * which starts at -1, only name, picture and the like data have setters.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Track as sent by the server and stored in TRACK. picture and share_url stay bare (callers add the
 * host); getThumb and getSimplePicture give full URLs.
 */
public class Track {
    public int id;
    public String title;
    public String name;
    /**
     * Starts empty so that a missing key counts as no thumb in isThumbEmpty.
     */
    public String thumb = "";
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
    public boolean isLyrics;
    public int status = -1;
    /**
     * Boxed, so a track with no album key keeps null instead of 0.
     */
    public Integer albumId;
    public String tag;
    public String file_encode;
    /**
     * Typed as AddSongArtistResponse, not the explore Artist used by Download and RecentPlayData.
     */
    public AddSongArtistResponse artist;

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

    public Boolean getLyrics() {
        return isLyrics;
    }

    public AddSongArtistResponse getArtist() {
        return artist;
    }

    public String getShare_url() {
        return share_url;
    }

    public boolean getLiked() {
        return isLiked;
    }

    /**
     * A second name for getLiked; both read the same flag.
     */
    public boolean getIsLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSimplePicture() {
        // For example, "p.jpg" gets the media prefix, while "x/p.jpg" is returned as it is.
        if (picture != null && picture.contains("/"))
            return picture;
        return MEDIA + picture;
    }

    public boolean isPictureEmpty() {
        // Finds the placeholder with contains, whereas isThumbEmpty needs an exact match.
        return picture == null || picture.equals("") || picture.contains("default.png");
    }

    public String getThumb() {
        // Tests for http rather than a slash, so "a/t.jpg" still gets the prefix, whereas
        // getSimplePicture would keep it.
        if (thumb != null && thumb.contains("http"))
            return thumb;
        return MEDIA + thumb;
    }

    public boolean isThumbEmpty() {
        return thumb == null || thumb.equals("") || thumb.equals("default.png");
    }

    public String getFile_encode() {
        return file_encode;
    }

    public int getDownloads() {
        return downloads;
    }

    public Integer getAlbumId() {
        return albumId;
    }

    /**
     * -1 stays when the JSON has no status key.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
