/*
 * Sets up the app-wide state when the process starts: it initialises the Freezer database, builds
 * the two API clients, and installs a Picasso singleton whose image downloader sends every URL
 * through ApiTask.localUrl before connecting. Other code reaches this object through
 * getInstance(), which returns null until onCreate has run. The object also registers for its own
 * activity lifecycle callbacks, so getCurrentActivity() always names the activity last resumed and
 * not yet paused or destroyed. The track methods only write lines to the device log under the
 * "Analytics" tag.
 */
package com.belbevan;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.belbevan.retrofit.ApiTask;
import com.belbevan.retrofit.DownloadApiTask;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

import fr.xebia.android.freezer.Freezer;

/**
 * The application: database set-up, the API clients, the foreground activity and a plain
 * analytics stand-in that writes to the device log.
 */
public class MusicApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate before any client is built, so getInstance() is null only before the
     * application object exists.
     */
    private static MusicApp instance;
    private ApiTask apiTask;
    private DownloadApiTask downloadApiTask;
    /**
     * Set on resume and cleared on pause or destroy, so it is non-null only while some activity is
     * in the foreground.
     */
    private Activity currentActivity;

    public static MusicApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Freezer.onCreate(this);
        apiTask = new ApiTask(this);
        downloadApiTask = new DownloadApiTask(this);
        registerActivityLifecycleCallbacks(this);
        // Images are fetched from the backend whatever host their URL names.
        try {
            // Picasso.setSingletonInstance throws IllegalStateException when a singleton already
            // exists, which the catch below turns into a debug log.
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new UrlConnectionDownloader(this) {
                @Override
                protected HttpURLConnection openConnection(Uri uri) throws IOException {
                    // MusicApp.this is needed because a plain this here would be the anonymous
                    // downloader, not the Context that localUrl takes.
                    return super.openConnection(Uri.parse(ApiTask.localUrl(MusicApp.this, uri.toString())));
                }
            }).build());
        } catch (IllegalStateException e) {
            Log.d("MusicApp", "Picasso already set up");
        }
    }

    public ApiTask getApiTask() {
        return apiTask;
    }

    public DownloadApiTask getDownloadApiTask() {
        return downloadApiTask;
    }

    /** Rebuilds the API client after the stored token changed. */
    public void refreshToken() {
        // Only apiTask is replaced, and callers that kept the old object keep using it, so callers
        // should fetch it through getApiTask() each time.
        apiTask = new ApiTask(this);
    }

    /** The activity in the foreground, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void trackScreenView(Activity activity, String screen) {
        // For example, screen "Home" with a MainActivity gives "screen Home in MainActivity", and
        // a null activity gives just "screen Home".
        Log.i("Analytics", "screen " + screen + (activity == null ? "" : " in " + activity.getClass().getSimpleName()));
    }

    public void trackButton(String name) {
        Log.i("Analytics", "button " + name);
    }

    public void trackEvent(String category, String label) {
        Log.i("Analytics", "event " + category + " / " + label);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check keeps an activity paused after another one has resumed from clearing
        // the newer reference.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Same guard as onActivityPaused, for activities destroyed without a matching pause being
        // the current one.
        if (currentActivity == activity) currentActivity = null;
    }
}
