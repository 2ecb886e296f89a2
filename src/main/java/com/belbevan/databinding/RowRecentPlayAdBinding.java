/*
 * Typed handle for the row_recent_play_ad layout, exposing eight views as public final fields:
 * three ImageViews, two plain LinearLayouts, a rey material LinearLayout and two CustomTextViews.
 * A subclass passes the views to the protected constructor, which stores them once, so the
 * references never change for the binding's life. Callers get an instance either through inflate,
 * which builds the view tree and binding together from R.layout.row_recent_play_ad, or through
 * bind on a view already inflated from that layout. Every overload without a component argument
 * falls back to DataBindingUtil.getDefaultComponent().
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

public abstract class RowRecentPlayAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgD;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.LinearLayout llAd;

  /**
   * Declared as the rey material LinearLayout, unlike llAd and llr, so the layout's view must be
   * that class for the subclass's cast to succeed.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout llSong;

  @NonNull
  public final android.widget.LinearLayout llr;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvArtist;

  @NonNull
  public final android.widget.ImageView rowPopularSongTvImage;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvTitle;

  protected RowRecentPlayAdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgD
      , android.widget.ImageView ivMore
      , android.widget.LinearLayout llAd
      , com.rey.material.widget.LinearLayout llSong
      , android.widget.LinearLayout llr
      , com.belbevan.widget.CustomTextView rowPopularSongTvArtist
      , android.widget.ImageView rowPopularSongTvImage
      , com.belbevan.widget.CustomTextView rowPopularSongTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgD = imgD;
    this.ivMore = ivMore;
    this.llAd = llAd;
    this.llSong = llSong;
    this.llr = llr;
    this.rowPopularSongTvArtist = rowPopularSongTvArtist;
    this.rowPopularSongTvImage = rowPopularSongTvImage;
    this.rowPopularSongTvTitle = rowPopularSongTvTitle;
  }

  @NonNull
  public static RowRecentPlayAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecentPlayAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the new view is added to root; either way, the binding returned
    // is for the inflated layout's own root.
    return DataBindingUtil.<RowRecentPlayAdBinding>inflate(inflater, R.layout.row_recent_play_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowRecentPlayAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecentPlayAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowRecentPlayAdBinding>inflate(inflater, R.layout.row_recent_play_ad, null, false, bindingComponent);
  }

  public static RowRecentPlayAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowRecentPlayAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view is the root of a row_recent_play_ad layout.
    return (RowRecentPlayAdBinding)bind(bindingComponent, view, R.layout.row_recent_play_ad);
  }
}
