/*
 * Binds an album-detail layout that declares no variables or observable fields, so its only job is
 * to find the layout's views once and hand them to its abstract parent as typed references. The
 * static table maps each view id to a slot in a 44-entry array that mapBindings fills from the
 * root, and the private constructor casts each slot to its widget type and passes it up. The
 * dirty-flag methods follow the binding library's rebind cycle, but with nothing to bind,
 * executeBindings only resets the flags.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAlbumDetailBindingImpl extends ActivityAlbumDetailBinding  {

    /**
     * No included layouts are used, so this stays null and mapBindings has nothing to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared by every instance and filled once in the static block below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array; the ids take slots 1 to 43
        // and slot 0 is left for the root view, which is why the array has 44 entries and
        // bindings[0] is cast to LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbevan.R.id.activity_main_vp, 1);
        sViewsWithIds.put(com.belbevan.R.id.appbar, 2);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_iv_plus, 3);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_iv_back, 4);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_iv_album_image, 5);
        sViewsWithIds.put(com.belbevan.R.id.shimmer_view_img, 6);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_iv_tmp_album_image, 7);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_album_name, 8);
        sViewsWithIds.put(com.belbevan.R.id.ll, 9);
        sViewsWithIds.put(com.belbevan.R.id.act_tv_artist_song_number, 10);
        sViewsWithIds.put(com.belbevan.R.id.act_tv_artist_song_text, 11);
        sViewsWithIds.put(com.belbevan.R.id.act_album_details_tv_like, 12);
        sViewsWithIds.put(com.belbevan.R.id.ll_button, 13);
        sViewsWithIds.put(com.belbevan.R.id.player_suffle, 14);
        sViewsWithIds.put(com.belbevan.R.id.player_stop, 15);
        sViewsWithIds.put(com.belbevan.R.id.img_share, 16);
        sViewsWithIds.put(com.belbevan.R.id.toolbar, 17);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_iv_back_tmp, 18);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_iv_plus_tmp, 19);
        sViewsWithIds.put(com.belbevan.R.id.fragment_artist_details_sv, 20);
        sViewsWithIds.put(com.belbevan.R.id.shimmer_view_container, 21);
        sViewsWithIds.put(com.belbevan.R.id.rvS, 22);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_album_no_data_found, 23);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_rv_album_song, 24);
        sViewsWithIds.put(com.belbevan.R.id.fr_rv_artist_details_pv, 25);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_tv_more_album, 26);
        sViewsWithIds.put(com.belbevan.R.id.fragment_album_details_more_albums, 27);
        sViewsWithIds.put(com.belbevan.R.id.fr_rv_artist_details_progress, 28);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_song, 29);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_seekbar, 30);
        sViewsWithIds.put(com.belbevan.R.id.activity_bottom_main, 31);
        sViewsWithIds.put(com.belbevan.R.id.vVv, 32);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_tmp, 33);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_image, 34);
        sViewsWithIds.put(com.belbevan.R.id.activity_ll_bottom, 35);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_song_name, 36);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_artist_name, 37);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_like, 38);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_pv, 39);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_bottom_pause, 40);
        sViewsWithIds.put(com.belbevan.R.id.ll_tabs, 41);
        sViewsWithIds.put(com.belbevan.R.id.vDv, 42);
        sViewsWithIds.put(com.belbevan.R.id.activity_main_tab_layout, 43);
    }

    public ActivityAlbumDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the slot array; the size 44
        // must exceed the largest slot number in sViewsWithIds, so adding a view at slot 44 means
        // raising it to 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange handling none; each cast must agree with the widget type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.belbevan.widget.CustomTextView) bindings[12]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belbevan.widget.CustomTextView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (com.rey.material.widget.ProgressView) bindings[39]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (com.belbevan.widget.CustomTextView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.support.design.widget.TabLayout) bindings[43]
            , (com.belbevan.widget.NonSwipeableViewPager) bindings[1]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[25]
            , (com.belbevan.widget.CustomTextView) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (com.belbevan.widget.CircleImageView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (com.belbevan.widget.CustomTextView) bindings[26]
            , (com.belbevan.widget.NonFocusingScrollView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[17]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[32]
            );
        // Clearing the tag on the root container removes the marker that mapBindings reads,
        // leaving the view's tag free for other code.
        this.activityMain.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Starts with the dirty bit set so that the first pass through executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also reads and clears under the same
        // monitor.
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses and marks a full rebind;
                // requestRebind then schedules executeBindings instead of running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due; once executeBindings zeroes the flags this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no localFieldId arrives, so the empty switch falls
        // through and reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags as one step under the lock, so a change flagged while this
        // runs is kept for the next pass; there are no expressions to apply after the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
