/*
 * Gson holder for one token string, with no logic.
 */
package com.belbevan.retrofit.model;

public class SocialTwitterResponse {
    public String token;

    public String getToken() {
        return token;
    }
}
