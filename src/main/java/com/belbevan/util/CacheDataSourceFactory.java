/*
 * Builds ExoPlayer data sources that read media through a disk cache under the app's cache
 * directory and go to HTTP on a cache miss. The constructor prepares the network factory once.
 * Each createDataSource call lazily opens one process-wide SimpleCache held in a static field,
 * then wraps it in a new CacheDataSource. Every factory instance therefore shares one cache
 * folder, and the size limits are those of whichever call opened the cache first.
 */
package com.belbevan.util;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.belbevan.R;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    private final long maxFileSize, maxCacheSize;
    private static SimpleCache simpleCache;

    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        // Util.getUserAgent joins the app_name string with device and library details to form the
        // HTTP User-Agent header.
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context, bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public DataSource createDataSource() {
        // A new evictor is built on every call, but it is used only when simpleCache is still
        // null; on later calls it is thrown away, so a later maxCacheSize has no effect.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
        // One SimpleCache per folder for the whole process; a second instance on it is refused.
        if (simpleCache == null)
            simpleCache = new SimpleCache(new File(context.getCacheDir(), "mediasmu"), evictor);
        // Reads try the cache first and fall back to the network factory, and CacheDataSink writes
        // fetched data into cache files of at most maxFileSize bytes each. FLAG_BLOCK_ON_CACHE
        // makes open wait while another reader holds the same range. FLAG_IGNORE_CACHE_ON_ERROR
        // sends the rest of a read upstream if the cache fails. A null listener means no cache
        // events are reported.
        return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
