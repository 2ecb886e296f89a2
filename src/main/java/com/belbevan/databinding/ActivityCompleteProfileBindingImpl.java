/*
 * Resolves the nine views of its layout into the arguments the abstract binding expects, with no
 * expressions, variables or observed fields to update. mapBindings fills a nine-slot array from
 * the id table, and the private constructor casts each slot and passes it up. The dirty flags
 * shared by invalidateAll, hasPendingBindings and executeBindings only record whether a bind pass
 * is still queued.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityCompleteProfileBindingImpl extends ActivityCompleteProfileBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 8 hold the ids below and slot 0 is the root, which gives the nine slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.activity_login_iv_back, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.ed_name, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.rg, 6);
        sViewsWithIds.put(R.id.rbm, 7);
        sViewsWithIds.put(R.id.btnLogin, 8);
    }

    public ActivityCompleteProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first because the superclass constructor needs every view as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCompleteProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnLogin maps to slot 8, so bindings[8] is cast to the rey LinearLayout and
        // passed as the btnLogin argument. Slot 0, the root, becomes activityMain.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.rey.material.widget.LinearLayout) bindings[8]
                , (com.belbevan.widget.CustomEditText) bindings[4]
                , (android.support.v7.widget.AppCompatRadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.belbevan.widget.CustomTextView) bindings[5]
                , (com.belbevan.widget.CustomTextView) bindings[3]
        );
        // Clears the root's tag before setRootTag stores this binding on root.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits-set starting value with 0x1. Either value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later rather than running it now.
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
        // The layout has no variables, so true is returned for any id and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags in one locked step, so hasPendingBindings returns false
            // until another invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
