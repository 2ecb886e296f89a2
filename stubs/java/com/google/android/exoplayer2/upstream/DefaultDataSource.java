// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultDataSource: wraps the base
// (network) data source it was made with.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource implements DataSource {
    final Context context;
    final TransferListener listener;
    final DataSource baseDataSource;

    DefaultDataSource(Context context, TransferListener listener, DataSource baseDataSource) {
        this.context = context;
        this.listener = listener;
        this.baseDataSource = baseDataSource;
    }
}
