/*
 * Builds the concrete binding for the suggestion layout. The constructor lets mapBindings walk the
 * tree once into a twenty-slot array, where slot 0 is the root and slots 1 to 19 are the ids
 * registered in the static block, then casts each slot into the superclass fields. The root is
 * held in the inherited activityMain field itself, not in a private field. Construction ends by
 * setting a dirty flag and requesting a rebind, and executeBindings only clears that flag.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belbevan.R;

public class FragmentSuggestionBindingImpl extends FragmentSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the contract with the constructor's casts. For example,
        // adView3 is registered as 5 and read back as bindings[5] for the third AdView parameter.
        // Shifting an entry without updating its cast passes a mismatched view or throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.tvHome, 2);
        sViewsWithIds.put(R.id.ivRefresh, 3);
        sViewsWithIds.put(R.id.swipeContainer, 4);
        sViewsWithIds.put(R.id.adView3, 5);
        sViewsWithIds.put(R.id.tv_no_data_found, 6);
        sViewsWithIds.put(R.id.suggested_scroll_view, 7);
        sViewsWithIds.put(R.id.tvSongs, 8);
        sViewsWithIds.put(R.id.rvSongs, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.tvPlaylist, 11);
        sViewsWithIds.put(R.id.rvPlaylist, 12);
        sViewsWithIds.put(R.id.tvViewMoreP, 13);
        sViewsWithIds.put(R.id.adView2, 14);
        sViewsWithIds.put(R.id.fragment_explore_rv_play_list, 15);
        sViewsWithIds.put(R.id.tv_more_artists, 16);
        sViewsWithIds.put(R.id.fragment_explore_rv_artist, 17);
        sViewsWithIds.put(R.id.advertisement, 18);
        sViewsWithIds.put(R.id.fr_suggested_pv, 19);
    }

    private long mDirtyFlags = -1L;

    public FragmentSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 20 is the 19 registered ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (com.google.android.gms.ads.AdView) bindings[10]
                , (com.google.android.gms.ads.AdView) bindings[14]
                , (com.google.android.gms.ads.AdView) bindings[5]
                , (android.widget.ImageView) bindings[18]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[19]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[9]
                , (NestedScrollView) bindings[7]
                , (SwipeRefreshLayout) bindings[4]
                , (com.belbevan.widget.CustomTextView) bindings[2]
                , (com.belbevan.widget.CustomTextView) bindings[16]
                , (com.belbevan.widget.CustomTextView) bindings[6]
                , (com.belbevan.widget.CustomTextView) bindings[11]
                , (com.belbevan.widget.CustomTextView) bindings[8]
                , (com.belbevan.widget.CustomTextView) bindings[13]
        );
        // Clears the tag that mapBindings read on the root view; setRootTag then associates this
        // binding with the root.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1L with 1, leaving one dirty bit that hasPendingBindings
            // reports until executeBindings clears it.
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
        // Swapping the flag to zero inside the lock pairs with invalidateAll. An invalidation that
        // races with this pass is either consumed here or leaves the flag set for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
