/*
 * Builds the binding for a playlist song row, where every field is a plain view reference and
 * nothing is bound to data. The static table gives each view id a slot, mapBindings fills a
 * 10-slot array from the inflated tree, and the private constructor casts each slot into the
 * parent's constructor. Slot 0 is the layout root and becomes listSongMain. The layout declares no
 * variables and no observable fields, so the dirty flag only records whether a rebind has been
 * requested.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class RowSongsUserPlaylistBindingImpl extends RowSongsUserPlaylistBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps the layout's view ids to their binding indices
    static {
        // Slot 0 is left out of this table because it always holds the root view. Ids 1 to 9 plus
        // the root make the 10 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_popular_song_tv_image, 1);
        sViewsWithIds.put(R.id.imgD, 2);
        sViewsWithIds.put(R.id.row_popular_song_tv_title, 3);
        sViewsWithIds.put(R.id.row_popular_song_tv_artist, 4);
        sViewsWithIds.put(R.id.llr, 5);
        sViewsWithIds.put(R.id.llm, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.llc, 8);
        sViewsWithIds.put(R.id.ivCancel, 9);
    }

    public RowSongsUserPlaylistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest index in sViewsWithIds, because the root
        // uses slot 0. Adding a tenth id means raising it to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RowSongsUserPlaylistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked. The arguments follow the
        // parent constructor's parameter order, not slot order: bindings[2] (imgD) comes first and
        // the root, bindings[0], comes fourth.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (com.rey.material.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (com.belbevan.widget.CustomTextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.belbevan.widget.CustomTextView) bindings[3]
        );
        // Clears the layout tag that mapBindings read from the root. setRootTag then attaches this
        // binding to the root view.
        this.listSongMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, because there are no variables that would need bits of
            // their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, the id is not checked and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered because localFieldCount is 0, so this never reports a change.
        return false;
    }

    /**
     * The field initializer runs after super returns, and the constructor's invalidateAll then
     * replaces this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the same lock that invalidateAll takes. A
            // request that arrives during this pass therefore keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
