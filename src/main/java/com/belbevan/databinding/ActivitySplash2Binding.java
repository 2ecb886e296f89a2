/*
 * Provides a binding for activity_splash_2 that exposes no view fields. Static factories inflate
 * that layout or wrap an already inflated view, and the data binding library creates the concrete
 * subclass behind them, so callers obtain instances only through inflate or bind.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ActivitySplash2Binding extends android.databinding.ViewDataBinding {
  /**
   * localFieldCount is handed to the base class, which sizes its observable-field tracking by it.
   */
  protected ActivitySplash2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return (ActivitySplash2Binding)android.databinding.DataBindingUtil.<ActivitySplash2Binding>inflate(inflater, com.belbevan.R.layout.activity_splash_2, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySplash2Binding)android.databinding.DataBindingUtil.<ActivitySplash2Binding>inflate(inflater, com.belbevan.R.layout.activity_splash_2, null, false, bindingComponent);
  }
  public static ActivitySplash2Binding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySplash2Binding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Builds the binding around a view already inflated from activity_splash_2; nothing new is
    // inflated.
    return (ActivitySplash2Binding)bind(bindingComponent, view, com.belbevan.R.layout.activity_splash_2);
  }
}
