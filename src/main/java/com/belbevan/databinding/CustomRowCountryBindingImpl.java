/*
 * Concrete binding for custom_row_country. ivFlag and tvName get slots 1 and 2, and mapBindings
 * fills a three-slot array with the root at 0. The constructor casts the slots into the superclass
 * fields, then tags the root and marks the binding dirty. With no variables or observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the instance lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class CustomRowCountryBindingImpl extends CustomRowCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFlag, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    // ============================================================
    // constructors

    public CustomRowCountryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The three slots hold the root at 0, ivFlag at 1 and tvName at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomRowCountryBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // The superclass order is ivFlag, listSongMain, tvName, so the slots are passed as 1, 0,
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.rey.material.widget.LinearLayout) bindings[0]
            , (com.belbevan.widget.CustomTextView) bindings[2]
            );
        this.listSongMain.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings return false until
            // invalidateAll sets 0x1 again.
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
