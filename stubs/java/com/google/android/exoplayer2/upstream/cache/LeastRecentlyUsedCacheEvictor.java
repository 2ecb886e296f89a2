// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor:
// carries the cache size limit in bytes.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
