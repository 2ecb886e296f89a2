// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultHttpDataSource: carries the
// user agent and listener it was made with.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource implements DataSource {
    final String userAgent;
    final TransferListener listener;

    DefaultHttpDataSource(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
