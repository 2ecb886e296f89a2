/*
 * A serializable track record holding ids, artist and album data, like and play counts, and local
 * flags such as offline, cached and added. Several getters derive display values instead of
 * returning the stored field. getUrlName, getDirectImage and getShareUrl add fixed base addresses
 * to stored names or paths. The count getters pass through Utility.coolFormat. The picture and
 * thumb checks treat placeholder names as empty. Counts are stored as strings, so incrementLike
 * parses, adds and writes them back.
 */
package com.belbevan.retrofit.model.common;

import com.belbevan.utility.Utility;

import java.io.Serializable;

public class MyTrack implements Serializable {
    private int id;
    private String image;
    private String title;
    private String picture;

    private String artistName;
    private int artistId;

    private String albumName;
    private int albumId;

    /**
     * Counts are held as strings. Arithmetic goes through incrementLike and display goes through
     * the cool-format getters.
     */
    private String totalLike;
    private String totalPlay;
    private boolean isLike;
    public Boolean isDownloaded;
    public Boolean isLyrics;
    public Integer downloads;
    public Boolean isL;

    private String shareUrl;
    //for local track
    private boolean offline = false;
    /**
     * isCache and isAdded default to false until set.
     */
    private boolean isCache = false;
    private boolean isAdded = false;
    private String name;
    private String nameHD;
    private String nameOld;
    /**
     * Defaults to an empty string, so isThumbEmpty returns true until a thumb is set.
     */
    private String thumb = "";
    private String lyricsMsg;
    /**
     * Defaults to -1 until setStatus is called.
     */
    public Integer status = -1;
    private String file_encode;

    public String getName() {
        return name;
    }

    public String getUrlName() {
        // Appends the stored name to a fixed tracks storage address. A null name gives the address
        // followed by "null".
        return "https://s3.eu-central-1.amazonaws.com/content.tunehub.example/uploads/tracks/" + name;
    }


    public String getNameHD() {
        return nameHD;
    }

    public void setNameHD(String nameHD) {
        this.nameHD = nameHD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLyricsMsg() {
        return lyricsMsg;
    }

    public void setLyricsMsg(String lyricsMsg) {
        this.lyricsMsg = lyricsMsg;
    }

    public Boolean getLyrics() {
        return isLyrics;
    }

    public void setLyrics(Boolean lyrics) {
        isLyrics = lyrics;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getNameOld() {
        return nameOld;
    }

    public void setNameOld(String nameOld) {
        this.nameOld = nameOld;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public String getDisplayLike() {
        // Formatting is delegated entirely to Utility.coolFormat. The stored string is not
        // changed.
        return Utility.coolFormat(totalLike);
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public String incrementLike(int counter) {
        try {
            // For example, "41" with counter 1 becomes "42", and a negative counter decrements. A
            // null or non-numeric totalLike makes the parse throw, so the trace is printed and the
            // old value is returned unchanged.
            int like = Integer.parseInt(this.totalLike);
            int newTotalLike = like + counter;
            this.totalLike = "" + newTotalLike;
            return this.totalLike;
        } catch (Exception e) {
            e.printStackTrace();
            return this.totalLike;
        }
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getTotalPlay() {
        return totalPlay;
    }

    public String getDisplayTotalPlay() {
        return Utility.coolFormat(totalPlay);
    }

    public void setTotalPlay(String totalPlay) {
        this.totalPlay = totalPlay;
    }

    public String getImage() {
        return image;
    }

    public boolean isPictureEmpty() {
        // Null, the empty string and any value containing "default.png" all count as empty.
        if (picture == null || picture.equals("")) {
            return true;
        } else {
            if (picture.contains("default.png")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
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

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getShareUrl() {
        // Null gives "" rather than null. A value that already holds the site base address is
        // returned as is. Anything else is treated as a relative path and gets that base
        // prepended.
        if (this.shareUrl == null)
            return "";

        if (this.shareUrl.contains("https://www.tunehub.example")) {
            return shareUrl;
        }
        return "https://www.tunehub.example" + shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getArtistId() {
        return artistId;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public String getDirectImage() {
        // A value containing "/" is taken as a complete path and returned unchanged. A bare file
        // name gets the avatars storage address prepended, and null stays null.
        if (this.image != null && this.image.contains("/")) {
            return image;
        }
        if (this.image != null) {
            return "https://s3.eu-central-1.amazonaws.com/content.tunehub.example/uploads/avatars/" + image;
        } else {
            return null;
        }
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public Boolean getL() {
        return isL;
    }

    public void setL(Boolean l) {
        isL = l;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isThumbEmpty() {
        // Unlike isPictureEmpty, this needs an exact "default.png" match; a longer path that ends
        // in it counts as set.
        if (thumb == null || thumb.equals("")) {
            return true;
        } else {
            if (thumb.equals("default.png")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFile_encode() {
        return file_encode;
    }

    public void setFile_encode(String file_encode) {
        this.file_encode = file_encode;
    }
}
