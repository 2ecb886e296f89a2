/*
 * Fills the change-phone dialog binding from an inflated view tree. The public constructor has
 * mapBindings collect the root into slot 0 and the ten id-listed views into slots 1 to 10, in an
 * array of size 11. The private constructor casts each slot to the parent's field type, stores the
 * binding on the root and requests a first rebind. No layout variables exist, so setVariable
 * stores nothing and executeBindings only clears the pending flag.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.belbevan.R;

public class DialogChangePhoneBindingImpl extends DialogChangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_rounded, 1);
        sViewsWithIds.put(R.id.ivC, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llNumber, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.spinNumber, 6);
        sViewsWithIds.put(R.id.vv, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.etCode, 9);
        // Slot order here decides the indexes cast below: for example, etCode is slot 9 and
        // etPhone slot 8, although the parent constructor takes etCode first.
        sViewsWithIds.put(R.id.tvChange, 10);
    }

    public DialogChangePhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogChangePhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order, so reordering either side
        // without the other would assign the wrong views.
        super(bindingComponent, root, 0
            , (com.belbevan.widget.CustomEditText) bindings[9]
            , (com.belbevan.widget.CustomEditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.AppCompatSpinner) bindings[6]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings report true until
                // executeBindings sets it back to 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
