/*
 * Builds the concrete binding for activity_player_list. A static table gives each view id a slot
 * from 1 to 50. mapBindings walks the inflated tree once to fill a 51-entry array, with slot 0
 * holding the root LinearLayout, and the private constructor passes those slots to the parent in
 * its parameter order. The binding stores no variables and observes no fields, so the only shared
 * state is mDirtyFlags, guarded by synchronized(this). invalidateAll sets that flag,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityPlayerListBindingImpl extends ActivityPlayerListBinding {

    /**
     * A null sIncludes means no included layouts are mapped, so mapBindings resolves views by id
     * alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This table maps each resource id to its slot in the bindings array. The constructor reads
     * the slots by number, so changing a slot here requires the same change to the matching cast
     * below. For example, R.id.act_rv_all_song maps to 29 and is read as bindings[29] for
     * actRvAllSong.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is absent from this table. The constructor reads slot 0 as activityMain, the
        // root.
        sViewsWithIds.put(R.id.activity_main_vp, 1);
        sViewsWithIds.put(R.id.fragment_artist_details_main, 2);
        sViewsWithIds.put(R.id.fragment_artist_details_appbar, 3);
        sViewsWithIds.put(R.id.fragment_artist_iv_plus, 4);
        sViewsWithIds.put(R.id.fragment_artist_iv_back, 5);
        sViewsWithIds.put(R.id.fragment_artist_iv_song_image, 6);
        sViewsWithIds.put(R.id.shimmer_view_img, 7);
        sViewsWithIds.put(R.id.fragment_artist_details_tmp_song_image, 8);
        sViewsWithIds.put(R.id.fragment_artist_details_artist_name, 9);
        sViewsWithIds.put(R.id.ll, 10);
        sViewsWithIds.put(R.id.fragment_artist_details_tv_plays_number, 11);
        sViewsWithIds.put(R.id.fragment_artist_details_tv_followers, 12);
        sViewsWithIds.put(R.id.tv_des, 13);
        sViewsWithIds.put(R.id.fragment_artist_details_tv_number, 14);
        sViewsWithIds.put(R.id.fragment_artist_details_tv_plays, 15);
        sViewsWithIds.put(R.id.fragment_artist_details_tv_like, 16);
        sViewsWithIds.put(R.id.ll_button, 17);
        sViewsWithIds.put(R.id.player_suffle, 18);
        sViewsWithIds.put(R.id.player_stop, 19);
        sViewsWithIds.put(R.id.img_share, 20);
        sViewsWithIds.put(R.id.fragment_artist_details_artist_desc, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.fragment_artist_iv_back_tmp, 23);
        sViewsWithIds.put(R.id.fragment_artist_iv_plus_tmp, 24);
        sViewsWithIds.put(R.id.fragment_artist_details_sv, 25);
        sViewsWithIds.put(R.id.shimmer_view_container, 26);
        sViewsWithIds.put(R.id.rvS, 27);
        sViewsWithIds.put(R.id.adView, 28);
        sViewsWithIds.put(R.id.act_rv_all_song, 29);
        sViewsWithIds.put(R.id.tv_view_more, 30);
        sViewsWithIds.put(R.id.tv_no_data_found, 31);
        sViewsWithIds.put(R.id.fr_rv_artist_details_pv, 32);
        sViewsWithIds.put(R.id.fr_rv_artist_details_progress, 33);
        sViewsWithIds.put(R.id.tv_more_artists, 34);
        sViewsWithIds.put(R.id.fragment_explore_rv_artist, 35);
        sViewsWithIds.put(R.id.activity_main_bottom_song, 36);
        sViewsWithIds.put(R.id.activity_main_bottom_seekbar, 37);
        sViewsWithIds.put(R.id.activity_bottom_main, 38);
        sViewsWithIds.put(R.id.vVv, 39);
        sViewsWithIds.put(R.id.activity_main_bottom_tmp, 40);
        sViewsWithIds.put(R.id.activity_main_bottom_image, 41);
        sViewsWithIds.put(R.id.activity_ll_bottom, 42);
        sViewsWithIds.put(R.id.activity_main_bottom_song_name, 43);
        sViewsWithIds.put(R.id.activity_main_bottom_artist_name, 44);
        sViewsWithIds.put(R.id.activity_main_bottom_like, 45);
        sViewsWithIds.put(R.id.activity_main_bottom_pv, 46);
        sViewsWithIds.put(R.id.activity_main_bottom_pause, 47);
        sViewsWithIds.put(R.id.ll_tabs, 48);
        sViewsWithIds.put(R.id.vDv, 49);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 50);
    }

    /**
     * 51 is one more than the highest slot (50), so the array has room for the root at 0 and every
     * table entry. mapBindings runs inside the this(...) argument because Java requires this() or
     * super() to come first, so the array must exist before the parent constructor call.
     */
    public ActivityPlayerListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange only returns false.
        // Each cast throws ClassCastException if the view found at that slot has a different type.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belbevan.widget.CustomTextView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (com.rey.material.widget.ProgressView) bindings[46]
            , (android.widget.SeekBar) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (com.belbevan.widget.CustomTextView) bindings[43]
            , (android.widget.ImageView) bindings[40]
            , (android.support.design.widget.TabLayout) bindings[50]
            , (com.belbevan.widget.NonSwipeableViewPager) bindings[1]
            , (com.google.android.gms.ads.AdView) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[32]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[21]
            , (com.belbevan.widget.CustomTextView) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (com.belbevan.widget.NonFocusingScrollView) bindings[25]
            , (com.belbevan.widget.CircleImageView) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[12]
            , (com.belbevan.widget.CustomTextView) bindings[16]
            , (com.belbevan.widget.CustomTextView) bindings[14]
            , (com.belbevan.widget.CustomTextView) bindings[15]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[22]
            , (com.belbevan.widget.CustomTextView) bindings[13]
            , (com.belbevan.widget.CustomTextView) bindings[34]
            , (com.belbevan.widget.CustomTextView) bindings[31]
            , (com.belbevan.widget.CustomTextView) bindings[30]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[39]
            );
        // mapBindings has already read the view tags, so the root view's tag is reset to null
        // before setRootTag attaches this binding to root.
        this.activityMain.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags all ones once super(...) returns. This call
        // replaces that value with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used. Any non-zero value counts as a pending pass.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass rather than running it inline.
        requestRebind();
    }

    /**
     * Returns true between invalidateAll and the next executeBindings. For example, right after
     * construction it reads 0x1 and returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With 0 local fields no observable is registered, so every call falls to default and returns
     * false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Reads and clears mDirtyFlags under the same lock as invalidateAll. A later invalidateAll
     * marks the binding pending again, while hasPendingBindings returns false until then.
     */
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
