/*
 * Gson fills the private list through the data key by reflection, so it needs no setter.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The genre list of the search tab.
 */
public class GenresResponse {
    @SerializedName("data")
    private List<GenresData> data;

    public List<GenresData> getData() {
        return data;
    }
}
