/*
 * Gson target; count arrives as text, so parse it before using it as a number.
 */
package com.belbevan.retrofit.model;

/**
 * Guest token; count is the number of songs a guest may play.
 */
public class TokenResponse {
    public String token;
    public String count;

    public String getToken() {
        return token;
    }

    public String getCount() {
        return count;
    }
}
