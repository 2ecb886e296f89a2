/*
 * Gson target that maps the data key to searchDatas. The list holds only the current page, so its
 * size can be below count.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results; count is the total number of hits.
 */
public class SearchResponse {
    public int count;
    @SerializedName("data")
    public List<SearchData> searchDatas;

    public int getCount() {
        return count;
    }

    public List<SearchData> getSearchDatas() {
        return searchDatas;
    }
}
