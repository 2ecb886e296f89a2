// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DataSource (ExoPlayer is not served).
// The stand-in player (helper G's) hands URIs to android.media.MediaPlayer, so data sources only carry
// their settings and read nothing themselves.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
