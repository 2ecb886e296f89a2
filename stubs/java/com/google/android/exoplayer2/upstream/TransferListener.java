// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.TransferListener.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
