/*
 * Declares typed handles for the song-row layout, plus static inflate and bind entry points that
 * all resolve through DataBindingUtil with R.layout.list_song. Overloads without a component pass
 * the default one. The concrete subclass supplies the views from a single tree walk.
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
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.RoundedCornerLayout;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.RelativeLayout;

public abstract class ListSongBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerLayout civImage;

  /**
   * ivMore uses the com.rey.material ImageView type, while rowPopularSongTvImage uses
   * android.widget.ImageView. The subclass casts to each type, so the layout's element types must
   * match.
   */
  @NonNull
  public final ImageView ivMore;

  /**
   * listSongMain is a child view from mapped slot 1, not the layout root, which the subclass keeps
   * privately.
   */
  @NonNull
  public final RelativeLayout listSongMain;

  @NonNull
  public final android.widget.ImageView rowPopularSongTvImage;

  @NonNull
  public final CustomTextView tvArtistName;

  @NonNull
  public final CustomTextView tvSongName;

  /**
   * Assigns each passed view unchanged, so these final fields stay fixed for the lifetime of the
   * binding.
   */
  protected ListSongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerLayout civImage, ImageView ivMore, RelativeLayout listSongMain,
      android.widget.ImageView rowPopularSongTvImage, CustomTextView tvArtistName, CustomTextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civImage = civImage;
    this.ivMore = ivMore;
    this.listSongMain = listSongMain;
    this.rowPopularSongTvImage = rowPopularSongTvImage;
    this.tvArtistName = tvArtistName;
    this.tvSongName = tvSongName;
  }

  @NonNull
  public static ListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters, and the
    // caller must attach the view.
    return (ListSongBinding)DataBindingUtil.inflate(inflater, R.layout.list_song, root, attachToRoot, component);
  }

  @NonNull
  public static ListSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ListSongBinding)DataBindingUtil.inflate(inflater, R.layout.list_song, null, false, component);
  }

  public static ListSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListSongBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from R.layout.list_song.
    return (ListSongBinding)bind(component, view, R.layout.list_song);
  }
}
