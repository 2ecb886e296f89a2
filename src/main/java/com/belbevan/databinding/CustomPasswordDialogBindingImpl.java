/*
 * Concrete binding for custom_password_dialog. A static table assigns eleven view ids to slots 1
 * to 11, and mapBindings fills a twelve-slot array from the root. The private constructor casts
 * each slot into the superclass's typed fields. With no variables or observed fields, the only
 * mutable state is mDirtyFlags, which invalidateAll sets, hasPendingBindings tests and
 * executeBindings clears, each under the instance lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class CustomPasswordDialogBindingImpl extends CustomPasswordDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_rounded, 1);
        sViewsWithIds.put(R.id.ivC, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvOldp, 4);
        sViewsWithIds.put(R.id.etOldp, 5);
        sViewsWithIds.put(R.id.vv, 6);
        sViewsWithIds.put(R.id.tvNp, 7);
        sViewsWithIds.put(R.id.etnp, 8);
        sViewsWithIds.put(R.id.tvCp, 9);
        sViewsWithIds.put(R.id.etCp, 10);
        sViewsWithIds.put(R.id.tvChange, 11);
    }

    // ============================================================
    // constructors

    public CustomPasswordDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The count of 12 is the root in slot 0 plus the eleven ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomPasswordDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. etCp is bindings[10]
        // because R.id.etCp was put at 10, and llMain is bindings[0], the root; the 0 passed first
        // declares no observed fields.
        super(bindingComponent, root, 0
            , (com.belbevan.widget.CustomEditText) bindings[10]
            , (com.belbevan.widget.CustomEditText) bindings[5]
            , (com.belbevan.widget.CustomEditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            , (com.belbevan.widget.CustomTextView) bindings[9]
            , (com.belbevan.widget.CustomTextView) bindings[7]
            , (com.belbevan.widget.CustomTextView) bindings[4]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so later
        // bind calls on that view can find this instance.
        this.llMain.setTag(null);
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
            // Any nonzero bit counts as pending, including the 0x1 root flag that invalidateAll
            // sets.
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
