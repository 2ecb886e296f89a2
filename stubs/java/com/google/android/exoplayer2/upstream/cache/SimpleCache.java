// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.SimpleCache: a cache folder
// (created if missing) and its evictor. Nothing is written to it: the stand-in player streams directly.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    final File cacheDir;
    final CacheEvictor evictor;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
