/*
 * Gson-mapped holder for one nullable flag read from the isLyrics key, exposed through a getter
 * and setter.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LyricsStatus {
    @SerializedName("isLyrics")
    @Expose
    public Boolean isLyrics;

    public Boolean getLyrics() {
        return isLyrics;
    }

    public void setLyrics(Boolean lyrics) {
        isLyrics = lyrics;
    }
}
