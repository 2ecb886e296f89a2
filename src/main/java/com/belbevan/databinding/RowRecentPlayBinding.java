/*
 * Typed handle for the row_recent_play layout, exposing seven views as public final fields: three
 * ImageViews, a plain LinearLayout, a rey material LinearLayout and two CustomTextViews. It
 * carries the same imgD, ivMore, llr, image and text fields as RowRecentPlayAdBinding, but has
 * listSongMain in place of llSong and no llAd. The protected constructor stores the views a
 * subclass passes, once. Callers reach an instance through inflate, which creates the tree from
 * R.layout.row_recent_play, or through bind on an already inflated view, with the shorter
 * overloads supplying DataBindingUtil.getDefaultComponent().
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

public abstract class RowRecentPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgD;

  @NonNull
  public final android.widget.ImageView ivMore;

  /**
   * In RowRecentPlayBindingImpl this field is the layout root itself (slot 0), not a nested
   * container.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout listSongMain;

  @NonNull
  public final android.widget.LinearLayout llr;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvArtist;

  @NonNull
  public final android.widget.ImageView rowPopularSongTvImage;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvTitle;

  protected RowRecentPlayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgD
      , android.widget.ImageView ivMore
      , com.rey.material.widget.LinearLayout listSongMain
      , android.widget.LinearLayout llr
      , com.belbevan.widget.CustomTextView rowPopularSongTvArtist
      , android.widget.ImageView rowPopularSongTvImage
      , com.belbevan.widget.CustomTextView rowPopularSongTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgD = imgD;
    this.ivMore = ivMore;
    this.listSongMain = listSongMain;
    this.llr = llr;
    this.rowPopularSongTvArtist = rowPopularSongTvArtist;
    this.rowPopularSongTvImage = rowPopularSongTvImage;
    this.rowPopularSongTvTitle = rowPopularSongTvTitle;
  }

  @NonNull
  public static RowRecentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowRecentPlayBinding>inflate(inflater, R.layout.row_recent_play, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowRecentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRecentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The result is detached, so the caller must add its root to a parent; its layout_ parameters
    // were not resolved against any parent during inflation.
    return DataBindingUtil.<RowRecentPlayBinding>inflate(inflater, R.layout.row_recent_play, null, false, bindingComponent);
  }

  public static RowRecentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowRecentPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects the view to be the root of a row_recent_play layout, since the returned binding is
    // cast without a check here.
    return (RowRecentPlayBinding)bind(bindingComponent, view, R.layout.row_recent_play);
  }
}
