/*
 * Track record filled by Gson from its field names, with the likes and plays keys renamed onto
 * totallikes and totalplays; getThumb turns a bare thumb name into a full media address. The
 * setters for likes, the liked flag and status change only this object in memory.
 */
package com.belbevan.retrofit.model.genrictracks;

import com.belbevan.retrofit.model.explore.Artist;
import com.google.gson.annotations.SerializedName;

/**
 * A track of a genre page (same JSON as every track).
 */
public class GenresDataBean {
    public int id;
    public String title;
    public String name;
    public String picture;
    /**
     * Starts as "" and status as -1; Gson builds the object through the implicit no-argument
     * constructor, so these values stay when the JSON lacks the key.
     */
    public String thumb = "";
    @SerializedName("likes")
    public String totallikes;
    @SerializedName("plays")
    public String totalplays;
    public String share_url;
    public boolean isLiked;
    public boolean isLyrics;
    public int status = -1;
    public String file_encode;
    public Artist artist;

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
        return picture;
    }

    public String getThumb() {
        // Any value containing "http" anywhere counts as a full address; otherwise the name is
        // appended to the fixed media folder, so "abc.jpg" becomes that folder plus "abc.jpg".
        if (thumb != null && thumb.contains("http"))
            return thumb;
        return "https://s3.eu-central-1.amazonaws.com/media-bucket.example/uploads/media/" + thumb;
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

    public String getShare_url() {
        return share_url;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFile_encode() {
        return file_encode;
    }

    public Artist getArtist() {
        return artist;
    }
}
