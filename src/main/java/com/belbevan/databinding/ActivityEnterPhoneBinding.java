/*
 * Exposes typed, non-null references to the views of the activity_enter_phone layout, together
 * with static factories that create them. The inflate overloads either take a DataBindingComponent
 * or fall back to the default one, and then let DataBindingUtil inflate the layout and build the
 * concrete subclass. That subclass resolves the views and passes them to the constructor here. The
 * bind overloads attach the same fields to a tree that is already inflated, and the fields are
 * usable once a factory returns.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract because construction goes through the factories, which return the concrete subclass.
 */
public abstract class ActivityEnterPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView activityLoginIvBack;
    @NonNull
    public final android.widget.RelativeLayout activityMain;
    @NonNull
    public final com.belbevan.widget.CustomTextView btnLogin;
    @NonNull
    public final com.rey.material.widget.LinearLayout btnLoginCLick;
    @NonNull
    public final com.belbevan.widget.CustomEditText etPhone;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.LinearLayout llNumber;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner spinNumber;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvHeader;

    /**
     * The parameter order must match the order in which the concrete subclass casts its bindings
     * array slots. localFieldCount tells the superclass how many observable fields to track.
     */
    protected ActivityEnterPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView activityLoginIvBack
            , android.widget.RelativeLayout activityMain
            , com.belbevan.widget.CustomTextView btnLogin
            , com.rey.material.widget.LinearLayout btnLoginCLick
            , com.belbevan.widget.CustomEditText etPhone
            , android.widget.ImageView ivArrow
            , android.widget.LinearLayout llNumber
            , android.widget.RelativeLayout rlTop
            , android.support.v7.widget.AppCompatSpinner spinNumber
            , com.belbevan.widget.CustomTextView tvHeader
    ) {
        // The superclass must be initialised before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.activityLoginIvBack = activityLoginIvBack;
        this.activityMain = activityMain;
        this.btnLogin = btnLogin;
        this.btnLoginCLick = btnLoginCLick;
        this.etPhone = etPhone;
        this.ivArrow = ivArrow;
        this.llNumber = llNumber;
        this.rlTop = rlTop;
        this.spinNumber = spinNumber;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static ActivityEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root. Otherwise root only lends
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivityEnterPhoneBinding>inflate(inflater, com.belbevan.R.layout.activity_enter_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component for the parentless overload.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and false, so the returned root has no parent layout parameters
        // until it is placed somewhere.
        return android.databinding.DataBindingUtil.<ActivityEnterPhoneBinding>inflate(inflater, com.belbevan.R.layout.activity_enter_phone, null, false, bindingComponent);
    }

    public static ActivityEnterPhoneBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterPhoneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the layout id resolves to this binding type, so view should be the root
        // of activity_enter_phone.
        return (ActivityEnterPhoneBinding) bind(bindingComponent, view, com.belbevan.R.layout.activity_enter_phone);
    }
}
