/*
 * Gson model for an item with a title, artist, album, counts and media paths. @SerializedName maps
 * JSON keys onto fields, so the likes and plays keys arrive as the totallikes and totalplays
 * strings. Most accessors return fields as stored, but the picture, thumb and share-link getters
 * put fixed base addresses in front of stored relative paths. Paired checks report missing or
 * placeholder images. Two instances are equal when their id values match.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbevan.retrofit.model.explore.AlbumData;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class LikeData {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("nameHD")
    @Expose
    public String nameHD;
    @SerializedName("picture")
    @Expose
    public String picture;
    @SerializedName("likes")
    @Expose
    public String totallikes;
    @SerializedName("plays")
    @Expose
    public String totalplays;
    @SerializedName("share_url")
    @Expose
    public String share_url;
    @SerializedName("isLiked")
    @Expose
    public Boolean isLiked;
    @SerializedName("artist")
    @Expose
    public ArtistData artist;
    @SerializedName("isDownloaded")
    @Expose
    public Boolean isDownloaded;
    @SerializedName("downloads")
    @Expose
    public Integer downloads;
    // Has no @SerializedName or @Expose, unlike the other fields; it starts at -1 until setStatus
    // changes it.
    public Integer status = -1;
    @SerializedName("isLyrics")
    @Expose
    public Boolean isLyrics;
    @SerializedName("album")
    @Expose
    public AlbumData album = null;
    // Defaults to an empty string, which isThumbEmpty treats as having no thumbnail.
    @SerializedName("thumb")
    @Expose
    public String thumb = "";
    @SerializedName("file_encode")
    @Expose
    public String file_encode;

    /**
     * @return The isDownloaded
     */
    public Boolean getDownloaded() {
        return isDownloaded;
    }

    /**
     * @param isDownloaded The isDownloaded
     */
    public void setDownloaded(Boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    /**
     * @return The downloads
     */
    public Integer getDownloads() {
        return downloads;
    }

    /**
     * @return The isLyrics
     */
    public Boolean getLyrics() {
        return isLyrics;
    }

    /**
     * @param isLyrics The isLyrics
     */
    public void setLyrics(Boolean isLyrics) {
        this.isLyrics = isLyrics;
    }

    /**
     * @param downloads The downloads
     */
    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNameHD() {
        return nameHD;
    }

    public void setNameHD(String nameHD) {
        this.nameHD = nameHD;
    }

    /**
     * @return The picture
     */
    public String getPicture() {
        // Always prefixes the stored value with the media base address, even when it is already a
        // full address; getSimplePicture is the variant that leaves paths containing a slash
        // untouched.
        return "https://s3.eu-central-1.amazonaws.com/media-bucket.example/uploads/media/" + picture;
    }

    // True for null, for an empty string, or for any value containing default.png anywhere, e.g.
    // uploads/default.png.
    public boolean isPictureEmpty() {
        if (picture == null || picture.equals(""))
            return true;
        if (picture.contains("default.png"))
            return true;
        return false;
    }

    /**
     * @param picture The picture
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * @return The totallikes
     */
    public String getTotallikes() {
        return totallikes;
    }

    /**
     * @param totallikes The totallikes
     */
    public void setTotallikes(String totallikes) {
        this.totallikes = totallikes;
    }

    /**
     * @return The totalplays
     */
    public String getTotalplays() {
        return totalplays;
    }

    /**
     * @param totalplays The totalplays
     */
    public void setTotalplays(String totalplays) {
        this.totalplays = totalplays;
    }

    /**
     * @return The share_url
     */
    public String getShare_url() {
        // The stored share path is relative; the getter prepends the site's base address to it.
        return "https://www.musicapp.example" + share_url;
    }

    /**
     * @param share_url The share_url
     */
    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * @return The isLiked
     */
    public Boolean getLiked() {
        return isLiked;
    }

    /**
     * @param isLiked The isLiked
     */
    public void setLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * @return The artist
     */
    public ArtistData getArtist() {
        return artist;
    }

    /**
     * @param artist The artist
     */
    public void setArtist(ArtistData artist) {
        this.artist = artist;
    }

    /**
     * @return The Albumdata
     */
    public AlbumData getAlbum() {
        return album;
    }

    /**
     * @param albumdata The Albumdata
     */
    public void setAlbum(AlbumData albumdata) {
        this.album = albumdata;
    }

    // Equality compares only id, so two instances with different titles but the same id are equal;
    // id must be non-null and o must be a LikeData.
    @Override
    public boolean equals(Object o) {
        return id.equals(((LikeData) o).id);
    }

    // A value containing a slash, such as a/b.jpg, is returned as is; a bare file name like x.jpg
    // gets the media base address in front.
    public String getSimplePicture() {
        if (picture != null && picture.contains("/"))
            return picture;
        return "https://s3.eu-central-1.amazonaws.com/media-bucket.example/uploads/media/" + picture;
    }

    // Passes through any value that contains http, so a full link comes back unchanged; any other
    // value is appended to the media base address.
    public String getThumb() {
        if (thumb != null && thumb.contains("http")) {
            return thumb;
        }
        return "https://s3.eu-central-1.amazonaws.com/media-bucket.example/uploads/media/" + thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    // Unlike isPictureEmpty, the placeholder test here needs an exact match: default.png counts as
    // empty, but media/default.png does not.
    public boolean isThumbEmpty() {
        if (thumb == null || thumb.equals(""))
            return true;
        if (thumb.equals("default.png"))
            return true;
        return false;
    }

    public String getFile_encode() {
        return file_encode;
    }

    public void setFile_encode(String file_encode) {
        this.file_encode = file_encode;
    }
}
