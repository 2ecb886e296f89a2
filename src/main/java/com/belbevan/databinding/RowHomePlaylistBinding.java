/*
 * Gives typed access to the album image, the root container and the song and artist text views of
 * the row_home_playlist layout. Its static inflate overloads add the default component and, for
 * the parentless form, a null root with no attachment. All of them end in DataBindingUtil.inflate
 * with the fixed layout id. bind attaches a binding to a view inflated elsewhere. The subclass
 * provides the cast views through the protected constructor, and they are never reassigned.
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

public abstract class RowHomePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAlbumImage;

  @NonNull
  public final com.rey.material.widget.LinearLayout listAlbumLlHomealbum;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvArtistName;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvSongName;

  /**
   * Only stores the views. The subclass finds and casts them, and _localFieldCount goes to the
   * base class.
   */
  protected RowHomePlaylistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivAlbumImage
      , com.rey.material.widget.LinearLayout listAlbumLlHomealbum
      , com.belbevan.widget.CustomTextView tvArtistName
      , com.belbevan.widget.CustomTextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumImage = ivAlbumImage;
    this.listAlbumLlHomealbum = listAlbumLlHomealbum;
    this.tvArtistName = tvArtistName;
    this.tvSongName = tvSongName;
  }

  /**
   * The default component is filled in. root supplies layout params, and attachToRoot controls
   * whether the row is added to it.
   */
  @NonNull
  public static RowHomePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowHomePlaylistBinding>inflate(inflater, R.layout.row_home_playlist, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static RowHomePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowHomePlaylistBinding>inflate(inflater, R.layout.row_home_playlist, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from row_home_playlist, using the default component.
   */
  public static RowHomePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowHomePlaylistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowHomePlaylistBinding)bind(bindingComponent, view, R.layout.row_home_playlist);
  }
}
