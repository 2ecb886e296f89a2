// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        // Carries no timeouts; ExoPlayer's defaults to eight-second connect and read timeouts.
        return new DefaultHttpDataSource(userAgent, listener);
    }
}
