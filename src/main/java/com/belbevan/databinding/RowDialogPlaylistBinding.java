/*
 * Gives typed access to the image, inner list container and title of the row_dialog_playlist
 * layout, and static factories that inflate or bind that layout. The two three-argument and
 * one-argument inflate overloads fill in the default component and delegate to their full forms.
 * Those forms pass the fixed layout id to DataBindingUtil.inflate. The subclass passes the already
 * cast views to the protected constructor, which fixes them for the binding's life.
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

public abstract class RowDialogPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final com.rey.material.widget.LinearLayout listMain;

  @NonNull
  public final com.belbevan.widget.CustomTextView title;

  /**
   * The views arrive already cast, so this constructor only stores them. _localFieldCount sizes
   * the base class's table of watched fields.
   */
  protected RowDialogPlaylistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView img
      , com.rey.material.widget.LinearLayout listMain
      , com.belbevan.widget.CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.listMain = listMain;
    this.title = title;
  }

  /**
   * Passes root for layout params. Whether the row is added to root depends only on attachToRoot.
   */
  @NonNull
  public static RowDialogPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDialogPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowDialogPlaylistBinding>inflate(inflater, R.layout.row_dialog_playlist, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static RowDialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDialogPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowDialogPlaylistBinding>inflate(inflater, R.layout.row_dialog_playlist, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from row_dialog_playlist, using the default component.
   */
  public static RowDialogPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowDialogPlaylistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowDialogPlaylistBinding)bind(bindingComponent, view, R.layout.row_dialog_playlist);
  }
}
