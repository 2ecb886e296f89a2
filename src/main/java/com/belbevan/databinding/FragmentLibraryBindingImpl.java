/*
 * Fills the fields of FragmentLibraryBinding from the inflated fragment_library view tree. A
 * static table assigns each view id a slot from 1 to 35, and mapBindings collects the matching
 * views into a 36-slot array. The private constructor casts each slot and hands the views to the
 * superclass in its parameter order. Nothing is bound from variables or observables, so the dirty
 * flag is the only state, set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under the object's lock.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {

    /**
     * Null, so mapBindings gets no included layouts for this tree.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are positions in the array mapBindings returns. For example, R.id.adView maps
     * to 30, and the constructor passes bindings[30] as the adView argument of
     * FragmentLibraryBinding. Slot 0 is not listed because it holds the root, read as
     * activityMain.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_library_setting, 1);
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.ivRefresh, 4);
        sViewsWithIds.put(R.id.act_tv_premium_account, 5);
        sViewsWithIds.put(R.id.frg_library_swipe_refresh, 6);
        sViewsWithIds.put(R.id.lib_scroll_view, 7);
        sViewsWithIds.put(R.id.ll_downloads, 8);
        sViewsWithIds.put(R.id.img_dwnld, 9);
        sViewsWithIds.put(R.id.tvCnt, 10);
        sViewsWithIds.put(R.id.tv_dwnld, 11);
        sViewsWithIds.put(R.id.ll_fav, 12);
        sViewsWithIds.put(R.id.img_fav, 13);
        sViewsWithIds.put(R.id.tv_fav, 14);
        sViewsWithIds.put(R.id.ll_artist, 15);
        sViewsWithIds.put(R.id.img_artist, 16);
        sViewsWithIds.put(R.id.tv_artist, 17);
        sViewsWithIds.put(R.id.ll_playlist, 18);
        sViewsWithIds.put(R.id.img_playist, 19);
        sViewsWithIds.put(R.id.tv_playlist, 20);
        sViewsWithIds.put(R.id.fragment_library_rl_download, 21);
        sViewsWithIds.put(R.id.fragment_library_rl_like, 22);
        sViewsWithIds.put(R.id.fragment_library_rl_album, 23);
        sViewsWithIds.put(R.id.fragment_library_rl_play_list, 24);
        sViewsWithIds.put(R.id.customTextView2, 25);
        sViewsWithIds.put(R.id.imageView2, 26);
        sViewsWithIds.put(R.id.fragment_library_rl_artist, 27);
        sViewsWithIds.put(R.id.llGuest, 28);
        sViewsWithIds.put(R.id.llSignUpLogin, 29);
        sViewsWithIds.put(R.id.adView, 30);
        sViewsWithIds.put(R.id.tv_mplaylist, 31);
        sViewsWithIds.put(R.id.rvPlaylist, 32);
        sViewsWithIds.put(R.id.tvViewMoreP, 33);
        sViewsWithIds.put(R.id.act_tv_recentPlay_song, 34);
        sViewsWithIds.put(R.id.act_rv_popular_song, 35);
    }

    /**
     * 36 is one more than the highest slot, 35. A new table entry at slot 36 would need this size
     * raised as well, or it would not fit in the array.
     */
    public FragmentLibraryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each cast must match the layout's view class.
        // Slots 21 to 24 and 27 are rey material RelativeLayouts while slot 2 is
        // android.widget.RelativeLayout. Slot 1 is a rey ImageView while slots 4, 9, 13, 16, 19
        // and 26 are android.widget.ImageView. A mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (com.belbevan.widget.CustomTextView) bindings[5]
            , (com.belbevan.widget.CustomTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.gms.ads.AdView) bindings[30]
            , (com.belbevan.widget.CustomTextView) bindings[25]
            , (com.rey.material.widget.RelativeLayout) bindings[23]
            , (com.rey.material.widget.RelativeLayout) bindings[27]
            , (com.rey.material.widget.RelativeLayout) bindings[21]
            , (com.rey.material.widget.RelativeLayout) bindings[22]
            , (com.rey.material.widget.RelativeLayout) bindings[24]
            , (com.rey.material.widget.ImageView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (com.belbevan.widget.NonFocusingScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (com.rey.material.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            , (com.belbevan.widget.CustomTextView) bindings[17]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            , (com.belbevan.widget.CustomTextView) bindings[14]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[31]
            , (com.belbevan.widget.CustomTextView) bindings[20]
            , (com.belbevan.widget.CustomTextView) bindings[33]
            );
        // Removes the marker tag the binding layer set on the root for mapping.
        this.activityMain.setTag(null);
        // Attaches this binding to the root view so a later bind on that view finds it.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind scheduled, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises this write with the read-and-clear in executeBindings. The plain
        // assignment is enough because only one bit is ever used.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read, so a flag set on another thread under the same lock is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. Nothing uses dirtyFlags afterwards,
        // so a run just clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
