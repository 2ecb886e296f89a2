/*
 * Exposes the twelve views of the custom_password_dialog layout as public final fields, and offers
 * static factories that build the binding. When no DataBindingComponent is given, the inflate
 * overloads fill in DataBindingUtil's default component. They then inflate
 * R.layout.custom_password_dialog through DataBindingUtil and cast the result, while the bind
 * overloads attach a binding to a view that is already inflated. Field values come only from the
 * protected constructor, which a concrete subclass calls with views taken from the inflated tree.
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
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

public abstract class CustomPasswordDialogBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText etCp;
    @NonNull
    public final CustomEditText etOldp;
    @NonNull
    public final CustomEditText etnp;
    @NonNull
    public final ImageView ivC;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout llRounded;
    @NonNull
    public final CustomTextView tvChange;
    @NonNull
    public final CustomTextView tvCp;
    @NonNull
    public final CustomTextView tvNp;
    @NonNull
    public final CustomTextView tvOldp;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * This field is typed as a plain View, so only View members can be reached through it.
     */
    @NonNull
    public final View vv;

    /**
     * Parameters are assigned one by one to the fields of the same name. Swapping two arguments of
     * the same type, such as the three CustomEditText views, compiles and stores the wrong view.
     */
    protected CustomPasswordDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CustomEditText etCp
            , CustomEditText etOldp
            , CustomEditText etnp
            , ImageView ivC
            , LinearLayout llMain
            , LinearLayout llRounded
            , CustomTextView tvChange
            , CustomTextView tvCp
            , CustomTextView tvNp
            , CustomTextView tvOldp
            , CustomTextView tvTitle
            , View vv
            ) {
        super(bindingComponent, root, localFieldCount);
        this.etCp = etCp;
        this.etOldp = etOldp;
        this.etnp = etnp;
        this.ivC = ivC;
        this.llMain = llMain;
        this.llRounded = llRounded;
        this.tvChange = tvChange;
        this.tvCp = tvCp;
        this.tvNp = tvNp;
        this.tvOldp = tvOldp;
        this.tvTitle = tvTitle;
        this.vv = vv;
    }
    @NonNull
    public static CustomPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so this is the entry point to use when no custom
        // DataBindingComponent is in play.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomPasswordDialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_password_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and the caller
        // attaches it.
        return (CustomPasswordDialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_password_dialog, null, false, bindingComponent);
    }
    public static CustomPasswordDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomPasswordDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for the given view using the custom_password_dialog
        // layout id, then casts it to this type.
        return (CustomPasswordDialogBinding)bind(bindingComponent, view, R.layout.custom_password_dialog);
    }
}
