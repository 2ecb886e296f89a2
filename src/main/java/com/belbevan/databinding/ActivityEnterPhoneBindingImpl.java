/*
 * Resolves the ten views of its layout into the arguments the abstract binding expects, and has no
 * expressions, variables or observed fields to update. mapBindings fills a ten-slot array from the
 * id table, and the private constructor casts each slot and passes it up. The dirty flags shared
 * by invalidateAll, hasPendingBindings and executeBindings only record whether a bind pass is
 * waiting.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityEnterPhoneBindingImpl extends ActivityEnterPhoneBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids take slots 1 to 9 and the root takes slot 0, which is why mapBindings is asked for
        // ten slots. A new id needs a higher count and a matching cast.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.activity_login_iv_back, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.llNumber, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.spinNumber, 6);
        sViewsWithIds.put(R.id.etPhone, 7);
        sViewsWithIds.put(R.id.btnLoginCLick, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
    }

    public ActivityEnterPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first because the superclass constructor takes every view as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityEnterPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, etPhone maps to slot 7, so bindings[7] is cast to CustomEditText and passed
        // as the etPhone argument. Slot 0, the root, becomes activityMain.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.belbevan.widget.CustomTextView) bindings[9]
                , (com.rey.material.widget.LinearLayout) bindings[8]
                , (com.belbevan.widget.CustomEditText) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.support.v7.widget.AppCompatSpinner) bindings[6]
                , (com.belbevan.widget.CustomTextView) bindings[3]
        );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits-set starting value with 0x1. Both values make
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so true is returned for every id and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so a change can never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
