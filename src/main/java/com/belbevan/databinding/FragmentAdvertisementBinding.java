/*
 * Gives typed access to the two named views of the advertisement fragment layout, the close
 * ImageView and the RelativeLayout container. Static factories inflate or bind
 * R.layout.fragment_advertisement through DataBindingUtil. The inflate and bind overloads without
 * a component forward to their component-taking versions, passing the default component.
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
import android.widget.RelativeLayout;

import com.belbevan.R;

public abstract class FragmentAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frgAdvIvClose;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Called by the concrete subclass after it has resolved both views from the layout; the views
   * are stored as given.
   */
  protected FragmentAdvertisementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView frgAdvIvClose, RelativeLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgAdvIvClose = frgAdvIvClose;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root and attachToRoot go to the layout inflater; the cast assumes fragment_advertisement maps
   * to a subclass of this type.
   */
  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentAdvertisementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentAdvertisementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_advertisement, null, false, component);
  }

  public static FragmentAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a tree inflated from fragment_advertisement.
   */
  public static FragmentAdvertisementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentAdvertisementBinding)bind(component, view, R.layout.fragment_advertisement);
  }
}
