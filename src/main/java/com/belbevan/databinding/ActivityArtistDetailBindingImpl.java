/*
 * Binds the view tree of one layout to typed view references and evaluates no binding expressions.
 * A static table maps each view id to a slot in an array that mapBindings fills while walking the
 * tree under root. The private constructor casts each slot and passes it to the superclass, then
 * tags the root and queues a first bind pass. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under the object's lock: a pass is queued, reported as
 * pending, then cleared when executeBindings runs.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

/**
 * Its only work is resolving views, since it declares no variables or observed fields, so every
 * bind pass has nothing to update.
 */
public class ActivityArtistDetailBindingImpl extends ActivityArtistDetailBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags, so mapBindings has
     * no nested bindings to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below. Keys are view ids and values are slot indexes in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run from 1 to 55 with no gaps or repeats, and slot 0 is left for the root view,
        // which is why mapBindings is asked for 56 slots. Adding an id here means raising that
        // count and adding a matching cast in the private constructor.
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
        sViewsWithIds.put(R.id.fragment_artist_details_tv_follow, 16);
        sViewsWithIds.put(R.id.ll_button, 17);
        sViewsWithIds.put(R.id.player_suffle, 18);
        sViewsWithIds.put(R.id.player_stop, 19);
        sViewsWithIds.put(R.id.img_share, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.fragment_artist_iv_back_tmp, 22);
        sViewsWithIds.put(R.id.fragment_artist_iv_plus_tmp, 23);
        sViewsWithIds.put(R.id.fragment_artist_details_sv, 24);
        sViewsWithIds.put(R.id.shimmer_view_container, 25);
        sViewsWithIds.put(R.id.rvS, 26);
        sViewsWithIds.put(R.id.tv_latest_releases, 27);
        sViewsWithIds.put(R.id.act_tv_more, 28);
        sViewsWithIds.put(R.id.act_rv_popular_song, 29);
        sViewsWithIds.put(R.id.tv_all_releases, 30);
        sViewsWithIds.put(R.id.adView, 31);
        sViewsWithIds.put(R.id.act_rv_all_song, 32);
        sViewsWithIds.put(R.id.tv_view_more, 33);
        sViewsWithIds.put(R.id.tv_no_data_found, 34);
        sViewsWithIds.put(R.id.fr_rv_artist_details_pv, 35);
        sViewsWithIds.put(R.id.fr_rv_artist_details_progress, 36);
        sViewsWithIds.put(R.id.tvAlbums, 37);
        sViewsWithIds.put(R.id.rvAlbums, 38);
        sViewsWithIds.put(R.id.tv_about_label, 39);
        sViewsWithIds.put(R.id.tv_about, 40);
        sViewsWithIds.put(R.id.activity_main_bottom_song, 41);
        sViewsWithIds.put(R.id.activity_main_bottom_seekbar, 42);
        sViewsWithIds.put(R.id.activity_bottom_main, 43);
        sViewsWithIds.put(R.id.vVv, 44);
        sViewsWithIds.put(R.id.activity_main_bottom_tmp, 45);
        sViewsWithIds.put(R.id.activity_main_bottom_image, 46);
        sViewsWithIds.put(R.id.activity_ll_bottom, 47);
        sViewsWithIds.put(R.id.activity_main_bottom_song_name, 48);
        sViewsWithIds.put(R.id.activity_main_bottom_artist_name, 49);
        sViewsWithIds.put(R.id.activity_main_bottom_like, 50);
        sViewsWithIds.put(R.id.activity_main_bottom_pv, 51);
        sViewsWithIds.put(R.id.activity_main_bottom_pause, 52);
        sViewsWithIds.put(R.id.ll_tabs, 53);
        sViewsWithIds.put(R.id.vDv, 54);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 55);
    }

    public ActivityArtistDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be resolved before the superclass constructor runs, so the array is built
        // here and handed to the private constructor. For example, activity_main_vp maps to slot
        // 1, and the private constructor casts bindings[1] to NonSwipeableViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private ActivityArtistDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which agrees with onFieldChange tracking
        // none. Each cast must match the real class of the view with that id, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[32]
                , (android.support.v7.widget.RecyclerView) bindings[29]
                , (com.belbevan.widget.CustomTextView) bindings[28]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[0]
                , (com.belbevan.widget.CustomTextView) bindings[49]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[52]
                , (com.rey.material.widget.ProgressView) bindings[51]
                , (android.widget.SeekBar) bindings[42]
                , (android.widget.LinearLayout) bindings[41]
                , (com.belbevan.widget.CustomTextView) bindings[48]
                , (android.widget.ImageView) bindings[45]
                , (android.support.design.widget.TabLayout) bindings[55]
                , (com.belbevan.widget.NonSwipeableViewPager) bindings[1]
                , (com.google.android.gms.ads.AdView) bindings[31]
                , (android.widget.LinearLayout) bindings[36]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[35]
                , (android.support.design.widget.AppBarLayout) bindings[3]
                , (com.belbevan.widget.CustomTextView) bindings[9]
                , (android.support.design.widget.CoordinatorLayout) bindings[2]
                , (com.belbevan.widget.NonFocusingScrollView) bindings[24]
                , (com.belbevan.widget.CircleImageView) bindings[8]
                , (com.belbevan.widget.CustomTextView) bindings[16]
                , (com.belbevan.widget.CustomTextView) bindings[12]
                , (com.belbevan.widget.CustomTextView) bindings[14]
                , (com.belbevan.widget.CustomTextView) bindings[15]
                , (com.belbevan.widget.CustomTextView) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[23]
                , (com.belbevan.widget.CircleImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.support.v7.widget.RecyclerView) bindings[38]
                , (android.support.v7.widget.RecyclerView) bindings[26]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (android.support.v7.widget.Toolbar) bindings[21]
                , (com.belbevan.widget.CustomTextView) bindings[40]
                , (com.belbevan.widget.CustomTextView) bindings[39]
                , (com.belbevan.widget.CustomTextView) bindings[37]
                , (com.belbevan.widget.CustomTextView) bindings[30]
                , (com.belbevan.widget.CustomTextView) bindings[13]
                , (com.belbevan.widget.CustomTextView) bindings[27]
                , (com.belbevan.widget.CustomTextView) bindings[34]
                , (com.belbevan.widget.CustomTextView) bindings[33]
                , (android.view.View) bindings[54]
                , (android.view.View) bindings[44]
        );
        // Clears the tag on the root view (slot 0) before setRootTag stores this binding on root.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with every bit set, so hasPendingBindings is already true before
            // this call. Here it is narrowed to the single bit 0x1, which is still nonzero.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // flag written on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true is returned for
     * every input.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing observable is registered, since the field count given to the superclass is 0, so no
     * change notification can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so hasPendingBindings stays false until
        // invalidateAll sets a bit again. No view is written, because there are no expressions to
        // evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
