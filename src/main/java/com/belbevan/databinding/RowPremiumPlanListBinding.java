/*
 * Declares the typed handle for the row_premium_plan_list layout: two public final fields expose
 * its icon ImageView and CustomTextView, filled once by the protected constructor from a subclass.
 * The static inflate overloads create the view tree and its binding together, and the bind
 * overloads attach a binding to an already inflated view. Each shorter overload supplies
 * DataBindingUtil's default component and delegates to the fuller one.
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

public abstract class RowPremiumPlanListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvText;

  protected RowPremiumPlanListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivIcon
      , com.belbevan.widget.CustomTextView tvText) {
    // The local field count is whatever the subclass passes; RowPremiumPlanListBindingImpl passes
    // 0 because it binds no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @NonNull
  public static RowPremiumPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPremiumPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowPremiumPlanListBinding>inflate(inflater, R.layout.row_premium_plan_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowPremiumPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPremiumPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root is detached and its layout_
    // parameters are not resolved against any container.
    return DataBindingUtil.<RowPremiumPlanListBinding>inflate(inflater, R.layout.row_premium_plan_list, null, false, bindingComponent);
  }

  public static RowPremiumPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowPremiumPlanListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a row_premium_plan_list layout for this cast to hold.
    return (RowPremiumPlanListBinding)bind(bindingComponent, view, R.layout.row_premium_plan_list);
  }
}
