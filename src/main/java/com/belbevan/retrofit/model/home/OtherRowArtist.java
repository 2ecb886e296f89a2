/*
 * Maps an artist entry from JSON and turns its stored file names into full image URLs on read.
 * Setters keep the raw values, while the getters for cover, thumbnail and image put a fixed folder
 * prefix in front, so feeding a getter's result back to its setter gives the prefix twice.
 */
package com.belbevan.retrofit.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherRowArtist {
    @SerializedName("idu")
    @Expose
    private Integer idu;

    @SerializedName("realname")
    @Expose
    private String realname;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("image_thumb")
    @Expose
    public String image_thumb;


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


    public void setImage(String image) {
        this.image = image;
    }

    public String getCover() {
        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/covers/"+ cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImage_thumb() {
        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/avatars/"+image_thumb;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    /**
     * Follows the same rule as getImage: a thumbnail that is not blank wins, then an image that
     * already holds a slash is returned as given, and otherwise the image name goes behind the
     * avatars prefix.
     */
    public String getDirectImage(){
        if(image_thumb != null && image_thumb.trim().length() > 0){
            return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/avatars/"+ image_thumb;
        }
        // An image value containing a slash is already a full URL
        if(image != null && image.contains("/")){
            return image;
        }

        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/avatars/"+image;
    }

    /**
     * Example: image_thumb "   " and image "a.jpg" skip the first branch because trimming leaves
     * nothing, and skip the second because there is no slash, so the result is the avatars prefix
     * followed by a.jpg.
     */
    public String getImage() {
        if(image_thumb != null && image_thumb.trim().length() > 0){
            return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/avatars/"+ image_thumb;
        }
        if(image != null && image.contains("/")){
            return image;
        }
        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/avatars/"+image;
    }
}
