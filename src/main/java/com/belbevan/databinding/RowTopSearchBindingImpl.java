/*
 * Builds the binding for a top-search row, where every field is a plain view reference and nothing
 * is bound to data. A static table maps 13 view ids to slots 1 to 13, mapBindings fills a 14-slot
 * array with the root in slot 0, and the private constructor casts the slots into the parent's
 * parameter order. With no variables or observable fields, the dirty flag only tracks whether a
 * rebind has been requested.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class RowTopSearchBindingImpl extends RowTopSearchBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps the layout's view ids to their binding indices
    static {
        // Slot 0 is missing from this table because it is reserved for the root, listSongMain.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.rlTrack, 2);
        sViewsWithIds.put(R.id.row_popular_song_tv_image, 3);
        sViewsWithIds.put(R.id.imgD, 4);
        sViewsWithIds.put(R.id.row_popular_song_tv_title, 5);
        sViewsWithIds.put(R.id.row_popular_song_tv_artist, 6);
        sViewsWithIds.put(R.id.llr, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.rlArtist, 9);
        sViewsWithIds.put(R.id.row_popular_Artist_tv_image, 10);
        sViewsWithIds.put(R.id.row_type, 11);
        sViewsWithIds.put(R.id.row_popular_artist_tv_title, 12);
        sViewsWithIds.put(R.id.row_follower, 13);
    }

    public RowTopSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest index, 13, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RowTopSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's parameters. For example, bindings[4] (imgD)
        // goes first, bindings[1] (ivBg) goes second and bindings[0] (the root) goes fourth.
        // Reordering sViewsWithIds without updating these casts would put the wrong view, or the
        // wrong type, into a field.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (com.rey.material.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (com.rey.material.widget.RelativeLayout) bindings[9]
                , (com.rey.material.widget.RelativeLayout) bindings[2]
                , (com.belbevan.widget.CustomTextView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (com.belbevan.widget.CustomTextView) bindings[12]
                , (com.belbevan.widget.CustomTextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (com.belbevan.widget.CustomTextView) bindings[5]
                , (com.belbevan.widget.CustomTextView) bindings[11]
        );
        // Clears the layout tag on the root after mapBindings has read it. setRootTag then links
        // this binding to the root view.
        this.listSongMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a rebind requested during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
