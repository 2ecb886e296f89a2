/*
 * Wraps the row_new_genre layout, exposing its image and its material LinearLayout as final
 * fields. Static factories either inflate R.layout.row_new_genre or bind an existing view.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the
 * fuller overload. A concrete subclass fills both fields through the protected constructor.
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
import com.rey.material.widget.LinearLayout;

public abstract class RowNewGenreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGenre;

  /**
   * Because of the import above, LinearLayout here is the material widget class, not the framework
   * one.
   */
  @NonNull
  public final LinearLayout llGenre;

  /**
   * The order is imgGenre then llGenre, and a subclass must pass the views in that order.
   */
  protected RowNewGenreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgGenre, LinearLayout llGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGenre = imgGenre;
    this.llGenre = llGenre;
  }

  @NonNull
  public static RowNewGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowNewGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the row to root. False with a non-null root only borrows its layout
    // parameters.
    return DataBindingUtil.<RowNewGenreBinding>inflate(inflater, R.layout.row_new_genre, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowNewGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowNewGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the returned view is detached and gets no parent layout parameters.
    return DataBindingUtil.<RowNewGenreBinding>inflate(inflater, R.layout.row_new_genre, null, false, bindingComponent);
  }

  public static RowNewGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowNewGenreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Succeeds only if view is the root of a row_new_genre hierarchy, given the cast to this type.
    return (RowNewGenreBinding)bind(bindingComponent, view, R.layout.row_new_genre);
  }
}
