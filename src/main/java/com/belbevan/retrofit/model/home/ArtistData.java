/*
 * Artist tile filled by Gson; getDirectImage picks the picture to show, preferring a usable thumb
 * under the avatars folder and falling back to image. The follow setters only change this object.
 */
package com.belbevan.retrofit.model.home;

/**
 * An artist tile (home feed, playlist artists).
 */
public class ArtistData {
    public int id;
    public String realname;
    public String image;
    public String image_thumb;
    public boolean isFollowing;
    public int followersCount;

    private static final String AVATARS = "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/avatars/";

    public int getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public boolean isThumbEmpty() {
        // Blank means null, whitespace only, or exactly "default.png"; such a thumb makes
        // getDirectImage use image instead.
        return image_thumb == null || image_thumb.trim().equals("") || image_thumb.equals("default.png");
    }

    public String getImage_thumb() {
        // Always prefixes the avatars folder to the stored name, so "a.png" becomes that folder
        // plus "a.png".
        return AVATARS + image_thumb;
    }

    /** A non-blank thumb first, then image (kept as is when it already holds a path). */
    public String getDirectImage() {
        if (!isThumbEmpty())
            return getImage_thumb();
        if (image != null && image.contains("/"))
            return image;
        return AVATARS + image;
    }

    public void setIsFollowing(boolean following) {
        isFollowing = following;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }
}
