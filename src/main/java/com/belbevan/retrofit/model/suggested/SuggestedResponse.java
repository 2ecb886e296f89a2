/*
 * Outer wrapper whose data key holds the SuggestedData, null when absent.
 */
package com.belbevan.retrofit.model.suggested;

import com.google.gson.annotations.SerializedName;

/**
 * The Explore tab feed.
 */
public class SuggestedResponse {
    @SerializedName("data")
    private SuggestedData data;

    public SuggestedData getData() {
        return data;
    }
}
