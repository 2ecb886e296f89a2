/*
 * Connects activity_login_2 to ActivityLogin2Binding: eight view ids map to slots 1 through 8,
 * slot 0 is the layout root, and the private constructor casts each slot into the parent
 * constructor. The dirty flags live in mDirtyFlags and are touched under synchronized(this).
 * invalidateAll sets them and requests a rebind, and executeBindings only clears them, so
 * hasPendingBindings is true just between the two.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityLogin2BindingImpl extends ActivityLogin2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, etEmail maps to 5, so bindings[5] is cast to CustomEditText and stored as
        // etEmail.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.activity_login_iv_back, 2);
        sViewsWithIds.put(R.id.act_welcome_ll_twitter, 3);
        sViewsWithIds.put(R.id.act_ll_google, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.tvNote, 6);
        sViewsWithIds.put(R.id.btnContinue, 7);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 8);
    }

    public ActivityLogin2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLogin2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.rey.material.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rey.material.widget.LinearLayout) bindings[7]
            , (com.belbevan.widget.CustomEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[6]
            , (com.belbevan.widget.CustomTextView) bindings[8]
            );
        // Clears the root's mapping tag; setRootTag then links this binding to the root, and
        // invalidateAll schedules the first pass.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No fields are observed (the count is 0), so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the reset happens under the lock, an invalidateAll arriving after this point
        // keeps its flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
