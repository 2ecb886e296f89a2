/*
 * Exposes the views of the activity_login_email layout as public final fields, so callers reach
 * them without looking them up by id. Callers get an instance only through the static factories.
 * The inflate overloads build a new view tree from R.layout.activity_login_email through
 * DataBindingUtil, and the bind overloads wrap a tree that already exists; both return a subclass
 * cast to this type. That subclass finds each view and passes it to the protected constructor,
 * which stores each reference once. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() instead.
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
import android.widget.RelativeLayout;

import com.belbevan.R;

public abstract class ActivityLoginEmailBinding extends ViewDataBinding {

  @NonNull
  public final com.belbevan.widget.CustomEditText actLoginEdEmail;

  @NonNull
  public final com.belbevan.widget.CustomEditText actLoginEdPassword;

  @NonNull
  public final com.belbevan.widget.CustomEditText actLoginPhoneEmail;

  @NonNull
  public final com.belbevan.widget.CustomTextView actLoginTvForgetPaasword;

  @NonNull
  public final android.widget.ImageView activityLoginIvBack;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final com.belbevan.widget.CustomTextView btnLogin;

  @NonNull
  public final com.rey.material.widget.LinearLayout btnLoginCLick;

  @NonNull
  public final RelativeLayout llCountry;

  @NonNull
  public final com.rey.material.widget.LinearLayout llForget;

  @NonNull
  public final android.widget.LinearLayout llNumber;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final android.support.v7.widget.AppCompatSpinner spinNumber;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvHeader;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvNumber;

  /**
   * Stores the views in the order of its arguments. Three arguments are CustomEditText and four
   * are CustomTextView, so a caller that swaps two arguments of the same type puts, say, the email
   * box into actLoginEdPassword and gets no error at run time. localFieldCount goes to the base
   * class as the number of observed fields.
   */
  protected ActivityLoginEmailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      com.belbevan.widget.CustomEditText actLoginEdEmail, com.belbevan.widget.CustomEditText actLoginEdPassword,
      com.belbevan.widget.CustomEditText actLoginPhoneEmail,
      com.belbevan.widget.CustomTextView actLoginTvForgetPaasword, android.widget.ImageView activityLoginIvBack,
      RelativeLayout activityMain, com.belbevan.widget.CustomTextView btnLogin,
      com.rey.material.widget.LinearLayout btnLoginCLick, RelativeLayout llCountry,
      com.rey.material.widget.LinearLayout llForget, android.widget.LinearLayout llNumber, RelativeLayout rlTop,
      android.support.v7.widget.AppCompatSpinner spinNumber, com.belbevan.widget.CustomTextView tvHeader,
      com.belbevan.widget.CustomTextView tvNumber) {
    super(bindingComponent, root, localFieldCount);
    this.actLoginEdEmail = actLoginEdEmail;
    this.actLoginEdPassword = actLoginEdPassword;
    this.actLoginPhoneEmail = actLoginPhoneEmail;
    this.actLoginTvForgetPaasword = actLoginTvForgetPaasword;
    this.activityLoginIvBack = activityLoginIvBack;
    this.activityMain = activityMain;
    this.btnLogin = btnLogin;
    this.btnLoginCLick = btnLoginCLick;
    this.llCountry = llCountry;
    this.llForget = llForget;
    this.llNumber = llNumber;
    this.rlTop = rlTop;
    this.spinNumber = spinNumber;
    this.tvHeader = tvHeader;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast holds because the layout id passed is this layout's, so DataBindingUtil returns the
   * binding type made for it. root and attachToRoot work as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginEmailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_email, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the new root view is attached to nothing and gets no layout
   * params from a parent. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginEmailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_email, null, false, bindingComponent);
  }
  public static ActivityLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps a view that was already inflated instead of inflating a new one. The view must come from
   * activity_login_email, because its child views are found by this layout's ids.
   */
  public static ActivityLoginEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginEmailBinding)bind(bindingComponent, view, R.layout.activity_login_email);
  }
}
