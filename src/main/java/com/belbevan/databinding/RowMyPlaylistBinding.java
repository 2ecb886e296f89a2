/*
 * Gives typed access to the views of the row_my_playlist layout and creates instances by inflating
 * that layout or by binding an existing view. Each factory without a DataBindingComponent supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its twin. As a result, every inflate
 * overload reaches DataBindingUtil.inflate with R.layout.row_my_playlist, and both bind overloads
 * reach ViewDataBinding.bind with that id. Fields are final and are set only through the protected
 * constructor by a concrete subclass.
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

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;

public abstract class RowMyPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView count;

  @NonNull
  public final ImageView img;

  /**
   * listMain and llAdd are material widget LinearLayouts, named in full to avoid clashing with the
   * framework class.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout listMain;

  @NonNull
  public final com.rey.material.widget.LinearLayout llAdd;

  @NonNull
  public final CustomTextView title;

  /**
   * Arguments follow the field order, not the layout order. A subclass must match them exactly,
   * because all five views share only two distinct types and a swap would still compile.
   */
  protected RowMyPlaylistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView count, ImageView img,
      com.rey.material.widget.LinearLayout listMain, com.rey.material.widget.LinearLayout llAdd,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.img = img;
    this.listMain = listMain;
    this.llAdd = llAdd;
    this.title = title;
  }

  @NonNull
  public static RowMyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the row joins root. Otherwise root, if not null, only provides
    // layout parameters.
    return DataBindingUtil.<RowMyPlaylistBinding>inflate(inflater, R.layout.row_my_playlist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowMyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached root that has no layout parameters from a
    // parent.
    return DataBindingUtil.<RowMyPlaylistBinding>inflate(inflater, R.layout.row_my_playlist, null, false, bindingComponent);
  }

  public static RowMyPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMyPlaylistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view has to be the root of a row_my_playlist hierarchy for the cast to this type to
    // hold.
    return (RowMyPlaylistBinding)bind(bindingComponent, view, R.layout.row_my_playlist);
  }
}
