/*
 * Exposes the views of the row_home_songs layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already built from it. Each
 * overload without a DataBindingComponent forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Both the inflate path and the bind path therefore end in
 * a single call keyed by R.layout.row_home_songs. The constructor is protected and sets every
 * field once, so a concrete subclass must supply the views it finds in the inflated hierarchy.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;

public abstract class RowHomeSongsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final com.rey.material.widget.LinearLayout rowHomeSongLlMore;

  @NonNull
  public final RecyclerView rowHomeSongRv;

  @NonNull
  public final CustomTextView rowHomeSongTv;

  /**
   * _localFieldCount goes to the superclass unchanged. The view arguments are stored as given, so
   * a subclass must pass them in exactly this order.
   */
  protected RowHomeSongsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAd,
      com.rey.material.widget.LinearLayout rowHomeSongLlMore, RecyclerView rowHomeSongRv,
      CustomTextView rowHomeSongTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAd = llAd;
    this.rowHomeSongLlMore = rowHomeSongLlMore;
    this.rowHomeSongRv = rowHomeSongRv;
    this.rowHomeSongTv = rowHomeSongTv;
  }

  @NonNull
  public static RowHomeSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomeSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new row is added to root. With false, root only supplies layout
    // parameters, and a null root yields a view with no parent.
    return DataBindingUtil.<RowHomeSongsBinding>inflate(inflater, R.layout.row_home_songs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowHomeSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomeSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return DataBindingUtil.<RowHomeSongsBinding>inflate(inflater, R.layout.row_home_songs, null, false, bindingComponent);
  }

  public static RowHomeSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowHomeSongsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a row_home_songs hierarchy, because the result is cast to this
    // type.
    return (RowHomeSongsBinding)bind(bindingComponent, view, R.layout.row_home_songs);
  }
}
