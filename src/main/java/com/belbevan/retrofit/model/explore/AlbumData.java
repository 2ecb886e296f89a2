/*
 * Album reference filled by Gson, with two artist fields of different types. getImage turns a bare
 * cover name into a full URL and leaves paths alone.
 */
package com.belbevan.retrofit.model.explore;

import com.belbevan.retrofit.model.suggested.ArtistOfAlbum;

/**
 * Album reference, stored in ALBUMDATA. artists is a single object despite its name.
 */
public class AlbumData {
    /**
     * Boxed, so it is null when the key is absent, and setId accepts null too.
     */
    public Integer id;
    public String name;
    public String image;
    public String tag;
    public String title;
    public Artist artist;
    public ArtistOfAlbum artists;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** Kept as is when it already holds a path, else under the album covers path. */
    public String getImage() {
        // For example, "c.jpg" gets the album covers prefix, while "x/c.jpg" has a slash and is
        // returned unchanged.
        if (image != null && image.contains("/"))
            return image;
        return "https://media-store.example/uploads/albums/" + image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
