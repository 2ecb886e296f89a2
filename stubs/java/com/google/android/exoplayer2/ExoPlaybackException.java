// Stand-in for ExoPlayer's ExoPlaybackException: wraps the cause of a failed playback.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
