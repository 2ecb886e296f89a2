// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.CacheDataSink.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

public final class CacheDataSink implements DataSink {
    final Cache cache;
    final long maxCacheFileSize;

    public CacheDataSink(Cache cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }
}
