/*
 * Adds a token and the user's data to the inherited message text.
 */
package com.belbevan.retrofit.model;

public class SignUpResponse extends MessageResponse {
    public String token;
    public Userdata userdata;

    public String getToken() {
        return token;
    }

    public Userdata getUserdata() {
        return userdata;
    }
}
