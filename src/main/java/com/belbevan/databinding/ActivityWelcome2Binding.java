/*
 * Declares typed view handles for the activity_welcome_2 layout and the static factories that
 * produce them. Each inflate overload either supplies DataBindingUtil's default component or takes
 * one given by the caller. It then has DataBindingUtil inflate R.layout.activity_welcome_2 and
 * casts the result, and bind does the same for a view that is already inflated. A concrete
 * subclass supplies the views through the protected constructor, which stores each one in a public
 * final field.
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
import com.rey.material.widget.LinearLayout;

    public abstract class ActivityWelcome2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actLlFb;
    @NonNull
    public final LinearLayout actLlGgl;
    @NonNull
    public final LinearLayout actLlPhone;
    @NonNull
    public final RelativeLayout activityMain;
    @NonNull
    public final LinearLayout llSkip;
    @NonNull
    public final LinearLayout otherOptions;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields. Each view is
     * stored in the field of the matching name, so a subclass must pass them in exactly this
     * order.
     */
    protected ActivityWelcome2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout actLlFb
            , LinearLayout actLlGgl
            , LinearLayout actLlPhone
            , RelativeLayout activityMain
            , LinearLayout llSkip
            , LinearLayout otherOptions
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actLlFb = actLlFb;
        this.actLlGgl = actLlGgl;
        this.actLlPhone = actLlPhone;
        this.activityMain = activityMain;
        this.llSkip = llSkip;
        this.otherOptions = otherOptions;
    }
    @NonNull
    public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWelcome2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the overload that passes a null parent and attachToRoot false, so the
        // new root comes back unattached and the caller must add it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWelcome2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome_2, null, false, bindingComponent);
    }
    public static ActivityWelcome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcome2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view is expected to be the root of an activity_welcome_2 layout; the binding found or
        // created for it is cast to this type.
        return (ActivityWelcome2Binding)bind(bindingComponent, view, R.layout.activity_welcome_2);
    }
}
