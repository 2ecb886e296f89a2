/*
 * Connects the views of the artist detail screen to handler methods on the target activity, and
 * later disconnects them. The two-argument constructor looks up each view by id under a root view,
 * keeps it in its own field, and gives it a debouncing listener that forwards the click to one
 * target method. The one-argument constructor supplies the window's decor view as that root.
 * unbind must follow construction exactly once: it clears the target and every view field, and a
 * second call throws.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArtistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private ArtistDetailActivity target;

  /**
   * Each view field holds the view found for one id, so that unbind can remove the listener set on
   * it.
   */
  private View view2131231222;

  private View view2131231108;

  private View view2131230860;

  private View view2131230864;

  private View view2131230995;

  private View view2131230730;

  private View view2131230728;

  private View view2131230780;

  private View view2131230779;

  private View view2131230775;

  private View view2131230776;

  @UiThread
  public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistDetailActivity_ViewBinding(final ArtistDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted description names
    // the handler in the message.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'viewMore'");
    view2131231222 = view;
    // The debouncing listener drops clicks that come too quickly after the previous one, which
    // keeps a fast double tap from calling viewMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_artist_details_tv_follow, "method 'followClick'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'shareClick'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_suffle, "method 'suffleClick'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suffleClick();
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
    // This view and fragment_artist_iv_back below both route to onClick, so the target cannot tell
    // which one was tapped.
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
    // Like the back pair, activity_bottom_main and activity_main_bottom_tmp share the single
    // bottomclick handler.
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
    // Guards against unbinding twice; the target is nulled first, so a second call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener from the view, and with it the
    // listener's reference to the activity.
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230728.setOnClickListener(null);
    view2131230728 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
