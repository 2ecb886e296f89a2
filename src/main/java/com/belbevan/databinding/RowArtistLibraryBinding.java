/*
 * Exposes the four views of the row_artist_library layout: its root LinearLayout from the rey
 * material library, two ImageViews and a CustomTextView. All inflate overloads pass
 * R.layout.row_artist_library to DataBindingUtil.inflate and use the default DataBindingComponent
 * when none is given. bind attaches to a view already inflated from that layout. The concrete
 * subclass finds the views and the constructor stores them.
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

public abstract class RowArtistLibraryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final com.rey.material.widget.LinearLayout listSongMain;

  @NonNull
  public final android.widget.ImageView rowPopularSongTvImage;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowPopularSongTvTitle;

  /**
   * Receives the views in field order, not layout order. ivMore and rowPopularSongTvImage are both
   * ImageViews, so swapping them in a subclass would compile and bind the wrong view.
   */
  protected RowArtistLibraryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivMore
      , com.rey.material.widget.LinearLayout listSongMain
      , android.widget.ImageView rowPopularSongTvImage
      , com.belbevan.widget.CustomTextView rowPopularSongTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.listSongMain = listSongMain;
    this.rowPopularSongTvImage = rowPopularSongTvImage;
    this.rowPopularSongTvTitle = rowPopularSongTvTitle;
  }

  @NonNull
  public static RowArtistLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers without one still get any app-wide binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowArtistLibraryBinding>inflate(inflater, R.layout.row_artist_library, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowArtistLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowArtistLibraryBinding>inflate(inflater, R.layout.row_artist_library, null, false, bindingComponent);
  }

  public static RowArtistLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowArtistLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here selects the binding class, so the view must come from
    // row_artist_library for the cast to hold.
    return (RowArtistLibraryBinding)bind(bindingComponent, view, R.layout.row_artist_library);
  }
}
