/*
 * Concrete binding for activity_welcome_2. It maps five view ids to array slots, lets mapBindings
 * fill a six-slot array from the root view, and hands the slots to the superclass constructor as
 * typed fields. It declares no variables or observed fields, so its only state is the mDirtyFlags
 * bit. invalidateAll sets that bit, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityWelcome2BindingImpl extends ActivityWelcome2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.act_ll_phone, 1);
        sViewsWithIds.put(R.id.act_ll_ggl, 2);
        sViewsWithIds.put(R.id.act_ll_fb, 3);
        sViewsWithIds.put(R.id.otherOptions, 4);
        sViewsWithIds.put(R.id.llSkip, 5);
    }

    // ============================================================
    // constructors

    public ActivityWelcome2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The array has six slots: index 0 for the root plus the five ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWelcome2BindingImpl(android.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Each argument is the slot whose id was put above. For example, R.id.act_ll_fb went to
        // slot 3, so bindings[3] becomes actLlFb. A cast that does not match the layout's view
        // class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.rey.material.widget.LinearLayout) bindings[3]
            , (com.rey.material.widget.LinearLayout) bindings[2]
            , (com.rey.material.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rey.material.widget.LinearLayout) bindings[5]
            , (com.rey.material.widget.LinearLayout) bindings[4]
            );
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
        // Accepts any variable id and object without storing either, and reports the variable as
        // set.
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
