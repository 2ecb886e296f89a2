/*
 * Connects the views of the explore layout to FragmentExploreBinding. A static table gives each
 * view id a slot, and mapBindings fills an array of views from the inflated tree by that table.
 * The private constructor then casts each slot to its view type and passes the views to the
 * superclass. No variables or observable fields are bound, so the only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears, each under the object's
 * lock.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    /**
     * Set to null below, so mapBindings is told of no included layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array mapBindings returns. For example, R.id.adView goes
     * to slot 9, and the constructor casts bindings[9] to AdView. Slot 0 is absent because it
     * holds the root view, which the constructor reads as rlMain.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_data_found, 1);
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.ivRefresh, 4);
        sViewsWithIds.put(R.id.fragment_explore_tv_country, 5);
        sViewsWithIds.put(R.id.shimmer_view_container, 6);
        sViewsWithIds.put(R.id.rvS, 7);
        sViewsWithIds.put(R.id.swipeContainer, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.llVerifyEmail, 10);
        sViewsWithIds.put(R.id.fragment_explore_sv, 11);
        sViewsWithIds.put(R.id.tv_releases, 12);
        sViewsWithIds.put(R.id.rv_nr_list, 13);
        sViewsWithIds.put(R.id.tv_playlists, 14);
        sViewsWithIds.put(R.id.rv_pl_list, 15);
        sViewsWithIds.put(R.id.adView2, 16);
        sViewsWithIds.put(R.id.tv_tsongs, 17);
        sViewsWithIds.put(R.id.rv_ts_list, 18);
        sViewsWithIds.put(R.id.tv_mplaylists, 19);
        sViewsWithIds.put(R.id.rv_plm_list, 20);
        sViewsWithIds.put(R.id.tv_rplayed, 21);
        sViewsWithIds.put(R.id.rv_rp_list, 22);
        sViewsWithIds.put(R.id.fragment_explore_rv_play_list, 23);
        sViewsWithIds.put(R.id.ll_tv_more_artists, 24);
        sViewsWithIds.put(R.id.tv_more_artists, 25);
        sViewsWithIds.put(R.id.row_home_song_ll_more, 26);
        sViewsWithIds.put(R.id.fragment_explore_rv_artist, 27);
        sViewsWithIds.put(R.id.tv_more_albums, 28);
        sViewsWithIds.put(R.id.fr_explore_pv, 29);
    }

    /**
     * Passes 30 as the array size, one more than the highest slot (29) in sViewsWithIds; a new
     * entry with a higher slot would need this raised.
     */
    public FragmentExploreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments are matched by position, and many share
        // a type, so a slot moved to the wrong position still compiles. Each cast must match the
        // view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (com.google.android.gms.ads.AdView) bindings[16]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[29]
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (com.belbevan.widget.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[28]
            , (com.belbevan.widget.CustomTextView) bindings[25]
            , (com.belbevan.widget.CustomTextView) bindings[19]
            , (com.belbevan.widget.CustomTextView) bindings[1]
            , (com.belbevan.widget.CustomTextView) bindings[14]
            , (com.belbevan.widget.CustomTextView) bindings[12]
            , (com.belbevan.widget.CustomTextView) bindings[21]
            , (com.belbevan.widget.CustomTextView) bindings[17]
            );
        // Clears the tag the binding layer placed on the root to find it while mapping, so the
        // root no longer carries that marker.
        this.rlMain.setTag(null);
        // Registers this binding on the root view, so later lookups by view return this same
        // object.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind it schedules sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x1 rather than OR-ing it in, because one bit is the whole dirty state here. The
        // lock pairs with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards the writes. The result is true after invalidateAll
        // until executeBindings resets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value, and the value is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and any change reported here
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an invalidateAll arriving meanwhile
        // is not lost. No expression reads dirtyFlags afterwards, so a run only resets the state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
