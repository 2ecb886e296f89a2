/*
 * Binds the twelve views of the activity_otp layout, plus its root, into the fields declared by
 * ActivityOtpBinding; the layout has no bound variables. mapBindings fills a 13-slot array from
 * the static id table. The private constructor casts each slot and passes the views to the
 * superclass, then clears the root view's tag, registers the binding and schedules a rebind. The
 * dirty-flag methods share mDirtyFlags under the lock on this.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 follow the order listed here. Slot 0 is not listed, and the constructor
        // reads it as activityMain.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.activity_login_iv_back, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.tvText, 4);
        sViewsWithIds.put(R.id.tvEmail, 5);
        sViewsWithIds.put(R.id.otpView, 6);
        sViewsWithIds.put(R.id.otpView2, 7);
        sViewsWithIds.put(R.id.tvDidnt, 8);
        sViewsWithIds.put(R.id.llResend, 9);
        sViewsWithIds.put(R.id.tvNote, 10);
        sViewsWithIds.put(R.id.tvor, 11);
        sViewsWithIds.put(R.id.llChangeEmail, 12);
    }

    public ActivityOtpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.activity_login_iv_back maps to slot 2, so bindings[2] becomes
        // activityLoginIvBack. otpView and otpView2 come from slots 6 and 7, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rey.material.widget.LinearLayout) bindings[12]
            , (com.rey.material.widget.LinearLayout) bindings[9]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[6]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[5]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (com.belbevan.widget.CustomTextView) bindings[4]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            );
        // Clears the tag left on the root view, so the app's own tags on it start empty.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a rebind as pending; bit 0 is the only flag.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so no invalidation is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
