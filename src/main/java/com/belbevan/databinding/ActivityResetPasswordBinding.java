/*
 * Gives typed access to the views of the reset-password layout through one final field per view.
 * Static factories either inflate activity_reset_password or wrap a view already inflated from it.
 * Each factory ends in the data binding library, which creates the concrete subclass and passes
 * the views into the protected constructor, so instances come only through inflate or bind.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

/**
 * Abstract so that only the layout-specific subclass locates the views; this class fixes the field
 * names and types that activity code reads instead of looking views up by id.
 */
public abstract class ActivityResetPasswordBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView activityLoginIvBack;
  @NonNull
  public final RelativeLayout activityMain;
  @NonNull
  public final CustomEditText etCode;
  @NonNull
  public final CustomEditText etCp;
  @NonNull
  public final CustomEditText etnp;
  @NonNull
  public final RelativeLayout rlTop;
  @NonNull
  public final CustomTextView tvHeader;
  @NonNull
  public final LinearLayout tvResend;
  @NonNull
  public final LinearLayout tvReset;
  /**
   * Stores each view passed in by the subclass once, so the fields are never reassigned after
   * construction; localFieldCount goes to the base class, which sizes its observable-field
   * tracking by it, and the subclass passes 0.
   */
  protected ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView activityLoginIvBack, RelativeLayout activityMain, CustomEditText etCode,
      CustomEditText etCp, CustomEditText etnp, RelativeLayout rlTop, CustomTextView tvHeader,
      LinearLayout tvResend, LinearLayout tvReset) {
    super(bindingComponent, root, localFieldCount);
    this.activityLoginIvBack = activityLoginIvBack;
    this.activityMain = activityMain;
    this.etCode = etCode;
    this.etCp = etCp;
    this.etnp = etnp;
    this.rlTop = rlTop;
    this.tvHeader = tvHeader;
    this.tvResend = tvResend;
    this.tvReset = tvReset;
  }
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityResetPasswordBinding)android.databinding.DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, com.belbevan.R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and false leave the inflated view detached, with no layout parameters from a
    // parent, until the caller adds it somewhere.
    return (ActivityResetPasswordBinding)android.databinding.DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, com.belbevan.R.layout.activity_reset_password, null, false, bindingComponent);
  }
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Creates nothing new: it builds the binding around a view that was already inflated from
    // activity_reset_password, and the layout id chooses the class.
    return (ActivityResetPasswordBinding)bind(bindingComponent, view, com.belbevan.R.layout.activity_reset_password);
  }
}
