/*
 * Base for responses that add fields such as a token to the server's message text.
 */
package com.belbevan.retrofit.model;

/**
 * Plain server answer; also the error body every listener shows.
 */
public class MessageResponse {
    public String message;

    public String getMessage() {
        return message;
    }
}
