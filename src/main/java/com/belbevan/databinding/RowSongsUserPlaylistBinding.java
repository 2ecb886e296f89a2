/*
 * Typed handle for the row_songs_user_playlist layout, exposing ten views as public final fields:
 * four ImageViews, three plain LinearLayouts, one rey material LinearLayout and two
 * CustomTextViews. The protected constructor stores whatever a subclass passes, once, so the
 * references stay fixed for the binding's life, and the subclass must supply each view with the
 * declared type. Instances come from inflate, which creates the tree from
 * R.layout.row_songs_user_playlist together with its binding, or from bind on a view already
 * inflated from that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;

public abstract class RowSongsUserPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgD;

  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final com.rey.material.widget.LinearLayout listSongMain;

  @NonNull
  public final android.widget.LinearLayout llc;

  @NonNull
  public final android.widget.LinearLayout llm;

  @NonNull
  public final android.widget.LinearLayout llr;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvArtist;

  @NonNull
  public final android.widget.ImageView rowPopularSongTvImage;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvTitle;

  protected RowSongsUserPlaylistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgD
      , android.widget.ImageView ivCancel
      , android.widget.ImageView ivMore
      , com.rey.material.widget.LinearLayout listSongMain
      , android.widget.LinearLayout llc
      , android.widget.LinearLayout llm
      , android.widget.LinearLayout llr
      , com.belbevan.widget.CustomTextView rowPopularSongTvArtist
      , android.widget.ImageView rowPopularSongTvImage
      , com.belbevan.widget.CustomTextView rowPopularSongTvTitle) {
    // Passes the local field count up to the base class, which uses it for observable-field
    // tracking; the view arguments are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgD = imgD;
    this.ivCancel = ivCancel;
    this.ivMore = ivMore;
    this.listSongMain = listSongMain;
    this.llc = llc;
    this.llm = llm;
    this.llr = llr;
    this.rowPopularSongTvArtist = rowPopularSongTvArtist;
    this.rowPopularSongTvImage = rowPopularSongTvImage;
    this.rowPopularSongTvTitle = rowPopularSongTvTitle;
  }

  @NonNull
  public static RowSongsUserPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form: it attaches as asked and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSongsUserPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowSongsUserPlaylistBinding>inflate(inflater, R.layout.row_songs_user_playlist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowSongsUserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSongsUserPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return DataBindingUtil.<RowSongsUserPlaylistBinding>inflate(inflater, R.layout.row_songs_user_playlist, null, false, bindingComponent);
  }

  public static RowSongsUserPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowSongsUserPlaylistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from row_songs_user_playlist.
    return (RowSongsUserPlaylistBinding)bind(bindingComponent, view, R.layout.row_songs_user_playlist);
  }
}
