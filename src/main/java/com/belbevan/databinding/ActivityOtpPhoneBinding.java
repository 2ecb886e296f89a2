/*
 * Declares typed references to the eight views of the activity_otp_phone layout, along with static
 * entry points that inflate that layout or bind to a view already built from it. The protected
 * constructor stores each view once in a final field and is called by the concrete subclass after
 * it has mapped the view tree. Every inflate and bind overload resolves the binding through
 * R.layout.activity_otp_phone. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityOtpPhoneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView activityLoginIvBack;
    @NonNull
    public final android.widget.RelativeLayout activityMain;
    @NonNull
    public final com.rey.material.widget.LinearLayout llResend;
    @NonNull
    public final in.aabhasjindal.otptextview.OtpTextView otpView;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvDidnt;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvHeader;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvText;

    /**
     * Arguments are stored in the order they are received. The three CustomTextView and the two
     * RelativeLayout parameters share types, so a swapped call would still compile.
     */
    protected ActivityOtpPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView activityLoginIvBack
        , android.widget.RelativeLayout activityMain
        , com.rey.material.widget.LinearLayout llResend
        , in.aabhasjindal.otptextview.OtpTextView otpView
        , android.widget.RelativeLayout rlTop
        , com.belbevan.widget.CustomTextView tvDidnt
        , com.belbevan.widget.CustomTextView tvHeader
        , com.belbevan.widget.CustomTextView tvText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityLoginIvBack = activityLoginIvBack;
        this.activityMain = activityMain;
        this.llResend = llResend;
        this.otpView = otpView;
        this.rlTop = rlTop;
        this.tvDidnt = tvDidnt;
        this.tvHeader = tvHeader;
        this.tvText = tvText;
    }

    @NonNull
    public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOtpPhoneBinding>inflate(inflater, com.belbevan.R.layout.activity_otp_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the inflated view is returned detached.
        return android.databinding.DataBindingUtil.<ActivityOtpPhoneBinding>inflate(inflater, com.belbevan.R.layout.activity_otp_phone, null, false, bindingComponent);
    }
    public static ActivityOtpPhoneBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtpPhoneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding for the view, and the result is cast to this class.
        return (ActivityOtpPhoneBinding)bind(bindingComponent, view, com.belbevan.R.layout.activity_otp_phone);
    }
}
