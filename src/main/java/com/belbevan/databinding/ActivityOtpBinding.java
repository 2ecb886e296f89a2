/*
 * Declares typed references to the views of the activity_otp layout, together with static entry
 * points that inflate that layout or attach to a view already built from it. Each public final
 * field holds one view and is set once by the protected constructor, which the concrete subclass
 * calls after mapping the view tree. The inflate and bind overloads pass R.layout.activity_otp to
 * DataBindingUtil or ViewDataBinding.bind, and those calls create the binding for that layout.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityOtpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView activityLoginIvBack;
    @NonNull
    public final android.widget.RelativeLayout activityMain;
    @NonNull
    public final com.rey.material.widget.LinearLayout llChangeEmail;
    @NonNull
    public final com.rey.material.widget.LinearLayout llResend;
    @NonNull
    public final in.aabhasjindal.otptextview.OtpTextView otpView;
    @NonNull
    public final in.aabhasjindal.otptextview.OtpTextView otpView2;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvDidnt;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvEmail;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvHeader;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvNote;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvText;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvor;

    /**
     * localFieldCount sizes the superclass table of observed fields. Callers must pass the views
     * in exactly this order: the two OtpTextView parameters and the six CustomTextView parameters
     * share types, so swapping them would still compile.
     */
    protected ActivityOtpBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView activityLoginIvBack
        , android.widget.RelativeLayout activityMain
        , com.rey.material.widget.LinearLayout llChangeEmail
        , com.rey.material.widget.LinearLayout llResend
        , in.aabhasjindal.otptextview.OtpTextView otpView
        , in.aabhasjindal.otptextview.OtpTextView otpView2
        , android.widget.RelativeLayout rlTop
        , com.belbevan.widget.CustomTextView tvDidnt
        , com.belbevan.widget.CustomTextView tvEmail
        , com.belbevan.widget.CustomTextView tvHeader
        , com.belbevan.widget.CustomTextView tvNote
        , com.belbevan.widget.CustomTextView tvText
        , com.belbevan.widget.CustomTextView tvor
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityLoginIvBack = activityLoginIvBack;
        this.activityMain = activityMain;
        this.llChangeEmail = llChangeEmail;
        this.llResend = llResend;
        this.otpView = otpView;
        this.otpView2 = otpView2;
        this.rlTop = rlTop;
        this.tvDidnt = tvDidnt;
        this.tvEmail = tvEmail;
        this.tvHeader = tvHeader;
        this.tvNote = tvNote;
        this.tvText = tvText;
        this.tvor = tvor;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil so that the returned object is the binding for
        // activity_otp, typed as this class.
        return android.databinding.DataBindingUtil.<ActivityOtpBinding>inflate(inflater, com.belbevan.R.layout.activity_otp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOtpBinding>inflate(inflater, com.belbevan.R.layout.activity_otp, null, false, bindingComponent);
    }
    public static ActivityOtpBinding bind(@NonNull View view) {
        // Uses the default component. The view must have been built from activity_otp.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells bind which binding to create for the view, and the result is cast to
        // this class.
        return (ActivityOtpBinding)bind(bindingComponent, view, com.belbevan.R.layout.activity_otp);
    }
}
