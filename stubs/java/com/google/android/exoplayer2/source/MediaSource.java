// Stand-in for ExoPlayer's source.MediaSource: something the player can prepare.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
