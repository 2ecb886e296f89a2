/*
 * Connects the views of the play-list library layout to typed fields and tracks whether a rebind
 * is pending. The static id table gives each view id a slot number, mapBindings fills an 11-slot
 * array from the inflated tree, and the private constructor casts each slot and passes it to the
 * parent constructor. After that, invalidateAll sets the dirty flags and calls requestRebind,
 * which leads to executeBindings, which here only clears the flags. Both sides read and write the
 * flags under this object's lock.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NoPaddingCardView;
import com.wang.avi.AVLoadingIndicatorView;

public class FragmentPlayListLibraryBindingImpl extends FragmentPlayListLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. The highest slot is 10, so
        // mapBindings is asked for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.fragment_more_song_list_parent, 2);
        sViewsWithIds.put(R.id.fragment_playlist_iv_back, 3);
        sViewsWithIds.put(R.id.fr_tv_play_list, 4);
        sViewsWithIds.put(R.id.fragment_create_playlist, 5);
        sViewsWithIds.put(R.id.fr_rv_artist_pv, 6);
        sViewsWithIds.put(R.id.fragment_like_tv_no_data_found, 7);
        sViewsWithIds.put(R.id.fr_swipe_to_refresh, 8);
        sViewsWithIds.put(R.id.fr_rv_play_list, 9);
        sViewsWithIds.put(R.id.fr_rv_artist_progress, 10);
    }

    public FragmentPlayListLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange is never given a field to
        // handle. Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. For example, slot 3 (fragment_playlist_iv_back) is cast to the
        // com.rey.material ImageView, not to android.widget.ImageView.
        super(bindingComponent, root, 0
            , (NoPaddingCardView) bindings[1]
            , (LinearLayout) bindings[10]
            , (AVLoadingIndicatorView) bindings[6]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[8]
            , (CustomTextView) bindings[4]
            , (ImageView) bindings[5]
            , (CustomTextView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (com.rey.material.widget.ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on root, so later bind lookups on that view return this instance.
        this.llMain.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit by this point. This call narrows
        // them to 0x1 and schedules the first pass.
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
        // Reads and zeroes the flags under the same lock that invalidateAll uses. A concurrent
        // invalidation therefore either lands before the read or survives afterwards as a new
        // nonzero value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all 64 bits set. The constructor replaces this with 0x1 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
