/*
 * Builds the concrete binding for activity_favourites. A static table gives each view id a slot.
 * mapBindings walks the root once and fills a 47-slot array with the views it finds. The private
 * constructor then casts each slot into the matching field of ActivityFavouritesBinding. No
 * variables or observed fields are handled: setVariable stores nothing, onFieldChange reports no
 * change, and executeBindings only resets the dirty flag. invalidateAll sets that flag and
 * hasPendingBindings reads it, with both under the instance lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityFavouritesBindingImpl extends ActivityFavouritesBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots run from 1 to 46, and slot 0 is kept
     * for the root. Each id and each slot appears once.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and shared by every instance. Adding an entry also
        // means raising the 47 passed to mapBindings.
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
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.act_tv_artist_song_number, 12);
        sViewsWithIds.put(R.id.act_tv_artist_song_text, 13);
        sViewsWithIds.put(R.id.ll_button, 14);
        sViewsWithIds.put(R.id.player_stop, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.fragment_artist_iv_back_tmp, 17);
        sViewsWithIds.put(R.id.fragment_artist_iv_plus_tmp, 18);
        sViewsWithIds.put(R.id.fragment_artist_details_sv, 19);
        sViewsWithIds.put(R.id.rlSearch, 20);
        sViewsWithIds.put(R.id.edSearch, 21);
        sViewsWithIds.put(R.id.ivSearch, 22);
        sViewsWithIds.put(R.id.ivClear, 23);
        sViewsWithIds.put(R.id.shimmer_view_container, 24);
        sViewsWithIds.put(R.id.rvS, 25);
        sViewsWithIds.put(R.id.fr_rv_waiting_song_list, 26);
        sViewsWithIds.put(R.id.act_rv_all_song, 27);
        sViewsWithIds.put(R.id.tv_view_more, 28);
        sViewsWithIds.put(R.id.tv_no_data_found, 29);
        sViewsWithIds.put(R.id.fr_rv_artist_details_pv, 30);
        sViewsWithIds.put(R.id.fr_rv_artist_details_progress, 31);
        sViewsWithIds.put(R.id.activity_main_bottom_song, 32);
        sViewsWithIds.put(R.id.activity_main_bottom_seekbar, 33);
        sViewsWithIds.put(R.id.activity_bottom_main, 34);
        sViewsWithIds.put(R.id.vVv, 35);
        sViewsWithIds.put(R.id.activity_main_bottom_tmp, 36);
        sViewsWithIds.put(R.id.activity_main_bottom_image, 37);
        sViewsWithIds.put(R.id.activity_ll_bottom, 38);
        sViewsWithIds.put(R.id.activity_main_bottom_song_name, 39);
        sViewsWithIds.put(R.id.activity_main_bottom_artist_name, 40);
        sViewsWithIds.put(R.id.activity_main_bottom_like, 41);
        sViewsWithIds.put(R.id.activity_main_bottom_pv, 42);
        sViewsWithIds.put(R.id.activity_main_bottom_pause, 43);
        sViewsWithIds.put(R.id.ll_tabs, 44);
        sViewsWithIds.put(R.id.vDv, 45);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 46);
    }

    /**
     * 47 is the root's slot 0 plus the 46 id slots, 1 through 46. A slot of 47 or more would fall
     * outside the array. mapBindings returns the filled array, which the private constructor takes
     * apart.
     */
    public ActivityFavouritesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that view. For example, bindings[27] is
     * R.id.act_rv_all_song and becomes actRvAllSong. bindings[0] is the root and becomes
     * activityMain. A cast fails if the layout's view has a different class.
     */
    private ActivityFavouritesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (com.belbevan.widget.CustomTextView) bindings[12]
            , (com.belbevan.widget.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belbevan.widget.CustomTextView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (com.rey.material.widget.ProgressView) bindings[42]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (com.belbevan.widget.CustomTextView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.support.design.widget.TabLayout) bindings[46]
            , (com.belbevan.widget.NonSwipeableViewPager) bindings[1]
            , (com.belbevan.widget.CustomEditText) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[30]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (com.belbevan.widget.NonFocusingScrollView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[15]
            , (com.belbevan.widget.RoundedCornerLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[16]
            , (com.belbevan.widget.CustomTextView) bindings[29]
            , (com.belbevan.widget.CustomTextView) bindings[28]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[35]
            );
        // Clears the tag the root carried when mapBindings ran, so setRootTag can store this
        // binding there next.
        this.activityMain.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules a rebind. Until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * The flag is written under the instance lock because executeBindings reads and clears it
     * under the same lock. 0x1 is the only bit ever set here. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. For example, the flag is 0x1 right after construction, so
     * this returns true; after executeBindings it is 0, so this returns false. The field starts
     * with all bits set, so the check also holds before the first invalidateAll.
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
     * Returns true for any variableId without storing the value or marking anything dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always reports no change, so no field callback here ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flag inside the lock, so an invalidateAll that arrives meanwhile is
     * not lost. The copied value is not used to update any view.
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
