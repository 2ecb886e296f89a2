/*
 * Walks the cache directory depth-first and deletes everything in it, leaving the directory itself
 * in place.
 */
package com.belbevan.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache directory.
 */
public class ClearCache {

    /** Run at every start (SplashActivity). */
    public static void clearData(Context context) {
        deleteCache(context);
    }

    /** Run when the app's task is removed. */
    public static void deleteCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null)
            for (File file : files)
                delete(file);
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a non-empty directory; listFiles gives
        // null for a plain file, which ends the recursion. A file that cannot be deleted stays and
        // the walk goes on.
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }
}
