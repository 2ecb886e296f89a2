/*
 * Concrete binding for the reset-password layout. A static table gives eight view ids their slots,
 * the public constructor lets the library fill a nine-slot array from the view tree, and the
 * private constructor hands those slots to the parent in its field order. No variables or
 * observable fields exist, so the dirty flag only records that one rebind is due after
 * construction, and executeBindings clears it without touching any view.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

@SuppressWarnings("unchecked")
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 stays reserved for the root, so these ids start at 1; the count of 9 passed to
        // mapBindings is the root plus these eight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.activity_login_iv_back, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.etCode, 4);
        sViewsWithIds.put(R.id.etnp, 5);
        sViewsWithIds.put(R.id.etCp, 6);
        sViewsWithIds.put(R.id.tvReset, 7);
        sViewsWithIds.put(R.id.tvResend, 8);
    }

    public ActivityResetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.etCode maps to 4, so the view with that id lands in bindings[4], which the
        // private constructor passes as etCode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.belbevan.widget.CustomEditText) bindings[4]
            , (com.belbevan.widget.CustomEditText) bindings[6]
            , (com.belbevan.widget.CustomEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.rey.material.widget.LinearLayout) bindings[8]
            , (com.rey.material.widget.LinearLayout) bindings[7]
            );
        // The root's tag is cleared first, and then setRootTag attaches this binding to the root
        // view so it can be found from there.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 1, so hasPendingBindings answers
                // true until executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing inside one lock keeps an invalidateAll on another thread from
            // being lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
