/*
 * Declares a binding for the row_error_message layout that exposes no view fields. Only the root
 * is reached, through the base class. The static inflate overloads default the component and, when
 * no parent is given, inflate detached. All of them then pass the fixed layout id to
 * DataBindingUtil. bind attaches a binding to a view inflated elsewhere.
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

public abstract class RowErrorMessageBinding extends ViewDataBinding {
  /**
   * There are no view parameters, so the subclass passes only the component, the root and the
   * count of watched fields.
   */
  protected RowErrorMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form. The layout id is fixed, so the
   * result is always a binding for row_error_message.
   */
  @NonNull
  public static RowErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowErrorMessageBinding>inflate(inflater, R.layout.row_error_message, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static RowErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowErrorMessageBinding>inflate(inflater, R.layout.row_error_message, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view with the default component.
   */
  public static RowErrorMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowErrorMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowErrorMessageBinding)bind(bindingComponent, view, R.layout.row_error_message);
  }
}
