/*
 * Gives typed, final references to nine views of the activity_login_2 layout, including the email
 * field, the continue button and the back arrow. Static inflate and bind methods go through
 * DataBindingUtil for that layout. A subclass such as ActivityLogin2BindingImpl finds the views
 * and passes them to the protected constructor in one fixed order.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityLogin2Binding extends android.databinding.ViewDataBinding {

    /**
     * This is a framework LinearLayout, while actWelcomeLlTwitter and btnContinue are the rey
     * material LinearLayout, so code that uses them must import the right class.
     */
    @NonNull
    public final android.widget.LinearLayout actLlGoogle;
    @NonNull
    public final com.rey.material.widget.LinearLayout actWelcomeLlTwitter;
    @NonNull
    public final android.widget.ImageView activityLoginIvBack;
    @NonNull
    public final android.widget.RelativeLayout activityMain;
    @NonNull
    public final com.rey.material.widget.LinearLayout btnContinue;
    /**
     * A CustomEditText; the binding never reads or writes its text.
     */
    @NonNull
    public final com.belbevan.widget.CustomEditText etEmail;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvNote;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvPrivacyPolicy;

    /**
     * Copies each argument into the field of the same name, and the subclass relies on this
     * parameter order. Several parameters share a type (two rey LinearLayouts, two
     * RelativeLayouts, two CustomTextViews), so a swap would compile yet attach a field to the
     * wrong view.
     */
    protected ActivityLogin2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount, android.widget.LinearLayout actLlGoogle, com.rey.material.widget.LinearLayout actWelcomeLlTwitter, android.widget.ImageView activityLoginIvBack, android.widget.RelativeLayout activityMain, com.rey.material.widget.LinearLayout btnContinue, com.belbevan.widget.CustomEditText etEmail, android.widget.RelativeLayout rlTop, com.belbevan.widget.CustomTextView tvNote, com.belbevan.widget.CustomTextView tvPrivacyPolicy) {
        super(bindingComponent, root, localFieldCount);
        this.actLlGoogle = actLlGoogle;
        this.actWelcomeLlTwitter = actWelcomeLlTwitter;
        this.activityLoginIvBack = activityLoginIvBack;
        this.activityMain = activityMain;
        this.btnContinue = btnContinue;
        this.etEmail = etEmail;
        this.rlTop = rlTop;
        this.tvNote = tvNote;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true, the inflated tree is added to
     * root.
     */
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLogin2Binding)android.databinding.DataBindingUtil.<ActivityLogin2Binding>inflate(inflater, com.belbevan.R.layout.activity_login_2, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLogin2Binding)android.databinding.DataBindingUtil.<ActivityLogin2Binding>inflate(inflater, com.belbevan.R.layout.activity_login_2, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated activity_login_2 tree using the default component.
     */
    public static ActivityLogin2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLogin2Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLogin2Binding)bind(bindingComponent, view, com.belbevan.R.layout.activity_login_2);
    }
}
