/*
 * Maps the three views with ids in activity_premium_plan into a four-slot array, with the root
 * LinearLayout at slot 0 held privately as rootLayout, and passes slots 1 to 3 to
 * ActivityPremiumPlanBinding by position. Its binding cycle keeps only mDirtyFlags under
 * synchronized(this): invalidateAll sets the flag and schedules a pass, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityPremiumPlanBindingImpl extends ActivityPremiumPlanBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here is read by number in the constructor. For example, R.id.vp_plan maps to 3
        // and is cast to ViewPager from bindings[3].
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.act_close, 2);
        sViewsWithIds.put(R.id.vp_plan, 3);
    }
    /**
     * The root is kept private because the parent declares no field for it. Callers reach it
     * through getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPremiumPlanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot (3) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumPlanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The view tags have already been read by mapBindings, so the root's tag is cleared before
        // setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones initial value and leaves a pass pending until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the same lock as invalidateAll, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
