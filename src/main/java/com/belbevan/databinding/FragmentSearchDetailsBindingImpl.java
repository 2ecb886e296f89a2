/*
 * Binds the search-details layout to typed view references. The constructor walks the inflated
 * tree once with mapBindings, which fills a ten-slot array: slot 0 is the root LinearLayout, and
 * slots 1 to 9 come from the id table in the static block. It then passes those views to the
 * superclass in its parameter order. Construction ends by marking the binding dirty and requesting
 * a rebind, and executeBindings only resets that flag.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;

public class FragmentSearchDetailsBindingImpl extends FragmentSearchDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id is mapped to the array slot that mapBindings writes its view into. These slot
        // numbers must match the indices read in the private constructor, or the wrong view
        // reaches a cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_search_ll_header, 1);
        sViewsWithIds.put(R.id.fragment_search_ed, 2);
        sViewsWithIds.put(R.id.fragment_search_progress, 3);
        sViewsWithIds.put(R.id.search_parent, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.search_recent, 7);
        sViewsWithIds.put(R.id.search_recent_clear, 8);
        sViewsWithIds.put(R.id.rv_recent, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSearchDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 is the nine registered ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSearchDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.belbevan.widget.CustomEditText) bindings[2]
                , (LinearLayout) bindings[1]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
                , (RecyclerView) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (TabLayout) bindings[5]
                , (ViewPager) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts at -1L, but invalidateAll overwrites it with 1, so the first rebind sees
        // exactly one dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reading and clearing the flag under the lock that invalidateAll also uses means a
        // concurrent invalidation is never lost: it either lands before the reset or sets the flag
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
