/*
 * Typed handles to the views of the dialog_change_email layout: an email CustomEditText, two
 * CustomTextViews, the ivC image, and two LinearLayouts, llMain and llRounded. Each is a public
 * final field set once by the constructor from views a subclass supplies. The static inflate and
 * bind overloads create or attach an instance for dialog_change_email, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class DialogChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final com.belbevan.widget.CustomEditText etEmail;

  @NonNull
  public final android.widget.ImageView ivC;

  @NonNull
  public final android.widget.LinearLayout llMain;

  @NonNull
  public final android.widget.LinearLayout llRounded;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvChange;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvTitle;

  /**
   * Parameters follow field-name order. llMain and llRounded share a type, as do tvChange and
   * tvTitle, so swapping either pair would still compile.
   */
  protected DialogChangeEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.belbevan.widget.CustomEditText etEmail
      , android.widget.ImageView ivC
      , android.widget.LinearLayout llMain
      , android.widget.LinearLayout llRounded
      , com.belbevan.widget.CustomTextView tvChange
      , com.belbevan.widget.CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.ivC = ivC;
    this.llMain = llMain;
    this.llRounded = llRounded;
    this.tvChange = tvChange;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // All inflate forms reduce to one of two DataBindingUtil.inflate calls naming
    // R.layout.dialog_change_email.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogChangeEmailBinding>inflate(inflater, R.layout.dialog_change_email, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Parentless form: the view comes back unattached for the caller to place.
    return DataBindingUtil.<DialogChangeEmailBinding>inflate(inflater, R.layout.dialog_change_email, null, false, bindingComponent);
  }

  public static DialogChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangeEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from dialog_change_email, and the cast depends on that layout
    // match.
    return (DialogChangeEmailBinding)bind(bindingComponent, view, R.layout.dialog_change_email);
  }
}
