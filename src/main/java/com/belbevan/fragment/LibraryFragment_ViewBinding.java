/*
 * Connects nine clickable views in a library fragment's layout to matching no-argument methods on
 * that fragment, and removes those connections on unbind. The constructor finds each view by id
 * under the given root, keeps it in a field and gives it a debouncing click listener that forwards
 * to the target. unbind then clears each listener and field. The constructor must run on the UI
 * thread with a root that holds all nine ids, and unbind may be called only once.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class LibraryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the clicks. unbind sets it to null, which is also how a second
     * unbind is detected.
     */
    private LibraryFragment target;

    /**
     * Each view field is kept only so that unbind can remove the listener set on it. None of these
     * fields is exposed to the fragment.
     */
    private View llSignUpLoginView;
    private View llDownloadsView;
    private View llArtistView;
    private View llPlaylistView;
    private View albumView;
    private View playListView;
    private View llFavView;
    private View refreshView;
    private View viewMorePView;

    @UiThread
    public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the id and this description when
        // the id is absent from source. A layout missing any of the nine views therefore fails
        // here, during binding, not later at click time.
        view = Utils.findRequiredView(source, R.id.llSignUpLogin, "method 'signup'");
        llSignUpLoginView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable has run on the main
        // thread, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signup();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_downloads, "method 'downloadClick'");
        llDownloadsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_artist, "method 'artistClick'");
        llArtistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.artistClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_playlist, "method 'playlistClick'");
        llPlaylistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playlistClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_library_rl_album, "method 'albumClick'");
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.albumClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_library_rl_play_list, "method 'playListClick'");
        playListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fav, "method 'likeClick'");
        llFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.likeClick();
            }
        });
        // The ivRefresh view is stored as refreshView but forwards to settingClick. The field
        // follows the id; the behaviour follows the method.
        view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'settingClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvViewMoreP, "method 'viewMore'");
        viewMorePView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first marks the binding as spent, so a repeat call throws here before it
        // touches view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Each anonymous listener captured the fragment. Removing them means the views no longer
        // keep it reachable once unbind returns.
        llSignUpLoginView.setOnClickListener(null);
        llSignUpLoginView = null;
        llDownloadsView.setOnClickListener(null);
        llDownloadsView = null;
        llArtistView.setOnClickListener(null);
        llArtistView = null;
        llPlaylistView.setOnClickListener(null);
        llPlaylistView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        playListView.setOnClickListener(null);
        playListView = null;
        llFavView.setOnClickListener(null);
        llFavView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        viewMorePView.setOnClickListener(null);
        viewMorePView = null;
    }
}
