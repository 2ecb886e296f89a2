/*
 * Holds typed references to the user-playlist options dialog: play-next, delete and rename rows,
 * each a LinearLayout with an icon and a label, plus the containers around them. Callers obtain an
 * instance through inflate, which inflates R.layout.dialog_option_user_playlist via
 * DataBindingUtil, or through bind on a tree already inflated from that layout. The fields are
 * public, final and non-null, so callers read the views straight from them instead of looking them
 * up by id.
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

public abstract class DialogOptionUserPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final LinearLayout llDeletePlaylist;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlayNext;

  @NonNull
  public final LinearLayout llRenamePlaylist;

  @NonNull
  public final LinearLayout llRounded;

  @NonNull
  public final CustomTextView tvDelete;

  @NonNull
  public final CustomTextView tvPlayNext;

  @NonNull
  public final CustomTextView tvRename;

  /**
   * The twelve views arrive in alphabetical name order. A subclass must supply them in this order,
   * because several parameters share a type and a swap would not be caught at compile time.
   */
  protected DialogOptionUserPlaylistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivC, ImageView ivDelete, ImageView ivPlay, ImageView ivRename,
      LinearLayout llDeletePlaylist, LinearLayout llMain, LinearLayout llPlayNext,
      LinearLayout llRenamePlaylist, LinearLayout llRounded, CustomTextView tvDelete,
      CustomTextView tvPlayNext, CustomTextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivC = ivC;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivRename = ivRename;
    this.llDeletePlaylist = llDeletePlaylist;
    this.llMain = llMain;
    this.llPlayNext = llPlayNext;
    this.llRenamePlaylist = llRenamePlaylist;
    this.llRounded = llRounded;
    this.tvDelete = tvDelete;
    this.tvPlayNext = tvPlayNext;
    this.tvRename = tvRename;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null when none has been set.
   */
  @NonNull
  public static DialogOptionUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOptionUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogOptionUserPlaylistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_option_user_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOptionUserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; the caller is responsible for adding the returned root to a window
   * or view group.
   */
  @NonNull
  public static DialogOptionUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogOptionUserPlaylistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_option_user_playlist, null, false, component);
  }

  public static DialogOptionUserPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base class's bind, which creates the binding for this layout id.
   */
  public static DialogOptionUserPlaylistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogOptionUserPlaylistBinding)bind(component, view, R.layout.dialog_option_user_playlist);
  }
}
