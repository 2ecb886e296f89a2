/*
 * Track row used both as a Gson target and as a record that also carries download progress and
 * file sizes. Most members are plain accessors. The URL logic is in getThumb, which keeps a value
 * containing http and otherwise adds the media prefix, and in getThumb2, which gives an empty
 * result whenever isThumbEmpty reports no thumb. Like and play counts are read from the JSON keys
 * "likes" and "plays" through @SerializedName and kept as text.
 */
package com.belbevan.retrofit.model;

import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.Artist;
import com.google.gson.annotations.SerializedName;

/**
 * A downloaded (status 1) or downloading (status 2) track, stored in DOWNLOAD; name is the file
 * name on disk once done, oldName the server name. picture stays bare (callers add the host).
 */
public class Download {
    public int progress;
    public int currentFileSize;
    public int totalFileSize;
    public int status;
    /**
     * Boxed Integer, so it stays null until Gson or setId sets it; setId takes an int and
     * autoboxes it.
     */
    public Integer id;
    public String title;
    public String name;
    public String oldName;
    public String picture;
    @SerializedName("likes")
    public String totallikes;
    @SerializedName("plays")
    public String totalplays;
    public String share_url;
    public boolean isDownloaded;
    public int downloads;
    /**
     * Boxed Boolean, so it stays null when the key is absent and getLyrics can then return null;
     * unboxing that into a boolean would throw a NullPointerException.
     */
    public Boolean isLyrics;
    public boolean isLiked;
    /**
     * Starts empty so that a missing key counts as no thumb in isThumbEmpty instead of leaving
     * null.
     */
    public String thumb = "";
    public String file_encode;
    public Artist artist;
    public AlbumData album;

    /**
     * Prefix for bare media file names; Track and RecentPlayData hold the same literal in their
     * own constants.
     */
    private static final String MEDIA = "https://s3.eu-central-1.amazonaws.com/media-bucket.example/uploads/media/";

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Boolean getLyrics() {
        return isLyrics;
    }

    public void setLyrics(Boolean lyrics) {
        isLyrics = lyrics;
    }

    public boolean getLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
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

    public void setTotalplays(String totalplays) {
        this.totalplays = totalplays;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isPictureEmpty() {
        // Uses contains for the placeholder, so any path that includes it counts as empty, whereas
        // isThumbEmpty needs an exact match.
        return picture == null || picture.equals("") || picture.contains("default.png");
    }

    public String getThumb() {
        // The test is for http, not for a slash as in the other image getters, so a relative path
        // such as "a/b.jpg" still gets the media prefix.
        if (thumb != null && thumb.contains("http"))
            return thumb;
        return MEDIA + thumb;
    }

    /** "" when there is no thumb, else its full URL. */
    public String getThumb2() {
        // For example, thumb "default.png" gives an empty result, while "t1.jpg" gives the media
        // prefix plus "t1.jpg".
        return isThumbEmpty() ? "" : getThumb();
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isThumbEmpty() {
        return thumb == null || thumb.equals("") || thumb.equals("default.png");
    }

    public String getFile_encode() {
        return file_encode;
    }

    public void setFile_encode(String file_encode) {
        this.file_encode = file_encode;
    }

    public Artist getArtist() {
        return artist;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    public AlbumData getAlbum() {
        return album;
    }

    public void setAlbum(AlbumData album) {
        this.album = album;
    }
}
