/*
 * Holds typed references to the eleven views of the row_new_releases layout, including two
 * RoundedCornerLayoutNew containers, and builds instances by inflating R.layout.row_new_releases
 * or binding an existing view. Each overload lacking a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and forwards. Every field is final and assigned once in
 * the protected constructor, whose long parameter list a concrete subclass must match position by
 * position.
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
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.RoundedCornerLayoutNew;

public abstract class RowNewReleasesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumImage;

  @NonNull
  public final ImageView ivOther;

  /**
   * llAd is a framework LinearLayout, while rowSliderImg below uses the material class.
   */
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final ImageView playerDownload;

  /**
   * rcOther and rcTrack share this custom container type, so swapping them in the constructor
   * would still compile.
   */
  @NonNull
  public final RoundedCornerLayoutNew rcOther;

  @NonNull
  public final RoundedCornerLayoutNew rcTrack;

  /**
   * This is the root view of the layout, as the concrete subclass shows by passing slot 0 here.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout rowSliderImg;

  @NonNull
  public final CustomTextView tvArtistName;

  @NonNull
  public final CustomTextView tvLabel;

  @NonNull
  public final CustomTextView tvLabelother;

  @NonNull
  public final CustomTextView tvSongName;

  /**
   * Parameters follow the alphabetical field order, not the layout order. Several share a type,
   * such as three ImageViews and four CustomTextViews, so a misordered call compiles silently.
   */
  protected RowNewReleasesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlbumImage, ImageView ivOther, LinearLayout llAd,
      ImageView playerDownload, RoundedCornerLayoutNew rcOther, RoundedCornerLayoutNew rcTrack,
      com.rey.material.widget.LinearLayout rowSliderImg, CustomTextView tvArtistName,
      CustomTextView tvLabel, CustomTextView tvLabelother, CustomTextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumImage = ivAlbumImage;
    this.ivOther = ivOther;
    this.llAd = llAd;
    this.playerDownload = playerDownload;
    this.rcOther = rcOther;
    this.rcTrack = rcTrack;
    this.rowSliderImg = rowSliderImg;
    this.tvArtistName = tvArtistName;
    this.tvLabel = tvLabel;
    this.tvLabelother = tvLabelother;
    this.tvSongName = tvSongName;
  }

  @NonNull
  public static RowNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true inserts the row into root. False with a non-null root only applies its
    // layout parameters.
    return DataBindingUtil.<RowNewReleasesBinding>inflate(inflater, R.layout.row_new_releases, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowNewReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false gives a detached root with no parent layout parameters.
    return DataBindingUtil.<RowNewReleasesBinding>inflate(inflater, R.layout.row_new_releases, null, false, bindingComponent);
  }

  public static RowNewReleasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowNewReleasesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a row_new_releases hierarchy for the cast to this type to
    // succeed.
    return (RowNewReleasesBinding)bind(bindingComponent, view, R.layout.row_new_releases);
  }
}
