/*
 * Links the three clickable views of a player page to its lyricsClick, artistClick and
 * gotoDownload methods, and detaches them on unbind. Each view is found by id, which throws if the
 * id is missing, then stored and given a debouncing listener that forwards to the fragment.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class PlayerActivityItemFragment_ViewBinding implements Unbinder {
    private PlayerActivityItemFragment target;

    private View lyricsView;
    private View artistNameView;
    private View llDownloadView;

    @UiThread
    public PlayerActivityItemFragment_ViewBinding(final PlayerActivityItemFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.player_song_ll_lyrics, "method 'lyricsClick'");
        lyricsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lyricsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.player_artist_name, "method 'artistClick'");
        artistNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.artistClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download_view, "method 'gotoDownload'");
        llDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoDownload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing each listener drops its captured fragment reference before the view field is
        // released.
        lyricsView.setOnClickListener(null);
        lyricsView = null;
        artistNameView.setOnClickListener(null);
        artistNameView = null;
        llDownloadView.setOnClickListener(null);
        llDownloadView = null;
    }
}
