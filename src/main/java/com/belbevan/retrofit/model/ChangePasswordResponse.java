/*
 * Adds the token from the reply to the message text inherited from MessageResponse.
 */
package com.belbevan.retrofit.model;

public class ChangePasswordResponse extends MessageResponse {
    public String token;

    public String getToken() {
        return token;
    }
}
