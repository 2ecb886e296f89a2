// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultBandwidthMeter: a transfer
// listener handed to the data-source factories.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener {
}
