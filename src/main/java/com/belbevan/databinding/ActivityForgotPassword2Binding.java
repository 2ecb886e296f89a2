/*
 * Holds typed references to the five views of the activity_forgot_password_2 layout. The inflate
 * and bind overloads go through DataBindingUtil, and any overload without a component uses
 * DataBindingUtil.getDefaultComponent(). ActivityForgotPassword2BindingImpl, later in this
 * document, finds the views and passes them to the protected constructor.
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
import com.belbevan.widget.CustomEditText;
import com.rey.material.widget.LinearLayout;

public abstract class ActivityForgotPassword2Binding extends ViewDataBinding {
  @NonNull
  public final CustomEditText actLoginEdEmail;

  @NonNull
  public final ImageView activityForgetPasswordIvBack;

  @NonNull
  public final RelativeLayout activityMain;

  /**
   * This is com.rey.material.widget.LinearLayout, per the import, not android.widget.LinearLayout.
   * The Impl casts slot 4 to that class.
   */
  @NonNull
  public final LinearLayout resetPass;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The argument order must match the Impl's super call. actLoginEdEmail is slot 3, the back
   * ImageView is slot 2, activityMain is the root in slot 0, resetPass is slot 4 and rlTop is slot
   * 1.
   */
  protected ActivityForgotPassword2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomEditText actLoginEdEmail, ImageView activityForgetPasswordIvBack,
      RelativeLayout activityMain, LinearLayout resetPass, RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actLoginEdEmail = actLoginEdEmail;
    this.activityForgetPasswordIvBack = activityForgetPasswordIvBack;
    this.activityMain = activityMain;
    this.resetPass = resetPass;
    this.rlTop = rlTop;
  }

  @NonNull
  public static ActivityForgotPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the views are added to root. The result still binds the inflated
   * layout, not root.
   */
  @NonNull
  public static ActivityForgotPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityForgotPassword2Binding)DataBindingUtil.<ActivityForgotPassword2Binding>inflate(inflater, R.layout.activity_forgot_password_2, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityForgotPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Not attached to any parent. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityForgotPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityForgotPassword2Binding)DataBindingUtil.<ActivityForgotPassword2Binding>inflate(inflater, R.layout.activity_forgot_password_2, null, false, _bindingComponent);
  }

  public static ActivityForgotPassword2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_forgot_password_2 layout. The result is cast to
   * this class.
   */
  public static ActivityForgotPassword2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityForgotPassword2Binding)bind(_bindingComponent, view, R.layout.activity_forgot_password_2);
  }
}
