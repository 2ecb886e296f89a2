/*
 * Builds the concrete song-row binding. mapBindings fills a seven-slot array with the root
 * LinearLayout at slot 0 and six id-registered views at slots 1 to 6. The constructor casts these
 * into the superclass fields and keeps the root in a private field. It then flags itself dirty and
 * requests a rebind; executeBindings only clears the flag.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.belbevan.R;

public class ListSongBindingImpl extends ListSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Registration numbers must match the bindings[] indices in the constructor. For example,
        // iv_More is registered as 6 and read as bindings[6] into the com.rey.material ImageView
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_song_main, 1);
        sViewsWithIds.put(R.id.civ_image, 2);
        sViewsWithIds.put(R.id.row_popular_song_tv_image, 3);
        sViewsWithIds.put(R.id.tv_song_name, 4);
        sViewsWithIds.put(R.id.tv_artist_name, 5);
        sViewsWithIds.put(R.id.iv_More, 6);
    }

    /**
     * The root LinearLayout from slot 0, held here because the superclass has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six registered ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.belbevan.widget.RoundedCornerLayout) bindings[2]
                , (com.rey.material.widget.ImageView) bindings[6]
                , (com.rey.material.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.belbevan.widget.CustomTextView) bindings[5]
                , (com.belbevan.widget.CustomTextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
