/*
 * Fills the view fields of FragmentPlayerSongBinding from an inflated fragment_player_song tree
 * and tracks whether a rebind is pending. The public constructor runs mapBindings over seven slots
 * using the id table, and the private one casts each slot to its view class for the parent
 * constructor. Dirty flags guarded by this object's lock are set by invalidateAll and cleared by
 * executeBindings.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;

public class FragmentPlayerSongBindingImpl extends FragmentPlayerSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 6, and slot 0 is the root that becomes swipeBack, which gives the
        // size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_image, 1);
        sViewsWithIds.put(R.id.player_song_ll_lyrics, 2);
        sViewsWithIds.put(R.id.ll_download_view, 3);
        sViewsWithIds.put(R.id.fragment_player_ll_sub_control, 4);
        sViewsWithIds.put(R.id.player_song_name, 5);
        sViewsWithIds.put(R.id.player_artist_name, 6);
    }

    public FragmentPlayerSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 4 goes first as
        // fragmentPlayerLlSubControl and slot 0 goes last as swipeBack.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (CustomTextView) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (CustomTextView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's lookup tag before the binding is attached to it.
        this.swipeBack.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
