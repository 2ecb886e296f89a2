/*
 * Connects nine views of AlbumDetailActivity to its click methods. The two back views both call
 * onClick(), and the remaining seven each call their own method (albumLike, shareClick, playSongs,
 * albumSuffle, bottomclick, redPause, bottomLike). Every view is looked up as required, so a
 * missing id fails at binding time. Each view is kept in a field so unbind can remove its
 * listener; after unbind, the binding cannot be reused.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  private View fragmentAlbumDetailsIvBackTmpView;
  private View fragmentAlbumDetailsIvBackView;
  private View actAlbumDetailsTvLikeView;
  private View imgShareView;
  private View playerStopView;
  private View playerSuffleView;
  private View activityBottomMainView;
  private View activityMainBottomPauseView;
  private View activityMainBottomLikeView;

  @UiThread
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    // Uses the activity's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both the temporary and the regular back view are bound to the same no-argument onClick(), so
    // either one triggers the same action.
    view = Utils.findRequiredView(source, R.id.fragment_album_details_iv_back_tmp, "method 'onClick'");
    fragmentAlbumDetailsIvBackTmpView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps one tap from running a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_album_details_iv_back, "method 'onClick'");
    fragmentAlbumDetailsIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_album_details_tv_like, "method 'albumLike'");
    actAlbumDetailsTvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'shareClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_stop, "method 'playSongs'");
    playerStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongs();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_suffle, "method 'albumSuffle'");
    playerSuffleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumSuffle();
      }
    });
    // The last three bindings cover the bottom player bar: the bar itself, its pause control and
    // its like control.
    view = Utils.findRequiredView(source, R.id.activity_bottom_main, "method 'bottomclick'");
    activityBottomMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_pause, "method 'redPause'");
    activityMainBottomPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_like, "method 'bottomLike'");
    activityMainBottomLikeView = view;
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
    // No fields of the activity are bound here, so unbind only clears target and detaches the nine
    // listeners. Calling it a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before the view reference is dropped, so the views no longer
    // call into the activity after unbinding.
    fragmentAlbumDetailsIvBackTmpView.setOnClickListener(null);
    fragmentAlbumDetailsIvBackTmpView = null;
    fragmentAlbumDetailsIvBackView.setOnClickListener(null);
    fragmentAlbumDetailsIvBackView = null;
    actAlbumDetailsTvLikeView.setOnClickListener(null);
    actAlbumDetailsTvLikeView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    playerStopView.setOnClickListener(null);
    playerStopView = null;
    playerSuffleView.setOnClickListener(null);
    playerSuffleView = null;
    activityBottomMainView.setOnClickListener(null);
    activityBottomMainView = null;
    activityMainBottomPauseView.setOnClickListener(null);
    activityMainBottomPauseView = null;
    activityMainBottomLikeView.setOnClickListener(null);
    activityMainBottomLikeView = null;
  }
}
