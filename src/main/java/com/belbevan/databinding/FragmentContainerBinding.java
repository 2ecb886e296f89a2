/*
 * Exposes the single FrameLayout of the fragment_container layout and the static ways to obtain a
 * binding for it. Each inflate overload resolves to DataBindingUtil.inflate with
 * R.layout.fragment_container and fills in the default DataBindingComponent when none is given.
 * bind attaches to a view already inflated from that layout.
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

public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * Stores the FrameLayout passed by the concrete subclass. The field is final, so one binding
   * always refers to the same view.
   */
  protected FragmentContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentContainerBinding>inflate(inflater, R.layout.fragment_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentContainerBinding>inflate(inflater, R.layout.fragment_container, null, false, bindingComponent);
  }

  public static FragmentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view has to be the root of fragment_container for the binding type to
   * match.
   */
  public static FragmentContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentContainerBinding)bind(bindingComponent, view, R.layout.fragment_container);
  }
}
