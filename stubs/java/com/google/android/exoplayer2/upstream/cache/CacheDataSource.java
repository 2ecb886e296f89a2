// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.CacheDataSource: carries the
// cache, upstream source, cache read source, cache sink and flags it was made with.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    final Cache cache;
    final DataSource upstream;
    final DataSource cacheReadDataSource;
    final DataSink cacheWriteDataSink;
    final int flags;
    final EventListener eventListener;

    public CacheDataSource(Cache cache, DataSource upstream, DataSource cacheReadDataSource,
                           DataSink cacheWriteDataSink, int flags, EventListener eventListener) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadDataSource = cacheReadDataSource;
        this.cacheWriteDataSink = cacheWriteDataSink;
        this.flags = flags;
        this.eventListener = eventListener;
    }

    public interface EventListener {
    }
}
