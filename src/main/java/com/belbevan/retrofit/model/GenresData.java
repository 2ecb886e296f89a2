/*
 * Genre tile filled by Gson. Unlike the other models, getImage returns the raw value and adds no
 * prefix, so callers must build the URL themselves.
 */
package com.belbevan.retrofit.model;

/**
 * One genre tile; image is a file name under the genre uploads path ("" when none).
 */
public class GenresData {
    public int id;
    public String name;
    public String image = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
