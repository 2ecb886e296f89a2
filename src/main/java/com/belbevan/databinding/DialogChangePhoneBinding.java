/*
 * Declares typed, non-null handles to the views of the change-phone dialog layout and the static
 * ways to obtain them. Each inflate overload inflates R.layout.dialog_change_phone through
 * DataBindingUtil, which builds the concrete subclass that fills these fields. bind attaches to a
 * view tree already inflated from that layout. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component, and every cast to this type relies on the layout resource
 * mapping to this class.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

public abstract class DialogChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etCode;

  @NonNull
  public final CustomEditText etPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llRounded;

  @NonNull
  public final AppCompatSpinner spinNumber;

  @NonNull
  public final CustomTextView tvChange;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vv;

  /**
   * Stores the views resolved by the subclass; _localFieldCount goes to the base class to size its
   * observable-field tracking.
   */
  protected DialogChangePhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etCode, CustomEditText etPhone, ImageView ivArrow,
      ImageView ivC, LinearLayout llMain, LinearLayout llNumber, LinearLayout llRounded,
      AppCompatSpinner spinNumber, CustomTextView tvChange, CustomTextView tvTitle, View vv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivArrow = ivArrow;
    this.ivC = ivC;
    this.llMain = llMain;
    this.llNumber = llNumber;
    this.llRounded = llRounded;
    this.spinNumber = spinNumber;
    this.tvChange = tvChange;
    this.tvTitle = tvTitle;
    this.vv = vv;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the inflated view to root, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogChangePhoneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view gets no layout parameters
   * from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogChangePhoneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_change_phone, null, false, component);
  }

  public static DialogChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for an already-inflated dialog_change_phone tree through the base class's
   * layout-id lookup and casts the result to this type.
   */
  public static DialogChangePhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogChangePhoneBinding)bind(component, view, R.layout.dialog_change_phone);
  }
}
