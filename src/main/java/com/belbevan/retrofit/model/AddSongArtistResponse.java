/*
 * Gson model for one artist or user record in an add-song response. The JSON keys map onto public
 * fields, which the cursor helper also reads and writes directly. The getters for cover, picture
 * and image_thumb return the stored file name with a fixed storage URL prefix added, so the fields
 * hold bare names and the getters produce full links. getImage and getDirectImage choose which
 * avatar link to show from image_thumb and image.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSongArtistResponse {
   /**
    * The JSON key and field name differ for first_name and last_name only; the other keys match
    * their fields.
    */
   @SerializedName("idu")
   @Expose
   public Integer idu;
   @SerializedName("image")
   @Expose
   public String image;
   @SerializedName("cover")
   @Expose
   public String cover;
   @SerializedName("id")
   @Expose
   public Integer id;
   @SerializedName("username")
   @Expose
   public String username;
   @SerializedName("first_name")
   @Expose
   public String firstName;
   @SerializedName("last_name")
   @Expose
   public String lastName;
   @SerializedName("picture")
   @Expose
   public String picture;
   @SerializedName("realname")
   @Expose
   public String realname;
   @SerializedName("image_thumb")
   @Expose
   public String image_thumb;


   
   public Integer getIdu() {
      return idu;
   }

   
   public void setIdu(Integer idu) {
      this.idu = idu;
   }

   
   public void setImage(String image) {
      this.image = image;
   }


   
   /**
    * The cover folder prefix differs from the avatar folder prefix that picture, image_thumb and
    * image use.
    */
   public String getCover() {
      return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/covers/"+cover;
   }

   
   public void setCover(String cover) {
      this.cover = cover;
   }

   
   public Integer getId() {
      return id;
   }

   
   public void setId(Integer id) {
      this.id = id;
   }

   
   public String getUsername() {
      return username;
   }

   
   public void setUsername(String username) {
      this.username = username;
   }

   
   public String getFirstName() {
      return firstName;
   }

   
   public void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   
   public String getLastName() {
      return lastName;
   }

   
   public void setLastName(String lastName) {
      this.lastName = lastName;
   }

   
   public String getPicture() {
      return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/avatars/"+picture;
   }

   
   public void setPicture(String picture) {
      this.picture = picture;
   }

   
   public String getRealname() {
      return realname;
   }

   
   public void setRealname(String realname) {
      this.realname = realname;
   }

   
   public String getImage_thumb() {
      return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/avatars/"+image_thumb;
   }

   
   public void setImage_thumb(String image_thumb) {
      this.image_thumb = image_thumb;
   }

   
   /**
    * A non-blank image_thumb wins. Otherwise, an image containing a slash is treated as a complete
    * URL and returned unchanged. Any other image is treated as a bare avatar file name and
    * prefixed. Example: image_thumb "  " trims to length 0 and is skipped; image "a/b.jpg" is
    * returned as is, while "b.jpg" becomes the avatar prefix plus "b.jpg".
    */
   public String getImage()
   {
      if(image_thumb != null && image_thumb.trim().length() > 0){
         return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/avatars/"+image_thumb;

      }else if(image != null && image.contains("/")){
         return image;
      }
      return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/avatars/"+image;

   }

   /**
    * Uses the same three-way choice as getImage: a non-blank thumbnail, then an image with a
    * slash, then a prefixed image.
    */
   public String getDirectImage(){
      if(image_thumb != null && image_thumb.trim().length() > 0){
         return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/avatars/"+image_thumb;

      }else if(image != null && image.contains("/")){
         return image;
      }
      return "https://s3.eu-central-1.amazonaws.com/content.tunes-cdn.example/uploads/avatars/"+image;

   }
}
