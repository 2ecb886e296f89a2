/*
 * Attaches click handlers on the downloads screen's views to methods on the target activity, and
 * detaches them on unbind. The constructor finds each required view by id under a root (the
 * window's decor view when only the activity is given), stores it in a field and sets a debouncing
 * listener that calls one target method. clear, viewMore and playSongs each get one view, while
 * onClick and bottomclick each get two. unbind must run once after construction, nulling the
 * target and each stored view; calling it again throws.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a second call.
   */
  private DownloadsActivity target;

  /**
   * Kept so that unbind can clear the listener on the ivClear view.
   */
  private View view2131230840;

  private View view2131231222;

  private View view2131230780;

  private View view2131230779;

  private View view2131230728;

  private View view2131230776;

  private View view2131230730;

  private View view2131230775;

  private View view2131230864;

  @UiThread
  public DownloadsActivity_ViewBinding(DownloadsActivity target) {
    // Uses the decor view so lookups cover the whole window; setContentView must have run first,
    // or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadsActivity_ViewBinding(final DownloadsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when ivClear is missing from source, so a layout without it fails at bind time rather
    // than on a click.
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'clear'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'viewMore'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMore();
      }
    });
    // Both back views, the _tmp one and fragment_artist_iv_back, forward to the same onClick.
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
    // target doubles as the bound flag: non-null means the listeners are still attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its field is nulled, because a nulled field could no longer
    // reach its view.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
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
