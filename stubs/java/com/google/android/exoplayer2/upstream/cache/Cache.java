// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.Cache.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
