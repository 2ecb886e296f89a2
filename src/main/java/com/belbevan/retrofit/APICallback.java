/*
 * Routes each finished Retrofit call to one OnApiResponseListner, tagged with the callId given at
 * construction so one listener can tell several calls apart. onResponse covers replies that
 * reached the server, and onFailure covers calls that never got one.
 */
package com.belbevan.retrofit;

import android.content.Context;

import com.belbevan.retrofit.model.MessageResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit reply to the listener: a body goes to onResponseComplete; an HTTP error goes to
 * onResponseError as the server's MessageResponse; a failed call goes there as its message String
 * ("Canceled" when the call was cancelled, which the search screens skip).
 */
public class APICallback<T> implements Callback<T> {
    private final int callId;
    private final OnApiResponseListner listener;

    public APICallback(Context context, int callId, OnApiResponseListner listener) {
        this.callId = callId;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx reply with no body also takes the error path below.
        if (response.isSuccessful() && response.body() != null) {
            listener.onResponseComplete(response.body(), callId);
            return;
        }
        MessageResponse error = null;
        // Any failure here, such as an unparsable body or no error body at all, is swallowed so
        // the fallback below applies.
        try {
            error = new Gson().fromJson(response.errorBody().charStream(), MessageResponse.class);
        } catch (Exception ignored) {
        }
        if (error == null || error.getMessage() == null)
            error = new Gson().fromJson("{\"message\":\"Error " + response.code() + "\"}", MessageResponse.class);
        listener.onResponseError(error, callId);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String message = call.isCanceled() ? "Canceled" : t.getMessage() != null ? t.getMessage() : t.toString();
        listener.onResponseError(message, callId);
    }
}
