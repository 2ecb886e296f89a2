/*
 * Holds typed, non-null references to the views of the activity_complete_profile layout and offers
 * static ways to obtain them. Each inflate overload fills in the default DataBindingComponent when
 * none is given, then inflates through DataBindingUtil. That call builds the concrete subclass,
 * whose constructor resolves the views and passes them here. The bind overloads do the same for a
 * view tree that is already inflated, so callers read the public fields only after one of these
 * factory methods returns.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract, so instances come only through the factory methods, which produce the concrete
 * subclass.
 */
public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView activityLoginIvBack;
    @NonNull
    public final android.widget.RelativeLayout activityMain;
    @NonNull
    public final com.rey.material.widget.LinearLayout btnLogin;
    @NonNull
    public final com.belbevan.widget.CustomEditText edName;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton rbm;
    @NonNull
    public final android.widget.RadioGroup rg;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvDate;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvHeader;

    /**
     * The view arguments arrive in the order the concrete subclass casts them from its bindings
     * array, so a reordering there must be mirrored here. localFieldCount is the number of
     * observable fields the superclass tracks.
     */
    protected ActivityCompleteProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView activityLoginIvBack
            , android.widget.RelativeLayout activityMain
            , com.rey.material.widget.LinearLayout btnLogin
            , com.belbevan.widget.CustomEditText edName
            , android.support.v7.widget.AppCompatRadioButton rbm
            , android.widget.RadioGroup rg
            , android.widget.RelativeLayout rlTop
            , com.belbevan.widget.CustomTextView tvDate
            , com.belbevan.widget.CustomTextView tvHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityLoginIvBack = activityLoginIvBack;
        this.activityMain = activityMain;
        this.btnLogin = btnLogin;
        this.edName = edName;
        this.rbm = rbm;
        this.rg = rg;
        this.rlTop = rlTop;
        this.tvDate = tvDate;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree is
        // not added to it.
        return android.databinding.DataBindingUtil.<ActivityCompleteProfileBinding>inflate(inflater, com.belbevan.R.layout.activity_complete_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root carries no parent layout parameters
        // until the caller adds it somewhere.
        return android.databinding.DataBindingUtil.<ActivityCompleteProfileBinding>inflate(inflater, com.belbevan.R.layout.activity_complete_profile, null, false, bindingComponent);
    }

    public static ActivityCompleteProfileBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on the layout id resolving to this binding type, so view is expected to
        // be the root of activity_complete_profile.
        return (ActivityCompleteProfileBinding) bind(bindingComponent, view, com.belbevan.R.layout.activity_complete_profile);
    }
}
