/*
 * Exposes the root container, the image and the description and name text views of the
 * row_home_single_song layout as final fields. Static inflate and bind methods return a binding
 * for that layout, and the overloads without a component use the default one from DataBindingUtil.
 * Layout lookup and view casting happen in the subclass created for the layout. That subclass
 * passes the views to the protected constructor, which stores them once.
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

public abstract class RowHomeSingleSongBinding extends ViewDataBinding {
  @NonNull
  public final com.rey.material.widget.LinearLayout rowHomeSingleSong;

  @NonNull
  public final android.widget.ImageView rowHomeSingleSongIv;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowHomeSingleSongTvDesc;

  @NonNull
  public final com.belbevan.widget.CustomTextView rowHomeSingleSongTvName;

  /**
   * Stores the four cast views. _localFieldCount tells the base class how many observable fields
   * to watch for this layout.
   */
  protected RowHomeSingleSongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.rey.material.widget.LinearLayout rowHomeSingleSong
      , android.widget.ImageView rowHomeSingleSongIv
      , com.belbevan.widget.CustomTextView rowHomeSingleSongTvDesc
      , com.belbevan.widget.CustomTextView rowHomeSingleSongTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowHomeSingleSong = rowHomeSingleSong;
    this.rowHomeSingleSongIv = rowHomeSingleSongIv;
    this.rowHomeSingleSongTvDesc = rowHomeSingleSongTvDesc;
    this.rowHomeSingleSongTvName = rowHomeSingleSongTvName;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only provides layout params
   * and the row is not added.
   */
  @NonNull
  public static RowHomeSingleSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every three-argument path ends here with the fixed layout id. The generic type argument fixes
   * the return type.
   */
  @NonNull
  public static RowHomeSingleSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowHomeSingleSongBinding>inflate(inflater, R.layout.row_home_single_song, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against a container.
   */
  @NonNull
  public static RowHomeSingleSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as root and false as attachToRoot, so the row is always returned detached.
   */
  @NonNull
  public static RowHomeSingleSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowHomeSingleSongBinding>inflate(inflater, R.layout.row_home_single_song, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from row_home_single_song, using the default component.
   */
  public static RowHomeSingleSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which binding to build. The result is cast to this class.
   */
  public static RowHomeSingleSongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowHomeSingleSongBinding)bind(bindingComponent, view, R.layout.row_home_single_song);
  }
}
