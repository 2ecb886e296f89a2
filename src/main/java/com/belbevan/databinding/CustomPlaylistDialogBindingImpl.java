/*
 * Concrete binding for custom_playlist_dialog. Eight view ids are assigned slots 1 to 8,
 * mapBindings fills a nine-slot array from the root view, and the private constructor casts those
 * slots into the superclass fields. The binding has no variables and observes no fields. Its only
 * state is mDirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class CustomPlaylistDialogBindingImpl extends CustomPlaylistDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_rounded, 1);
        sViewsWithIds.put(R.id.ivC, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.etPlaylist, 4);
        sViewsWithIds.put(R.id.tvChange, 5);
        sViewsWithIds.put(R.id.tvTitle2, 6);
        sViewsWithIds.put(R.id.rvPlaylist, 7);
        sViewsWithIds.put(R.id.tvNoData, 8);
    }

    // ============================================================
    // constructors

    public CustomPlaylistDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The nine slots hold the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomPlaylistDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // The order follows the superclass parameters. etPlaylist is bindings[4] because
        // R.id.etPlaylist went to slot 4, and rvPlaylist is bindings[7]. A cast that does not
        // match the layout's view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.belbevan.widget.CustomEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.belbevan.widget.CustomTextView) bindings[5]
            , (com.belbevan.widget.CustomTextView) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[6]
            );
        this.llMain.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones initializer to 0x1 and requests the first rebind.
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
        // Returns true for every id without storing the value.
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
