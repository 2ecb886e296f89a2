/*
 * Plain Gson record of an album artist; its fields are read directly, without getters.
 */
package com.belbevan.retrofit.model.suggested;

/**
 * Album artist entry, stored in ARTISTOFALBUM.
 */
public class ArtistOfAlbum {
    public int id;
    public String username;
    public String realname;
    public String firstName;
    public String lastName;
}
