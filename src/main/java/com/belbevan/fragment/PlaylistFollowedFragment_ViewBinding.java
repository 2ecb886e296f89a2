/*
 * Wires the back icon of the followed-playlists screen to onBackPress through a debouncing
 * listener, and removes the listener on unbind, which throws if called twice.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class PlaylistFollowedFragment_ViewBinding implements Unbinder {
    private PlaylistFollowedFragment target;

    private View backView;

    @UiThread
    public PlaylistFollowedFragment_ViewBinding(final PlaylistFollowedFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Dropping the listener releases its captured reference to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
