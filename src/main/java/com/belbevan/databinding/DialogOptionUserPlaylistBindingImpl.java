/*
 * Turns an inflated user-playlist options dialog into a filled binding. mapBindings sizes its
 * array to 12, places the root in slot 0 and each of the eleven id-listed views in its mapped
 * slot. The private constructor then casts the slots into the parent's twelve fields. The
 * remaining overrides manage a single dirty flag, since the layout declares no variables or
 * observable fields.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.belbevan.R;

public class DialogOptionUserPlaylistBindingImpl extends DialogOptionUserPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The resource id ll_rounded and the field llRounded are linked only by slot 1 here and
        // bindings[1] in the cast below.
        sViewsWithIds.put(R.id.ll_rounded, 1);
        sViewsWithIds.put(R.id.ivC, 2);
        sViewsWithIds.put(R.id.llPlayNext, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.tvPlayNext, 5);
        sViewsWithIds.put(R.id.llDeletePlaylist, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
        sViewsWithIds.put(R.id.llRenamePlaylist, 9);
        sViewsWithIds.put(R.id.ivRename, 10);
        sViewsWithIds.put(R.id.tvRename, 11);
    }

    public DialogOptionUserPlaylistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogOptionUserPlaylistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching parent parameter: for example, ivDelete takes
        // slot 7 and llDeletePlaylist slot 6, as set in the static block.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[5]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            );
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
