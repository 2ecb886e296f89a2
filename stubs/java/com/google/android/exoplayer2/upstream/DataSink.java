// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DataSink.
package com.google.android.exoplayer2.upstream;

public interface DataSink {
}
