/*
 * Exposes the 17 views of the activity_main layout as public final fields, set once through the
 * protected constructor by a subclass that finds them. Instances come only from the static
 * factories. The inflate overloads build a new tree from R.layout.activity_main through
 * DataBindingUtil, and the bind overloads wrap a tree that already exists; both cast the result to
 * this type. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so every path reaches one of the two methods that pass
 * the layout id.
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

public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * A RelativeLayout here, while ActivityLyricsBinding declares a field of the same name as a
   * LinearLayout. Shared code has to treat the two fields separately.
   */
  @NonNull
  public final RelativeLayout activityBottomMain;

  @NonNull
  public final android.widget.LinearLayout activityLlBottom;

  @NonNull
  public final android.widget.LinearLayout activityMain;

  @NonNull
  public final com.belbevan.widget.CustomTextView activityMainBottomArtistName;

  @NonNull
  public final android.widget.ImageView activityMainBottomImage;

  @NonNull
  public final android.widget.ImageView activityMainBottomLike;

  @NonNull
  public final android.widget.ImageView activityMainBottomPause;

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

  /**
   * The tab strip, paired with activityMainVp. The shown code links the two in no way; whatever
   * connects them must be set up by the caller.
   */
  @NonNull
  public final android.support.design.widget.TabLayout activityMainTabLayout;

  @NonNull
  public final com.belbevan.widget.NonSwipeableViewPager activityMainVp;

  @NonNull
  public final android.widget.LinearLayout llTabs;

  /**
   * vDv and vVv are declared as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View vDv;

  @NonNull
  public final View vVv;

  /**
   * Stores the views in the order of its arguments. Five arguments are LinearLayout and four are
   * ImageView, so swapping two arguments of the same type sends a view to the wrong field, such as
   * activityMainBottomLike into activityMainBottomPause, with no error at run time.
   * localFieldCount is passed to the base class as the number of observed fields.
   */
  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout activityBottomMain, android.widget.LinearLayout activityLlBottom,
      android.widget.LinearLayout activityMain, com.belbevan.widget.CustomTextView activityMainBottomArtistName,
      android.widget.ImageView activityMainBottomImage, android.widget.ImageView activityMainBottomLike,
      android.widget.ImageView activityMainBottomPause, com.rey.material.widget.ProgressView activityMainBottomPv,
      android.widget.SeekBar activityMainBottomSeekbar, android.widget.LinearLayout activityMainBottomSong,
      com.belbevan.widget.CustomTextView activityMainBottomSongName,
      android.widget.ImageView activityMainBottomTmp, android.support.design.widget.TabLayout activityMainTabLayout,
      com.belbevan.widget.NonSwipeableViewPager activityMainVp, android.widget.LinearLayout llTabs, View vDv,
      View vVv) {
    super(bindingComponent, root, localFieldCount);
    this.activityBottomMain = activityBottomMain;
    this.activityLlBottom = activityLlBottom;
    this.activityMain = activityMain;
    this.activityMainBottomArtistName = activityMainBottomArtistName;
    this.activityMainBottomImage = activityMainBottomImage;
    this.activityMainBottomLike = activityMainBottomLike;
    this.activityMainBottomPause = activityMainBottomPause;
    this.activityMainBottomPv = activityMainBottomPv;
    this.activityMainBottomSeekbar = activityMainBottomSeekbar;
    this.activityMainBottomSong = activityMainBottomSong;
    this.activityMainBottomSongName = activityMainBottomSongName;
    this.activityMainBottomTmp = activityMainBottomTmp;
    this.activityMainTabLayout = activityMainTabLayout;
    this.activityMainVp = activityMainVp;
    this.llTabs = llTabs;
    this.vDv = vDv;
    this.vVv = vVv;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast holds because R.layout.activity_main maps to this binding type. root and attachToRoot
   * work as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the returned root is not attached and has no layout params
   * from a parent. The caller must add getRoot() to the hierarchy, for example as an activity's
   * content view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }
  /**
   * Uses the default component and passes on to the two-argument bind.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Builds a binding over a view already inflated from activity_main instead of inflating again.
   * The views are found by this layout's ids, so the view must come from that layout.
   */
  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
