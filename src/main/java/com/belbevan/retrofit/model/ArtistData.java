/*
 * Artist profile filled by Gson, with URL helpers for avatars and a mutable follower counter.
 * getImage prefers a non-blank thumbnail and falls back to getSimpleImage. getFollowersCount
 * formats the raw int through Utility.coolFormat, and incrementFollower changes the int and then
 * returns that formatted text.
 */
package com.belbevan.retrofit.model;

import com.belbevan.utility.Utility;

import java.util.List;

/**
 * Artist profile (artist detail screen, liked-song artist), stored in ARTISTDATA.
 */
public class ArtistData {
    /**
     * Boxed, so an artist whose JSON has no idu key keeps null rather than 0.
     */
    public Integer idu;
    public String username;
    public String shareUrl;
    public String firstName;
    public String realname;
    public String description;
    public String song_count;
    public int pos;
    public String lastName;
    public String image;
    public String cover;
    public String verfied;
    /**
     * Raw number: getFollowersCounts returns it as is, and getFollowersCount returns it as
     * formatted text.
     */
    public int followersCount;
    public int playsCount;
    public boolean isFollowing;
    public String image_thumb;
    public List<Track> tracks;

    private static final String AVATARS = "https://media-store.example/uploads/avatars/";

    public Integer getIdu() {
        return idu;
    }

    public void setIdu(Integer idu) {
        this.idu = idu;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /** Same rule as explore.Artist.getImage: a non-blank thumb first, then image. */
    public String getImage() {
        // Blank means whitespace only, so "  " falls through to image. "default.png" is not blank
        // here, unlike in isThumbEmpty, so it still yields a thumb URL.
        if (image_thumb != null && image_thumb.trim().length() > 0)
            return AVATARS + image_thumb;
        return getSimpleImage();
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** image only: kept as is when it already holds a path, else under the avatars path. */
    public String getSimpleImage() {
        if (image != null && image.contains("/"))
            return image;
        return AVATARS + image;
    }

    public String getImage_thumb() {
        return AVATARS + image_thumb;
    }

    public boolean isThumbEmpty() {
        // Also counts the default placeholder file name as empty, which getImage does not, so
        // callers can use this to decide whether getImage_thumb points at a real thumbnail.
        return image_thumb == null || image_thumb.trim().equals("") || image_thumb.equals("default.png");
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean following) {
        isFollowing = following;
    }

    public String getFollowersCount() {
        // Formatting is left to Utility.coolFormat; the stored int is not changed.
        return Utility.coolFormat(followersCount);
    }

    public int getFollowersCounts() {
        return followersCount;
    }

    /** Adds count (may be negative) to the followers and returns the new total as text. */
    public String incrementFollower(int count) {
        // For example, 10 followers with count -1 gives 9, and the method returns the text
        // Utility.coolFormat makes of 9.
        followersCount = followersCount + count;
        return getFollowersCount();
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
