/*
 * Typed handles to the 25 id-bearing views of the custom_song_dialog layout, plus its root llMain,
 * each a final field set once by the constructor. A subclass supplies the views. The static
 * inflate and bind overloads build or attach an instance for that layout, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The fields are public and
 * non-null, so callers use them without lookups or null checks.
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

public abstract class CustomSongDialogBinding extends ViewDataBinding {
  /**
   * Filled from slot 16 of the mapped views, which holds the view with id act_iv_like.
   */
  @NonNull
  public final android.widget.ImageView actIvLike;

  @NonNull
  public final android.widget.ImageView actIvSongImage;

  /**
   * Like the other action rows, this is typed as the com.rey.material LinearLayout rather than the
   * platform one, so both kinds sit side by side in this class.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout actLlGoArtist;

  @NonNull
  public final com.rey.material.widget.LinearLayout actLlLike;

  @NonNull
  public final com.rey.material.widget.LinearLayout actLlShare;

  @NonNull
  public final com.belbevan.widget.CustomTextView actTvAddPlaylist;

  @NonNull
  public final com.belbevan.widget.CustomTextView actTvArtistName;

  @NonNull
  public final com.belbevan.widget.CustomTextView actTvLike;

  @NonNull
  public final com.belbevan.widget.CustomTextView actTvSongName;

  @NonNull
  public final android.widget.ImageView imgAdtp;

  @NonNull
  public final android.widget.ImageView ivAdq;

  @NonNull
  public final android.widget.ImageView ivC;

  @NonNull
  public final android.widget.ImageView ivD;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final com.rey.material.widget.LinearLayout llAddPlaylist;

  @NonNull
  public final com.rey.material.widget.LinearLayout llAddToQueue;

  /**
   * The layout root, filled from slot 0 rather than from an id.
   */
  @NonNull
  public final android.widget.LinearLayout llMain;

  @NonNull
  public final com.rey.material.widget.LinearLayout llPlayDownload;

  @NonNull
  public final com.rey.material.widget.LinearLayout llPlayNext;

  @NonNull
  public final android.widget.LinearLayout llRounded;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvAddToQ;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvArtist;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvD;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvPlayNext;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvShare;

  /**
   * Parameters run in alphabetical order of field name. Many share a type, so swapping two
   * ImageViews or two CustomTextViews would still compile and show the wrong views.
   */
  protected CustomSongDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView actIvLike
      , android.widget.ImageView actIvSongImage
      , com.rey.material.widget.LinearLayout actLlGoArtist
      , com.rey.material.widget.LinearLayout actLlLike
      , com.rey.material.widget.LinearLayout actLlShare
      , com.belbevan.widget.CustomTextView actTvAddPlaylist
      , com.belbevan.widget.CustomTextView actTvArtistName
      , com.belbevan.widget.CustomTextView actTvLike
      , com.belbevan.widget.CustomTextView actTvSongName
      , android.widget.ImageView imgAdtp
      , android.widget.ImageView ivAdq
      , android.widget.ImageView ivC
      , android.widget.ImageView ivD
      , android.widget.ImageView ivPlay
      , android.widget.ImageView ivShare
      , com.rey.material.widget.LinearLayout llAddPlaylist
      , com.rey.material.widget.LinearLayout llAddToQueue
      , android.widget.LinearLayout llMain
      , com.rey.material.widget.LinearLayout llPlayDownload
      , com.rey.material.widget.LinearLayout llPlayNext
      , android.widget.LinearLayout llRounded
      , com.belbevan.widget.CustomTextView tvAddToQ
      , com.belbevan.widget.CustomTextView tvArtist
      , com.belbevan.widget.CustomTextView tvD
      , com.belbevan.widget.CustomTextView tvPlayNext
      , com.belbevan.widget.CustomTextView tvShare) {
    // _localFieldCount tells the base class how many observable fields to track, and
    // CustomSongDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actIvLike = actIvLike;
    this.actIvSongImage = actIvSongImage;
    this.actLlGoArtist = actLlGoArtist;
    this.actLlLike = actLlLike;
    this.actLlShare = actLlShare;
    this.actTvAddPlaylist = actTvAddPlaylist;
    this.actTvArtistName = actTvArtistName;
    this.actTvLike = actTvLike;
    this.actTvSongName = actTvSongName;
    this.imgAdtp = imgAdtp;
    this.ivAdq = ivAdq;
    this.ivC = ivC;
    this.ivD = ivD;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llAddPlaylist = llAddPlaylist;
    this.llAddToQueue = llAddToQueue;
    this.llMain = llMain;
    this.llPlayDownload = llPlayDownload;
    this.llPlayNext = llPlayNext;
    this.llRounded = llRounded;
    this.tvAddToQ = tvAddToQ;
    this.tvArtist = tvArtist;
    this.tvD = tvD;
    this.tvPlayNext = tvPlayNext;
    this.tvShare = tvShare;
  }

  @NonNull
  public static CustomSongDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so all four inflate forms end in one of two
    // DataBindingUtil.inflate calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSongDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.custom_song_dialog is named here, so the returned binding is the one
    // DataBindingUtil maps to that layout.
    return DataBindingUtil.<CustomSongDialogBinding>inflate(inflater, R.layout.custom_song_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomSongDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSongDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the dialog view comes back on its own for the caller to place.
    return DataBindingUtil.<CustomSongDialogBinding>inflate(inflater, R.layout.custom_song_dialog, null, false, bindingComponent);
  }

  public static CustomSongDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomSongDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view, and the cast holds only if that view came from
    // custom_song_dialog.
    return (CustomSongDialogBinding)bind(bindingComponent, view, R.layout.custom_song_dialog);
  }
}
