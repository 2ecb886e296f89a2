/*
 * Uses ButterKnife to connect the clickable views of PlaylistSongsActivity's layout to its click
 * methods, and detaches them again in unbind. The constructor finds each id under the root view,
 * keeps the view and gives it a debounced listener that calls the activity's method. unbind clears
 * the listeners and references so the activity can be released.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaylistSongsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose methods the listeners call; it is null after unbind, which makes a repeated
   * unbind throw.
   */
  private PlaylistSongsActivity target;

  private View fragmentArtistIvPlus;

  private View fragmentArtistIvPlusTmp;

  private View tvViewMore;

  private View fragmentArtistIvBackTmp;

  private View fragmentArtistIvBack;

  private View activityBottomMain;

  private View activityMainBottomTmp;

  private View playerStop;

  private View activityMainBottomPause;

  private View activityMainBottomLike;

  @UiThread
  public PlaylistSongsActivity_ViewBinding(PlaylistSongsActivity target) {
    // The root is the window's decor view, so this constructor must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaylistSongsActivity_ViewBinding(final PlaylistSongsActivity target, View source) {
    this.target = target;

    View view;
    // The plus view and its _tmp twin both call showOptions; findRequiredView throws if either id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fragment_artist_iv_plus, "method 'showOptions'");
    fragmentArtistIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_artist_iv_plus_tmp, "method 'showOptions'");
    fragmentArtistIvPlusTmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptions();
      }
    });
    // The "view more" view calls viewMore.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'viewMore'");
    tvViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMore();
      }
    });
    // Both back views route to the same onClick.
    view = Utils.findRequiredView(source, R.id.fragment_artist_iv_back_tmp, "method 'onClick'");
    fragmentArtistIvBackTmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_artist_iv_back, "method 'onClick'");
    fragmentArtistIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both bottom-bar views share bottomclick.
    view = Utils.findRequiredView(source, R.id.activity_bottom_main, "method 'bottomclick'");
    activityBottomMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_tmp, "method 'bottomclick'");
    activityMainBottomTmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick();
      }
    });
    // The view with id player_stop calls playSongs; the binding follows the id and not the method
    // name.
    view = Utils.findRequiredView(source, R.id.player_stop, "method 'playSongs'");
    playerStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongs();
      }
    });
    // The pause and like views call redPause and bottomLike. The listeners are debounced, so a
    // rapid double tap makes one call.
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_pause, "method 'redPause'");
    activityMainBottomPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_like, "method 'bottomLike'");
    activityMainBottomLike = view;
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
    // Throws if unbind was already called, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed, then its reference is dropped, covering all ten views bound above.
    fragmentArtistIvPlus.setOnClickListener(null);
    fragmentArtistIvPlus = null;
    fragmentArtistIvPlusTmp.setOnClickListener(null);
    fragmentArtistIvPlusTmp = null;
    tvViewMore.setOnClickListener(null);
    tvViewMore = null;
    fragmentArtistIvBackTmp.setOnClickListener(null);
    fragmentArtistIvBackTmp = null;
    fragmentArtistIvBack.setOnClickListener(null);
    fragmentArtistIvBack = null;
    activityBottomMain.setOnClickListener(null);
    activityBottomMain = null;
    activityMainBottomTmp.setOnClickListener(null);
    activityMainBottomTmp = null;
    playerStop.setOnClickListener(null);
    playerStop = null;
    activityMainBottomPause.setOnClickListener(null);
    activityMainBottomPause = null;
    activityMainBottomLike.setOnClickListener(null);
    activityMainBottomLike = null;
  }
}
