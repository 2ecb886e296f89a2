/*
 * Builds the fields of FragmentSearchBinding from an inflated fragment_search tree and tracks
 * pending rebinds. The static table assigns slots 1 to 28 to view ids, and mapBindings walks the
 * tree into a 29-entry array with the root at slot 0. The private constructor then casts every
 * slot into the parent constructor. Afterwards invalidateAll and executeBindings share the dirty
 * flags under this object's lock: the first sets the flags and requests a rebind, and the second
 * clears them.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here decide which array entry each view lands in. For example,
        // R.id.fr_search_pv maps to 28, the last slot, and bindings[28] becomes frSearchPv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.tvHome, 2);
        sViewsWithIds.put(R.id.ivRefresh, 3);
        sViewsWithIds.put(R.id.rlSearch, 4);
        sViewsWithIds.put(R.id.edSearch, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.fragment_search_ll_header, 8);
        sViewsWithIds.put(R.id.fragment_search_ed, 9);
        sViewsWithIds.put(R.id.fragment_search_progress, 10);
        sViewsWithIds.put(R.id.search_parent, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.search_recent, 14);
        sViewsWithIds.put(R.id.tvRecent, 15);
        sViewsWithIds.put(R.id.ivBg, 16);
        sViewsWithIds.put(R.id.rv_recent, 17);
        sViewsWithIds.put(R.id.search_recent_clear, 18);
        sViewsWithIds.put(R.id.search_genres, 19);
        sViewsWithIds.put(R.id.tvGenre, 20);
        sViewsWithIds.put(R.id.rvGenre, 21);
        sViewsWithIds.put(R.id.swipeContainer, 22);
        sViewsWithIds.put(R.id.tv_no_data_found, 23);
        sViewsWithIds.put(R.id.search_scroll_view, 24);
        sViewsWithIds.put(R.id.fragment_search_rl, 25);
        sViewsWithIds.put(R.id.fragment_search_rv_search, 26);
        sViewsWithIds.put(R.id.fragment_search_tv_msg, 27);
        sViewsWithIds.put(R.id.fr_search_pv, 28);
    }

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 covers slots 0 to 28; slot 0 is the root that becomes fragmentSearchMain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order. bindings[5]
        // (edSearch) comes first and bindings[13] (viewpager) last. Slot 16 is cast to a plain
        // View to match the type of ivBg. A cast that disagrees with the layout's view class
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[5]
            , (AVLoadingIndicatorView) bindings[28]
            , (CustomTextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (AVLoadingIndicatorView) bindings[10]
            , (RelativeLayout) bindings[25]
            , (RecyclerView) bindings[26]
            , (CustomTextView) bindings[27]
            , (View) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[17]
            , (NestedScrollView) bindings[19]
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[14]
            , (CustomTextView) bindings[18]
            , (NestedScrollView) bindings[24]
            , (SwipeRefreshLayout) bindings[22]
            , (TabLayout) bindings[12]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[15]
            , (ViewPager) bindings[13]
            );
        // Clears the root's lookup tag, then setRootTag stores this binding on root so a later
        // bind on that view returns this instance.
        this.fragmentSearchMain.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all flag bits, narrowing them to 0x1 and
        // scheduling the first executeBindings.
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
        // Returns true until executeBindings clears the flags. Right after construction it returns
        // true because of the 0x1 left by invalidateAll.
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
        // Takes and zeroes the flags under the lock that invalidateAll also holds, so an
        // invalidation on another thread is not lost between the read and the reset.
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
