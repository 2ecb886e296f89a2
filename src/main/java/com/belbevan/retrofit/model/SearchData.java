/*
 * Holds one search result as read by Gson through its @SerializedName keys, with plain getters and
 * setters and a few helpers that turn stored file names into full URLs. Picture, thumb, image and
 * cover hold either bare file names or full addresses. Their getters prepend a fixed media, avatar
 * or covers base URL, some only when the stored value is not already absolute. The follower
 * helpers format followers_count for display and need it to be non-null.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.utility.Utility;

public class SearchData {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * The JSON keys plays and likes map onto totalplays and totallikes, which arrive as strings
     * rather than numbers.
     */
    @SerializedName("plays")
    @Expose
    public String totalplays;
    @SerializedName("likes")
    @Expose
    public String totallikes;
    @SerializedName("artist")
    @Expose
    public Artist artist;
    @SerializedName("id")
    @Expose
    public Integer id;
    @Expose
    @SerializedName("picture")
    public String picture;
    /**
     * thumb starts as an empty string, so isThumbEmpty reports true until JSON or setThumb
     * supplies a value.
     */
    @Expose
    @SerializedName("thumb")
    public String thumb = "";
    @Expose
    @SerializedName("isLiked")
    public Boolean isLiked;
    @Expose
    @SerializedName("nameHD")
    public String nameHD;
    @Expose
    @SerializedName("idu")
    public Integer idu;
    @Expose
    @SerializedName("album")
    public AlbumData album;
    @Expose
    @SerializedName("cover")
    public String cover;
    @Expose
    @SerializedName("downloads")
    public Integer downloads;
    @Expose
    @SerializedName("isDownloaded")
    public Boolean isDownloaded;
    @Expose
    @SerializedName("realname")
    public String realname;
    @Expose
    @SerializedName("isFollowing")
    public Boolean isFollowing;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("followers_count")
    public Integer followers_count;
    @Expose
    @SerializedName("isLyrics")
    public Boolean isLyrics;
    @Expose
    @SerializedName("share_url")
    public String share_url;

    /**
     * status carries no Gson annotations and starts at -1; getStatus and setStatus are its only
     * accessors.
     */
    public int status = -1;

    @Expose
    @SerializedName("file_encode")
    public String file_encode;

    /**
     * A value containing "http" is taken as already absolute and returned unchanged; any other
     * value, including the empty default, gets the media base URL prepended.
     */
    public String getThumb() {
        if (thumb != null && thumb.contains("http")) {
            return thumb;
        } else {
            return "https://content.musicapp.example/uploads/media/" + thumb;
        }
    }

    /**
     * Unlike getThumb, returns an empty string whenever isThumbEmpty is true, so a null, empty or
     * exactly "default.png" thumb never becomes a URL.
     */
    public String getThumb2() {
        if (!isThumbEmpty()) {
            if (thumb.contains("http")) {
                return thumb;
            } else {
                return "https://content.musicapp.example/uploads/media/" + thumb;
            }
        }
        return "";
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Only an exact "default.png" counts as the placeholder here, whereas isPictureEmpty matches
     * it anywhere in the string.
     */
    public boolean isThumbEmpty() {
        if (thumb == null || thumb.equals("")) {
            return true;
        } else if (thumb.equals("default.png")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * share_url is appended to the site base URL, so it must hold a relative path.
     */
    public String getShare_url() {
        return "https://www.musicapp.example" + share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public Boolean getDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public AlbumData getAlbum() {
        return album;
    }

    public void setAlbum(AlbumData album) {
        this.album = album;
    }

    public String getNameHD() {
        return nameHD;
    }

    public void setNameHD(String nameHD) {
        this.nameHD = nameHD;
    }

    public Integer getIdu() {
        return idu;
    }

    public void setIdu(Integer idu) {
        this.idu = idu;
    }

    /**
     * getImage, getCover and getPicture always prepend their base URL, unlike getDirectImage and
     * getSimplePicture, which keep values that already contain a slash.
     */
    public String getImage() {
        return "https://content.musicapp.example/uploads/avatars/" + image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCover() {
        return "https://content.musicapp.example/uploads/covers/" + cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public Boolean getFollowing() {
        return isFollowing;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    public Integer getFollowers_count() {
        return followers_count;
    }

    /**
     * Adds count, which may be negative, and returns the new total as text, so 41 with count 1
     * gives "42"; followers_count must be non-null or unboxing throws.
     */
    public String incrementFollower(int count) {
        followers_count = followers_count + count;
        return "" + followers_count;
    }

    public void setFollowers_count(Integer followers_count) {
        this.followers_count = followers_count;
    }

    public Boolean getLyrics() {
        return isLyrics;
    }

    public void setLyrics(Boolean lyrics) {
        isLyrics = lyrics;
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

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The picture
     */
    public String getPicture() {
        return "https://content.musicapp.example/uploads/media/" + picture;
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
     * @return The isLiked
     */

    public Boolean getLiked() {
        return isLiked;
    }

    /**
     * @param liked The isLiked
     */
    public void setLiked(Boolean liked) {
        isLiked = liked;
    }
    /**
     * @return The artist
     */
    public Artist getArtist() {
        return artist;
    }

    /**
     * @param artist The artist
     */
    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    /**
     * Any value containing a slash is taken as a ready path or URL and returned as is; a bare file
     * name such as "a.jpg" gets the avatars base URL prepended.
     */
    public String getDirectImage() {
        if (image != null && image.contains("/")) {
            return image;
        } else {
            return "https://content.musicapp.example/uploads/avatars/" + image;
        }
    }

    /**
     * Same rule as getDirectImage, but with the media base URL.
     */
    public String getSimplePicture() {
        if (picture != null && picture.contains("/")) {
            return picture;
        } else {
            return "https://content.musicapp.example/uploads/media/" + picture;
        }
    }

    private String getFollowersCount() {
        return "" + Utility.coolFormat(followers_count);
    }

    /**
     * 0 gives "Followers", 1 gives "Follower", and 2 or more gives "Followers"; any negative count
     * also lands in the singular branch.
     */
    private String getFollowersCountText() {
        if (followers_count == 0) {
            return "Followers";
        } else if (followers_count < 2) {
            return "Follower";
        } else {
            return "Followers";
        }
    }

    /**
     * Joins the count as rendered by Utility.coolFormat with the label from getFollowersCountText,
     * separated by one space.
     */
    public String getFollowerCount() {
        return getFollowersCount() + " " + getFollowersCountText();
    }

    /**
     * Treats null, empty or any value containing "default.png" as no picture, so "img/default.png"
     * counts as empty.
     */
    public boolean isPictureEmpty() {
        if (picture == null || picture.equals("")) {
            return true;
        } else if (picture.contains("default.png")) {
            return true;
        } else {
            return false;
        }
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

    public void setFile_encode(String file_encode) {
        this.file_encode = file_encode;
    }

}
