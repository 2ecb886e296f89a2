/*
 * Gives typed access to the views of the settings layout, with one final field per view that
 * carries an id, plus the root. Static factories either inflate activity_setting or wrap a view
 * already inflated from it. The data binding library creates the concrete subclass and feeds every
 * view through the protected constructor, which copies each into its field, so the fields are set
 * once and never reassigned. Overloads without a component fill in the library's default component
 * before delegating to the ones that take it.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.RelativeLayout;

/**
 * Abstract so that only the layout-specific subclass resolves the views; this class fixes the
 * names and exact widget types that settings code uses in place of lookups by id.
 */
public abstract class ActivitySettingBinding extends android.databinding.ViewDataBinding {
  /**
   * The unqualified RelativeLayout and LinearLayout types here are the imported library widgets,
   * while fields written as android.widget.LinearLayout or android.widget.RelativeLayout are the
   * platform classes; each type must match the view class in activity_setting, because the
   * subclass casts to exactly these types and a mismatch throws ClassCastException when the
   * binding is created.
   */
  @NonNull
  public final RelativeLayout actSettingRlChangePassword;
  @NonNull
  public final RelativeLayout actSettingRlNotification;
  @NonNull
  public final RelativeLayout actSettingRlSignOut;
  @NonNull
  public final RelativeLayout actSettingRlSocializeWithSmoboo;
  @NonNull
  public final CustomTextView actSettingTvPremiumAccount;
  @NonNull
  public final ImageView appCompatImageView;
  @NonNull
  public final ImageView ivAs;
  @NonNull
  public final ImageView ivLogout;
  @NonNull
  public final ImageView ivRefresh;
  @NonNull
  public final LinearLayout llAS;
  @NonNull
  public final LinearLayout llEmail;
  /**
   * llGuest, llLogin, llVE and rlMain are platform LinearLayouts, unlike the neighbouring library
   * LinearLayout rows.
   */
  @NonNull
  public final android.widget.LinearLayout llGuest;
  @NonNull
  public final android.widget.LinearLayout llLogin;
  @NonNull
  public final LinearLayout llLogout;
  @NonNull
  public final LinearLayout llPassword;
  @NonNull
  public final LinearLayout llPhone;
  @NonNull
  public final LinearLayout llReport;
  @NonNull
  public final LinearLayout llReportG;
  @NonNull
  public final LinearLayout llSignUpLogin;
  @NonNull
  public final LinearLayout llSignUpLogin2;
  @NonNull
  public final android.widget.LinearLayout llVE;
  @NonNull
  public final LinearLayout llVerifyEmail;
  /**
   * rlAdvertisement and rlHeader are platform RelativeLayouts, unlike the four library
   * RelativeLayout fields at the top.
   */
  @NonNull
  public final android.widget.RelativeLayout rlAdvertisement;
  @NonNull
  public final android.widget.RelativeLayout rlHeader;
  /**
   * Holds the root of the layout: the subclass passes slot 0 of its binding array here, the slot
   * the library reserves for the root view.
   */
  @NonNull
  public final android.widget.LinearLayout rlMain;
  /**
   * The three switches are support-library SwitchCompat views; no binding expression drives their
   * checked state, so the code using this binding reads and sets it.
   */
  @NonNull
  public final SwitchCompat switchData;
  @NonNull
  public final SwitchCompat switchMode;
  @NonNull
  public final SwitchCompat switchWifi;
  @NonNull
  public final CustomTextView tvAS;
  @NonNull
  public final CustomTextView tvChangePassword;
  @NonNull
  public final CustomTextView tvData;
  @NonNull
  public final CustomTextView tvDownloads;
  @NonNull
  public final CustomTextView tvEmail;
  @NonNull
  public final CustomTextView tvHome;
  @NonNull
  public final CustomTextView tvLabel;
  @NonNull
  public final CustomTextView tvLogout;
  @NonNull
  public final CustomTextView tvMode;
  @NonNull
  public final CustomTextView tvName;
  @NonNull
  public final CustomTextView tvNote;
  @NonNull
  public final CustomTextView tvNotification;
  @NonNull
  public final CustomTextView tvPassword;
  @NonNull
  public final CustomTextView tvPhone;
  @NonNull
  public final CustomTextView tvReport;
  @NonNull
  public final CustomTextView tvSecurity;
  @NonNull
  public final CustomTextView tvSignOut;
  @NonNull
  public final CustomTextView tvSocialize;
  @NonNull
  public final CustomTextView tvUserEmail;
  @NonNull
  public final CustomTextView tvUserId;
  @NonNull
  public final CustomTextView tvWifi;
  /**
   * vv through vv5 are typed as plain View, so only View methods such as visibility changes apply
   * to them without a cast.
   */
  @NonNull
  public final View vv;
  @NonNull
  public final View vv2;
  @NonNull
  public final View vv3;
  @NonNull
  public final View vv4;
  @NonNull
  public final View vv5;
  /**
   * The parameter order is the contract with the subclass's super call, which passes array slots
   * by position; many neighbours share a type, so swapping two CustomTextView arguments would
   * still compile and put views in the wrong fields.
   */
  protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout actSettingRlChangePassword, RelativeLayout actSettingRlNotification,
      RelativeLayout actSettingRlSignOut, RelativeLayout actSettingRlSocializeWithSmoboo,
      CustomTextView actSettingTvPremiumAccount, ImageView appCompatImageView, ImageView ivAs,
      ImageView ivLogout, ImageView ivRefresh, LinearLayout llAS, LinearLayout llEmail,
      android.widget.LinearLayout llGuest, android.widget.LinearLayout llLogin,
      LinearLayout llLogout, LinearLayout llPassword, LinearLayout llPhone, LinearLayout llReport,
      LinearLayout llReportG, LinearLayout llSignUpLogin, LinearLayout llSignUpLogin2,
      android.widget.LinearLayout llVE, LinearLayout llVerifyEmail,
      android.widget.RelativeLayout rlAdvertisement, android.widget.RelativeLayout rlHeader,
      android.widget.LinearLayout rlMain, SwitchCompat switchData, SwitchCompat switchMode,
      SwitchCompat switchWifi, CustomTextView tvAS, CustomTextView tvChangePassword,
      CustomTextView tvData, CustomTextView tvDownloads, CustomTextView tvEmail, CustomTextView tvHome,
      CustomTextView tvLabel, CustomTextView tvLogout, CustomTextView tvMode, CustomTextView tvName,
      CustomTextView tvNote, CustomTextView tvNotification, CustomTextView tvPassword,
      CustomTextView tvPhone, CustomTextView tvReport, CustomTextView tvSecurity,
      CustomTextView tvSignOut, CustomTextView tvSocialize, CustomTextView tvUserEmail,
      CustomTextView tvUserId, CustomTextView tvWifi, View vv, View vv2, View vv3, View vv4,
      View vv5) {
    super(bindingComponent, root, localFieldCount);
    this.actSettingRlChangePassword = actSettingRlChangePassword;
    this.actSettingRlNotification = actSettingRlNotification;
    this.actSettingRlSignOut = actSettingRlSignOut;
    this.actSettingRlSocializeWithSmoboo = actSettingRlSocializeWithSmoboo;
    this.actSettingTvPremiumAccount = actSettingTvPremiumAccount;
    this.appCompatImageView = appCompatImageView;
    this.ivAs = ivAs;
    this.ivLogout = ivLogout;
    this.ivRefresh = ivRefresh;
    this.llAS = llAS;
    this.llEmail = llEmail;
    this.llGuest = llGuest;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llReport = llReport;
    this.llReportG = llReportG;
    this.llSignUpLogin = llSignUpLogin;
    this.llSignUpLogin2 = llSignUpLogin2;
    this.llVE = llVE;
    this.llVerifyEmail = llVerifyEmail;
    this.rlAdvertisement = rlAdvertisement;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.switchData = switchData;
    this.switchMode = switchMode;
    this.switchWifi = switchWifi;
    this.tvAS = tvAS;
    this.tvChangePassword = tvChangePassword;
    this.tvData = tvData;
    this.tvDownloads = tvDownloads;
    this.tvEmail = tvEmail;
    this.tvHome = tvHome;
    this.tvLabel = tvLabel;
    this.tvLogout = tvLogout;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNotification = tvNotification;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvReport = tvReport;
    this.tvSecurity = tvSecurity;
    this.tvSignOut = tvSignOut;
    this.tvSocialize = tvSocialize;
    this.tvUserEmail = tvUserEmail;
    this.tvUserId = tvUserId;
    this.tvWifi = tvWifi;
    this.vv = vv;
    this.vv2 = vv2;
    this.vv3 = vv3;
    this.vv4 = vv4;
    this.vv5 = vv5;
  }
  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view; with true, inflation attaches it to root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The library chooses the binding class from the layout id, so for activity_setting the result
    // is this type's subclass and the cast holds.
    return (ActivitySettingBinding)android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.belbevan.R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and false leave the inflated view detached, with no layout parameters from a
    // parent, until the caller adds it somewhere.
    return (ActivitySettingBinding)android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.belbevan.R.layout.activity_setting, null, false, bindingComponent);
  }
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Creates nothing new: it builds the binding around a view that was already inflated from
    // activity_setting, using the layout id to choose the class.
    return (ActivitySettingBinding)bind(bindingComponent, view, com.belbevan.R.layout.activity_setting);
  }
}
