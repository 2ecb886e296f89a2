/*
 * Binds the views of the activity_otp_phone layout into the fields of ActivityOtpPhoneBinding, for
 * a layout with no bound variables. mapBindings fills an 8-slot array using the static id table.
 * The private constructor casts each slot in superclass parameter order, clears the root view's
 * tag, registers itself on the root and schedules a rebind. The dirty-flag methods share
 * mDirtyFlags under the lock on this.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityOtpPhoneBindingImpl extends ActivityOtpPhoneBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 7; slot 0 is not listed and is read as activityMain.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.activity_login_iv_back, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.tvText, 4);
        sViewsWithIds.put(R.id.otpView, 5);
        sViewsWithIds.put(R.id.tvDidnt, 6);
        sViewsWithIds.put(R.id.llResend, 7);
    }

    public ActivityOtpPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOtpPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.otpView maps to slot 5, so bindings[5] becomes otpView.
        // R.id.llResend maps to slot 7, so bindings[7] becomes llResend.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rey.material.widget.LinearLayout) bindings[7]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[6]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[4]
            );
        // Clears the tag left on the root view before the binding registers itself.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a rebind never follows a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; there are no expressions to apply
            // afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
