/*
 * Holds the three views of the custom_row_country layout, an ImageView, a CustomTextView and the
 * root LinearLayout, with static factories to create or attach the binding. The inflate overloads
 * go through DataBindingUtil.inflate on R.layout.custom_row_country, using the default component
 * unless one is given. bind wraps a view that is already inflated, and each result is cast to this
 * type.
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
import android.widget.ImageView;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

public abstract class CustomRowCountryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlag;
    /**
     * The root container is typed as the com.rey.material LinearLayout, not
     * android.widget.LinearLayout.
     */
    @NonNull
    public final LinearLayout listSongMain;
    @NonNull
    public final CustomTextView tvName;

    /**
     * Stores each view once; the subclass must pass ivFlag, listSongMain and tvName in this order.
     */
    protected CustomRowCountryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivFlag
            , LinearLayout listSongMain
            , CustomTextView tvName
            ) {
        super(bindingComponent, root, localFieldCount);
        this.ivFlag = ivFlag;
        this.listSongMain = listSongMain;
        this.tvName = tvName;
    }
    @NonNull
    public static CustomRowCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A caller creating one row per list item can pass its parent
        // with attachToRoot false, which applies the parent's layout parameters without attaching
        // the row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomRowCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomRowCountryBinding) DataBindingUtil.inflate(inflater, R.layout.custom_row_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomRowCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomRowCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomRowCountryBinding) DataBindingUtil.inflate(inflater, R.layout.custom_row_country, null, false, bindingComponent);
    }
    public static CustomRowCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomRowCountryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding found or created for view with the custom_row_country layout id.
        return (CustomRowCountryBinding)bind(bindingComponent, view, R.layout.custom_row_country);
    }
}
