/*
 * Wires ten clickable views in a GenreActivity layout to activity methods, each through a
 * debouncing click listener, and keeps a reference to each view so unbind can detach the listeners
 * later. No fields are assigned on the activity; every binding here is a click route. The two back
 * views and the two bottom views form pairs that call the same method, so either view of a pair
 * triggers the same handler. The constructor needs the views to exist, and unbind may run only
 * once.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenreActivity_ViewBinding implements Unbinder {
    private GenreActivity target;

    private View view7f08059f;
    private View view7f0804ef;
    private View view7f0804f0;
    private View view7f08034b;
    private View view7f080326;
    private View view7f080606;
    private View view7f08038a;
    private View view7f080609;
    private View view7f080324;
    private View view7f080325;

    @UiThread
    public GenreActivity_ViewBinding(GenreActivity target) {
        // Searches from the window's decor view, so the lookups cover every view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GenreActivity_ViewBinding(final GenreActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from source, and the message names the bound
        // method, so a layout without any of these ten views fails here rather than at click time.
        view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'viewMore'");
        view7f08059f = view;
        // The listener captures the final target parameter, not the field, so clicks still reach
        // the activity after this.target is nulled; only unbind's removal of the listener stops
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_artist_iv_back_tmp, "method 'onClick'");
        view7f0804ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // This is the second view routed to onClick. The handler takes no argument, so the
        // activity cannot tell which view of the pair was tapped.
        view = Utils.findRequiredView(source, R.id.fragment_artist_iv_back, "method 'onClick'");
        view7f0804f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_bottom_main, "method 'bottomclick'");
        view7f08034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_tmp, "method 'bottomclick'");
        view7f080326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.player_stop, "method 'playSongs'");
        view7f080606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playSongs();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'shareClick'");
        view7f08038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.player_suffle, "method 'suffleClick'");
        view7f080609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.suffleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_pause, "method 'redPause'");
        view7f080324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redPause();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_like, "method 'bottomLike'");
        view7f080325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomLike();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the guard reject a repeat call before anything is
        // cleared.
        GenreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching each listener drops the view's reference to the activity, which the captured
        // target would otherwise keep alive for as long as the view lives.
        view7f08059f.setOnClickListener(null);
        view7f08059f = null;
        view7f0804ef.setOnClickListener(null);
        view7f0804ef = null;
        view7f0804f0.setOnClickListener(null);
        view7f0804f0 = null;
        view7f08034b.setOnClickListener(null);
        view7f08034b = null;
        view7f080326.setOnClickListener(null);
        view7f080326 = null;
        view7f080606.setOnClickListener(null);
        view7f080606 = null;
        view7f08038a.setOnClickListener(null);
        view7f08038a = null;
        view7f080609.setOnClickListener(null);
        view7f080609 = null;
        view7f080324.setOnClickListener(null);
        view7f080324 = null;
        view7f080325.setOnClickListener(null);
        view7f080325 = null;
    }
}
