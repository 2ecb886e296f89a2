/*
 * Wires the seven action rows of the PlayOptionDialog layout to their handlers: download, share,
 * go to artist, play next, add to queue, add to playlist and like. The constructor looks up each
 * view in the root, keeps it in a field and sets a click listener that calls the matching target
 * method. unbind() undoes this in the same order and nulls every field.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class PlayOptionDialog_ViewBinding implements Unbinder {
  private PlayOptionDialog target;

  private View llPlayDownloadView;

  private View actLlShareView;

  private View actLlGoArtistView;

  private View llPlayNextView;

  private View llAddToQueueView;

  private View llAddPlaylistView;

  private View actLlLikeView;

  @UiThread
  public PlayOptionDialog_ViewBinding(PlayOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names the method
    // that would have been bound. Binding therefore fails at once on a layout that lacks any of
    // the seven rows.
    view = Utils.findRequiredView(source, R.id.ll_play_download, "method 'downloadTrack'");
    llPlayDownloadView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a quick double tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadTrack();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_ll_share, "method 'shareUrl'");
    actLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_ll_go_artist, "method 'goArtist'");
    actLlGoArtistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goArtist();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlayNext, "method 'playNext'");
    llPlayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddToQueue, "method 'playLater'");
    llAddToQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "method 'addplaylist'");
    llAddPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addplaylist();
      }
    });
    // The like row is bound last; the order of these lookups only affects which missing view is
    // reported first.
    view = Utils.findRequiredView(source, R.id.act_ll_like, "method 'llLikes'");
    actLlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llLikes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws here. target is cleared before the views, so the binding no
    // longer holds the dialog even while the listeners are being removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the views stop calling into the
    // dialog and hold no reference to it after unbinding.
    llPlayDownloadView.setOnClickListener(null);
    llPlayDownloadView = null;
    actLlShareView.setOnClickListener(null);
    actLlShareView = null;
    actLlGoArtistView.setOnClickListener(null);
    actLlGoArtistView = null;
    llPlayNextView.setOnClickListener(null);
    llPlayNextView = null;
    llAddToQueueView.setOnClickListener(null);
    llAddToQueueView = null;
    llAddPlaylistView.setOnClickListener(null);
    llAddPlaylistView = null;
    actLlLikeView.setOnClickListener(null);
    actLlLikeView = null;
  }
}
