/*
 * Declares typed handles for the waiting-song row layout. Its static entry points either inflate
 * R.layout.list_song_waiting or bind an existing tree through DataBindingUtil and ViewDataBinding.
 * Overloads without a component delegate with DataBindingUtil.getDefaultComponent(), and the
 * concrete binding the library creates is cast to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CircleImageView;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.RoundedCornerLayout;
import com.white.progressview.HorizontalProgressView;

public abstract class ListSongWaitingBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerLayout civImage;

  @NonNull
  public final ImageView ivMore;

  /**
   * Here listSongMain is the layout root itself, a LinearLayout filled from slot 0 in the
   * subclass, unlike in the plain song row.
   */
  @NonNull
  public final LinearLayout listSongMain;

  /**
   * The progress view is a com.white.progressview HorizontalProgressView filled from slot 6.
   */
  @NonNull
  public final HorizontalProgressView progressBar;

  /**
   * Typed as CircleImageView, whereas the plain song row binds the same id as an
   * android.widget.ImageView. Code shared between the two rows therefore cannot rely on one field
   * type.
   */
  @NonNull
  public final CircleImageView rowPopularSongTvImage;

  @NonNull
  public final CustomTextView tvArtistName;

  @NonNull
  public final CustomTextView tvSongName;

  /**
   * Each argument is stored unchanged in its final field. The parameter order here is the order
   * the subclass's casts must follow.
   */
  protected ListSongWaitingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerLayout civImage, ImageView ivMore, LinearLayout listSongMain,
      HorizontalProgressView progressBar, CircleImageView rowPopularSongTvImage,
      CustomTextView tvArtistName, CustomTextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civImage = civImage;
    this.ivMore = ivMore;
    this.listSongMain = listSongMain;
    this.progressBar = progressBar;
    this.rowPopularSongTvImage = rowPopularSongTvImage;
    this.tvArtistName = tvArtistName;
    this.tvSongName = tvSongName;
  }

  @NonNull
  public static ListSongWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSongWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ListSongWaitingBinding)DataBindingUtil.inflate(inflater, R.layout.list_song_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static ListSongWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSongWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root element's layout attributes are not resolved and the view is
    // returned unattached.
    return (ListSongWaitingBinding)DataBindingUtil.inflate(inflater, R.layout.list_song_waiting, null, false, component);
  }

  public static ListSongWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListSongWaitingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListSongWaitingBinding)bind(component, view, R.layout.list_song_waiting);
  }
}
