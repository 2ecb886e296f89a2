/*
 * Wires the activity_genre layout to ActivityGenreBinding. The static table maps 41 view ids to
 * slots, mapBindings walks the inflated tree once to fill a 42-slot array, and the private
 * constructor casts each slot into the parent's constructor. After construction the binding marks
 * itself dirty and requests a rebind. No variables are handled and no fields are observed, so
 * executeBindings only clears the dirty flags, and hasPendingBindings is true just between
 * invalidateAll and that pass. invalidateAll, hasPendingBindings and executeBindings touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityGenreBindingImpl extends ActivityGenreBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this class binds no included layouts.
        sIncludes = null;
        // Each key is a view id and each value is its slot in the bindings array. For example, rcl
        // maps to 8, so bindings[8] becomes the rcl field. Slot 0 is not listed because it holds
        // the layout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_vp, 1);
        sViewsWithIds.put(R.id.fragment_artist_details_main, 2);
        sViewsWithIds.put(R.id.fragment_artist_details_appbar, 3);
        sViewsWithIds.put(R.id.fragment_artist_iv_plus, 4);
        sViewsWithIds.put(R.id.fragment_artist_iv_back, 5);
        sViewsWithIds.put(R.id.fragment_artist_iv_song_image, 6);
        sViewsWithIds.put(R.id.shimmer_view_img, 7);
        sViewsWithIds.put(R.id.rcl, 8);
        sViewsWithIds.put(R.id.fragment_artist_details_tmp_song_image, 9);
        sViewsWithIds.put(R.id.fragment_artist_details_artist_name, 10);
        sViewsWithIds.put(R.id.ll_button, 11);
        sViewsWithIds.put(R.id.player_suffle, 12);
        sViewsWithIds.put(R.id.player_stop, 13);
        sViewsWithIds.put(R.id.img_share, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.fragment_artist_iv_back_tmp, 16);
        sViewsWithIds.put(R.id.fragment_artist_iv_plus_tmp, 17);
        sViewsWithIds.put(R.id.fragment_artist_details_sv, 18);
        sViewsWithIds.put(R.id.shimmer_view_container, 19);
        sViewsWithIds.put(R.id.rvS, 20);
        sViewsWithIds.put(R.id.adView, 21);
        sViewsWithIds.put(R.id.act_rv_all_song, 22);
        sViewsWithIds.put(R.id.tv_view_more, 23);
        sViewsWithIds.put(R.id.tv_no_data_found, 24);
        sViewsWithIds.put(R.id.fr_rv_artist_details_pv, 25);
        sViewsWithIds.put(R.id.fr_rv_artist_details_progress, 26);
        sViewsWithIds.put(R.id.activity_main_bottom_song, 27);
        sViewsWithIds.put(R.id.activity_main_bottom_seekbar, 28);
        sViewsWithIds.put(R.id.activity_bottom_main, 29);
        sViewsWithIds.put(R.id.vVv, 30);
        sViewsWithIds.put(R.id.activity_main_bottom_tmp, 31);
        sViewsWithIds.put(R.id.activity_main_bottom_image, 32);
        sViewsWithIds.put(R.id.activity_ll_bottom, 33);
        sViewsWithIds.put(R.id.activity_main_bottom_song_name, 34);
        sViewsWithIds.put(R.id.activity_main_bottom_artist_name, 35);
        sViewsWithIds.put(R.id.activity_main_bottom_like, 36);
        sViewsWithIds.put(R.id.activity_main_bottom_pv, 37);
        sViewsWithIds.put(R.id.activity_main_bottom_pause, 38);
        sViewsWithIds.put(R.id.ll_tabs, 39);
        sViewsWithIds.put(R.id.vDv, 40);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 41);
    }

    public ActivityGenreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one slot for the root plus the 41 id entries; a size at or below the largest
        // index, 41, would leave mapped slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityGenreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then each slot cast to the type of the matching parent
        // parameter, in the parent's order. A slot holding a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belbevan.widget.CustomTextView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (com.rey.material.widget.ProgressView) bindings[37]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.belbevan.widget.CustomTextView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.support.design.widget.TabLayout) bindings[41]
            , (com.belbevan.widget.NonSwipeableViewPager) bindings[1]
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[25]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (com.belbevan.widget.NonFocusingScrollView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.belbevan.widget.RoundedCornerLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[15]
            , (com.belbevan.widget.CustomTextView) bindings[24]
            , (com.belbevan.widget.CustomTextView) bindings[23]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[30]
            );
        // Clears the tag that marked the root for mapping, which leaves the tag free for other
        // use.
        this.activityMain.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame, or merges with a pass that is already
        // pending.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from invalidateAll until executeBindings resets it; the constructor's own
            // invalidateAll therefore leaves it non-zero at first.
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
        // With zero observed fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. An invalidateAll that arrives after the
        // reset keeps its bit set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
