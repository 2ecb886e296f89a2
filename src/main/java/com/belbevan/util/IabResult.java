/*
 * Holds a billing response code and its message as set by the constructor; only the message is
 * read back through a getter.
 */
package com.belbevan.util;

/**
 * Outcome of an in-app billing operation: a response code and its message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
