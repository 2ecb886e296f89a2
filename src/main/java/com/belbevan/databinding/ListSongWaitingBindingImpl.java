/*
 * Builds the concrete waiting-song binding. mapBindings fills a seven-slot array whose slot 0 is
 * the root and whose slots 1 to 6 are the ids in the static block. The constructor casts these
 * into the superclass fields, with the root going to listSongMain. It then marks itself dirty and
 * requests a rebind, and executeBindings only consumes the dirty flag.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ListSongWaitingBindingImpl extends ListSongWaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // civ_image is slot 1 here but slot 2 in the plain song row, because that layout registers
        // an extra view first. Indices are specific to each layout and must match the casts in
        // this constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.civ_image, 1);
        sViewsWithIds.put(R.id.row_popular_song_tv_image, 2);
        sViewsWithIds.put(R.id.tv_song_name, 3);
        sViewsWithIds.put(R.id.tv_artist_name, 4);
        sViewsWithIds.put(R.id.iv_More, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    private long mDirtyFlags = -1L;

    public ListSongWaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six registered ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListSongWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.belbevan.widget.RoundedCornerLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (com.white.progressview.HorizontalProgressView) bindings[6]
                , (com.belbevan.widget.CircleImageView) bindings[2]
                , (com.belbevan.widget.CustomTextView) bindings[4]
                , (com.belbevan.widget.CustomTextView) bindings[3]
        );
        // The root is the superclass's listSongMain, so its tag is cleared through that field
        // before setRootTag associates this binding with root.
        this.listSongMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag under the lock shared with invalidateAll means a concurrent
            // invalidation is never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
