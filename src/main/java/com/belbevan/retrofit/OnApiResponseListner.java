/*
 * Two callbacks, one for success and one for errors, each tagged with the caller's id so one
 * listener can serve several requests.
 */
package com.belbevan.retrofit;

/**
 * Receives the outcome of an API call made with {@link APICallback}; callId is the id the caller
 * gave the callback.
 */
public interface OnApiResponseListner {
    void onResponseComplete(Object response, int callId);

    void onResponseError(Object error, int callId);
}
