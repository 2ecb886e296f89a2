/*
 * Exposes the 23 views of the activity_lyrics layout as public final fields that are set once and
 * never reassigned. A subclass finds the views and passes them to the protected constructor.
 * Callers get an instance through the static factories. The inflate overloads build a new tree
 * from R.layout.activity_lyrics with DataBindingUtil, and the bind overloads wrap a tree that
 * already exists; both cast the result to this type. Overloads that take no DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(), so all paths meet in the two methods that name the
 * layout id.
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
import android.widget.RelativeLayout;

import com.belbevan.R;

public abstract class ActivityLyricsBinding extends ViewDataBinding {

  /**
   * Typed here as LinearLayout, while a field of the same name in ActivityMainBinding is a
   * RelativeLayout. Code that handles both screens must not assume the two fields share a type.
   */
  @NonNull
  public final android.widget.LinearLayout activityBottomMain;

  @NonNull
  public final android.widget.RelativeLayout activityIvBg;

  @NonNull
  public final RelativeLayout activityIvBgTop;

  @NonNull
  public final android.widget.ImageView activityIvClose;

  @NonNull
  public final android.widget.LinearLayout activityLlBottom;

  @NonNull
  public final android.widget.LinearLayout activityLlTop;

  @NonNull
  public final com.belbevan.widget.CustomTextView activityMainBottomArtistName;

  @NonNull
  public final android.widget.ImageView activityMainBottomImage;

  @NonNull
  public final android.widget.ImageView activityMainBottomLike;

  @NonNull
  public final android.widget.ImageView activityMainBottomPause;

  /**
   * A ProgressView, which is a different widget type from activityMainPv. The two fields refer to
   * separate views.
   */
  @NonNull
  public final com.rey.material.widget.ProgressView activityMainBottomPv;

  @NonNull
  public final android.widget.SeekBar activityMainBottomSeekbar;

  @NonNull
  public final android.widget.LinearLayout activityMainBottomSong;

  @NonNull
  public final com.belbevan.widget.CustomTextView activityMainBottomSongName;

  @NonNull
  public final android.widget.ImageView activityMainBottomTmp;

  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView activityMainPv;

  @NonNull
  public final com.belbevan.widget.CustomTextView activityMainTopArtistName;

  @NonNull
  public final android.widget.ImageView activityMainTopImage;

  @NonNull
  public final com.belbevan.widget.CustomTextView activityMainTopSongName;

  @NonNull
  public final com.belbevan.widget.CustomTextView activityMainTvLyrics;

  @NonNull
  public final android.widget.ImageView icMore;

  @NonNull
  public final com.belbevan.widget.RoundedCornerLayout rci;

  /**
   * Declared as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View vv;

  /**
   * Stores the views in the order of its arguments. Seven arguments are ImageView, five are
   * CustomTextView and five are LinearLayout, so swapping two arguments of the same type puts a
   * view into the wrong field with no error at run time. For example, activityMainBottomLike and
   * activityMainBottomPause could be exchanged. localFieldCount goes to the base class as the
   * number of observed fields.
   */
  protected ActivityLyricsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      android.widget.LinearLayout activityBottomMain, android.widget.RelativeLayout activityIvBg,
      RelativeLayout activityIvBgTop, android.widget.ImageView activityIvClose,
      android.widget.LinearLayout activityLlBottom, android.widget.LinearLayout activityLlTop,
      com.belbevan.widget.CustomTextView activityMainBottomArtistName,
      android.widget.ImageView activityMainBottomImage, android.widget.ImageView activityMainBottomLike,
      android.widget.ImageView activityMainBottomPause, com.rey.material.widget.ProgressView activityMainBottomPv,
      android.widget.SeekBar activityMainBottomSeekbar, android.widget.LinearLayout activityMainBottomSong,
      com.belbevan.widget.CustomTextView activityMainBottomSongName,
      android.widget.ImageView activityMainBottomTmp, com.wang.avi.AVLoadingIndicatorView activityMainPv,
      com.belbevan.widget.CustomTextView activityMainTopArtistName, android.widget.ImageView activityMainTopImage,
      com.belbevan.widget.CustomTextView activityMainTopSongName,
      com.belbevan.widget.CustomTextView activityMainTvLyrics, android.widget.ImageView icMore,
      com.belbevan.widget.RoundedCornerLayout rci, View vv) {
    super(bindingComponent, root, localFieldCount);
    this.activityBottomMain = activityBottomMain;
    this.activityIvBg = activityIvBg;
    this.activityIvBgTop = activityIvBgTop;
    this.activityIvClose = activityIvClose;
    this.activityLlBottom = activityLlBottom;
    this.activityLlTop = activityLlTop;
    this.activityMainBottomArtistName = activityMainBottomArtistName;
    this.activityMainBottomImage = activityMainBottomImage;
    this.activityMainBottomLike = activityMainBottomLike;
    this.activityMainBottomPause = activityMainBottomPause;
    this.activityMainBottomPv = activityMainBottomPv;
    this.activityMainBottomSeekbar = activityMainBottomSeekbar;
    this.activityMainBottomSong = activityMainBottomSong;
    this.activityMainBottomSongName = activityMainBottomSongName;
    this.activityMainBottomTmp = activityMainBottomTmp;
    this.activityMainPv = activityMainPv;
    this.activityMainTopArtistName = activityMainTopArtistName;
    this.activityMainTopImage = activityMainTopImage;
    this.activityMainTopSongName = activityMainTopSongName;
    this.activityMainTvLyrics = activityMainTvLyrics;
    this.icMore = icMore;
    this.rci = rci;
    this.vv = vv;
  }

  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast holds because R.layout.activity_lyrics maps to this binding type. root and
   * attachToRoot work as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLyricsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lyrics, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the returned root is detached and has no layout params from
   * a parent. The caller must place getRoot() in the view hierarchy itself.
   */
  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLyricsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lyrics, null, false, bindingComponent);
  }
  /**
   * Uses the default component and passes on to the two-argument bind.
   */
  public static ActivityLyricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Builds a binding over a view that was already inflated from activity_lyrics. The views are
   * found by this layout's ids, so a view from another layout does not fit.
   */
  public static ActivityLyricsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLyricsBinding)bind(bindingComponent, view, R.layout.activity_lyrics);
  }
}
