/*
 * Binds the favourites screen's views to click handlers on the target activity. The constructor
 * looks up each id under a root view, keeps the view in a field and sets a debouncing listener
 * that calls one target method; unbind undoes all of this. onClick and bottomclick each get two
 * views. unbind may be called only once; a second call throws IllegalStateException.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavouritesActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, after which the binding cannot be used again.
   */
  private FavouritesActivity target;

  /**
   * One field per bound view, each kept only so that unbind can reach it to remove its listener.
   */
  private View view2131231222;

  private View view2131230780;

  private View view2131230779;

  private View view2131230728;

  private View view2131230776;

  private View view2131230730;

  private View view2131230775;

  private View view2131230864;

  @UiThread
  public FavouritesActivity_ViewBinding(FavouritesActivity target) {
    // Roots the lookup at the decor view, so the activity needs its content view in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouritesActivity_ViewBinding(final FavouritesActivity target, View source) {
    this.target = target;

    View view;
    // If tv_view_more is absent, findRequiredView throws and the remaining views are never bound.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'viewMore'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMore();
      }
    });
    // This view and the next share onClick, so taps on either reach the same method.
    view = Utils.findRequiredView(source, R.id.fragment_artist_iv_back_tmp, "method 'onClick'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_artist_iv_back, "method 'onClick'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The two bottom views likewise share bottomclick.
    view = Utils.findRequiredView(source, R.id.activity_bottom_main, "method 'bottomclick'");
    view2131230728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_tmp, "method 'bottomclick'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_stop, "method 'playSongs'");
    view2131230730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongs();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_pause, "method 'redPause'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_like, "method 'bottomLike'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomLike();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here rather than calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the view from holding the anonymous listener that captures
    // target.
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230728.setOnClickListener(null);
    view2131230728 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
