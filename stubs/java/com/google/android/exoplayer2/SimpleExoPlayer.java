// Stand-in for ExoPlayer's SimpleExoPlayer, playing through android.media.MediaPlayer:
// prepare -> BUFFERING, onPrepared -> READY (starts if playWhenReady), onCompletion -> ENDED,
// onError / a failed setDataSource -> onPlayerError and IDLE.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    /** ExoPlayer's C.TIME_UNSET. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource source) {
        releasePlayer();
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (p != mediaPlayer) return;
            if (playWhenReady) p.start();
            setState(STATE_READY);
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) setState(STATE_ENDED);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) fail(new IllegalStateException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        setState(STATE_BUFFERING);
        try {
            // Any other source type fails this cast and is reported through onPlayerError, whereas
            // ExoPlayer would prepare it.
            mp.setDataSource(context, ((ExtractorMediaSource) source).getUri());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    public void setPlayWhenReady(boolean play) {
        if (playWhenReady == play) return;
        playWhenReady = play;
        if (state == STATE_READY) {
            if (play) mediaPlayer.start();
            else mediaPlayer.pause();
        }
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        // Ignored while idle or buffering, whereas ExoPlayer keeps the position and starts from it
        // once prepared.
        if (state != STATE_READY && state != STATE_ENDED) return;
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            if (playWhenReady) mediaPlayer.start();
            setState(STATE_READY);
        }
    }

    public long getCurrentPosition() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getDuration() : TIME_UNSET;
    }

    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        state = STATE_IDLE;
        listeners.clear();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            mp.release();
        }
    }

    private void fail(Exception e) {
        releasePlayer();
        state = STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(e);
        for (EventListener l : listeners) l.onPlayerError(error);
        notifyState();
    }

    private void setState(int newState) {
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }
}
