/*
 * Uses ButterKnife to connect the clickable views of PlayListActivity's layout to its click
 * methods, and releases them again in unbind. The constructor looks up each id under the given
 * root view, keeps the view in a field and attaches a debounced listener that calls the matching
 * method on the activity. unbind removes every listener and reference so the views no longer hold
 * the activity.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose methods the listeners call; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private PlayListActivity target;

  private View tvViewMore;

  private View fragmentArtistIvBackTmp;

  private View fragmentArtistIvBack;

  private View activityBottomMain;

  private View activityMainBottomTmp;

  private View fragmentArtistDetailsTvLike;

  private View playerStop;

  private View imgShare;

  private View playerSuffle;

  private View activityMainBottomPause;

  private View activityMainBottomLike;

  @UiThread
  public PlayListActivity_ViewBinding(PlayListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted method, when the id is absent from the layout, so
    // every id bound here must exist in the layout the activity inflates.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'viewMore'");
    tvViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMore();
      }
    });
    // The back view and its _tmp twin both call the same onClick, so the two behave the same.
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
    // activity_bottom_main and activity_main_bottom_tmp likewise share bottomclick.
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
    // From here on, each view has its own method.
    view = Utils.findRequiredView(source, R.id.fragment_artist_details_tv_like, "method 'likeClick'");
    fragmentArtistDetailsTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    // The view with id player_stop calls playSongs; the mapping follows the id and not the method
    // name.
    view = Utils.findRequiredView(source, R.id.player_stop, "method 'playSongs'");
    playerStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongs();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'shareClick'");
    imgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_suffle, "method 'suffleClick'");
    playerSuffle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suffleClick();
      }
    });
    // The pause and like views call redPause and bottomLike.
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
    // Throws on a second call instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, in the same order the views were
    // bound.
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
    fragmentArtistDetailsTvLike.setOnClickListener(null);
    fragmentArtistDetailsTvLike = null;
    playerStop.setOnClickListener(null);
    playerStop = null;
    imgShare.setOnClickListener(null);
    imgShare = null;
    playerSuffle.setOnClickListener(null);
    playerSuffle = null;
    activityMainBottomPause.setOnClickListener(null);
    activityMainBottomPause = null;
    activityMainBottomLike.setOnClickListener(null);
    activityMainBottomLike = null;
  }
}
