/*
 * Creates the Retrofit service once in the constructor; each downloadUrL call then returns a new,
 * unstarted call whose body is the raw file bytes.
 */
package com.belbevan.retrofit;

import android.content.Context;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Plain file downloads (e.g. cover art) through the backend client of {@link ApiTask}; the caller
 * enqueues the returned call.
 */
public class DownloadApiTask {
    private final ApiInterface api;

    public DownloadApiTask(Context ctx) {
        api = ApiTask.retrofit(ctx).create(ApiInterface.class);
    }

    public Call<ResponseBody> downloadUrL(String url) {
        return api.downloadUrL(url);
    }
}
