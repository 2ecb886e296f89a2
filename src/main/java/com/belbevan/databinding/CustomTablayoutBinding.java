/*
 * Typed handles to the five id-bearing views of the custom_tablayout layout: two image views, two
 * CustomTextView labels, and tvdot, which is held only as a plain View. The constructor stores the
 * views a subclass passes in. The static inflate and bind overloads create or attach an instance
 * for that layout, substituting DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class CustomTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView customTabLayoutIv;

  @NonNull
  public final android.widget.ImageView customTabLayoutIv2;

  @NonNull
  public final com.belbevan.widget.CustomTextView customTabLayoutTv;

  @NonNull
  public final com.belbevan.widget.CustomTextView customTabLayoutTv2;

  /**
   * Typed as View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final android.view.View tvdot;

  /**
   * Views arrive in field-name order. The two ImageViews and the two CustomTextViews share types,
   * so swapped arguments would still compile.
   */
  protected CustomTablayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView customTabLayoutIv
      , android.widget.ImageView customTabLayoutIv2
      , com.belbevan.widget.CustomTextView customTabLayoutTv
      , com.belbevan.widget.CustomTextView customTabLayoutTv2
      , android.view.View tvdot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabLayoutIv = customTabLayoutIv;
    this.customTabLayoutIv2 = customTabLayoutIv2;
    this.customTabLayoutTv = customTabLayoutTv;
    this.customTabLayoutTv2 = customTabLayoutTv2;
    this.tvdot = tvdot;
  }

  @NonNull
  public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This default-component form and the parentless overloads all end in a
    // DataBindingUtil.inflate call naming R.layout.custom_tablayout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CustomTablayoutBinding>inflate(inflater, R.layout.custom_tablayout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return DataBindingUtil.<CustomTablayoutBinding>inflate(inflater, R.layout.custom_tablayout, null, false, bindingComponent);
  }

  public static CustomTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomTablayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding found for the view under custom_tablayout, so the view must come from that
    // layout.
    return (CustomTablayoutBinding)bind(bindingComponent, view, R.layout.custom_tablayout);
  }
}
