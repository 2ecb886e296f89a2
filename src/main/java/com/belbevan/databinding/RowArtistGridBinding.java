/*
 * Gives typed access to the three views of the row_artist_grid layout: the root LinearLayout from
 * the rey material library, an ImageView and a CustomTextView. The inflate overloads all end in
 * DataBindingUtil.inflate with R.layout.row_artist_grid and substitute the default
 * DataBindingComponent when none is supplied. bind wraps a view that already came from that
 * layout.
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

public abstract class RowArtistGridBinding extends ViewDataBinding {
  /**
   * The root of the row is typed as the rey material LinearLayout rather than
   * android.widget.LinearLayout. The layout's root element must be that class for the cast in the
   * subclass to succeed.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout listArtistMain;

  @NonNull
  public final android.widget.ImageView rowArtist;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowTitle;

  protected RowArtistGridBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.rey.material.widget.LinearLayout listArtistMain
      , android.widget.ImageView rowArtist
      , com.belbevan.widget.CustomTextView rowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listArtistMain = listArtistMain;
    this.rowArtist = rowArtist;
    this.rowTitle = rowTitle;
  }

  @NonNull
  public static RowArtistGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowArtistGridBinding>inflate(inflater, R.layout.row_artist_grid, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowArtistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Creates the row with no parent. Callers needing parent layout parameters should use the
    // overload taking root, with attachToRoot false.
    return DataBindingUtil.<RowArtistGridBinding>inflate(inflater, R.layout.row_artist_grid, null, false, bindingComponent);
  }

  public static RowArtistGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowArtistGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowArtistGridBinding)bind(bindingComponent, view, R.layout.row_artist_grid);
  }
}
