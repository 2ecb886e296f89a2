/*
 * Gson-mapped artist record whose getters turn stored file names into media addresses under fixed
 * upload paths; equality rests on idu alone.
 */
package com.belbevan.retrofit.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    /**
     * Each field maps to the JSON key named in its SerializedName annotation.
     */
    @SerializedName("idu")
    @Expose
    public Integer idu;
    @SerializedName("realname")
    @Expose
    public String realname;
    @SerializedName("image_thumb")
    @Expose
    public String image_thumb;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("cover")
    @Expose
    public String cover;

    /**
     * @return The cover
     */
    public String getCover() {
        // Prepends the covers upload path to the stored value; setCover stores the raw value
        // unchanged.
        return "https://media-store.example/uploads/covers/" + cover;
    }

    /**
     * @param cover The cover
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }


    public Integer getIdu() {
        return idu;
    }

    public void setIdu(Integer idu) {
        this.idu = idu;
    }

    /**
     * @return The realname
     */
    public String getRealname() {
        return realname;
    }

    /**
     * @param realname The realname
     */
    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * @return The image_thumb
     */
    public String getImage_thumb() {
        // Prepends the avatars upload path to the raw thumbnail name.
        return "https://media-store.example/uploads/avatars/" + image_thumb;
    }

    /**
     * @param image_thumb The image_thumb
     */
    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    /**
     * A thumbnail that is non-blank after trimming wins; otherwise an image containing "/" is
     * taken as a complete address, and any other image gets the avatars path. E.g. thumb "  " with
     * image "a/b.png" returns "a/b.png"; thumb null with image "b.png" returns the avatars path
     * plus "b.png".
     */
    public String getImage() {
        if (image_thumb != null && image_thumb.trim().length() > 0)
            return "https://media-store.example/uploads/avatars/" + image_thumb;
        else {

            if (image != null && image.contains("/"))
                return image;
            else
                return "https://media-store.example/uploads/avatars/" + image;
        }
    }

    /**
     * Gives the same result as getImage, by the same steps.
     */
    public String getDirectImage() {
        if (image_thumb != null && image_thumb.trim().length() > 0)
            return "https://media-store.example/uploads/avatars/" + image_thumb;
        else {
            if (image != null && image.contains("/"))
                return image;
            else
                return "https://media-store.example/uploads/avatars/" + image;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the idu values of the two artists.
        return idu.equals(((Artist) o).idu);
    }

}
