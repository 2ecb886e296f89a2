/*
 * Gson target carrying a track's lyrics as one string.
 */
package com.belbevan.retrofit.model;

public class LyricsResponse {
    public String lyrics;

    public String getLyrics() {
        return lyrics;
    }
}
