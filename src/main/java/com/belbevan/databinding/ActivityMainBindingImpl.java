/*
 * Binds the main activity layout's views into typed references and keeps the rebind bookkeeping
 * for a layout with no bound variables. A static table gives each view id a slot number. The
 * public constructor asks mapBindings to fill an array of views by those slots, casts each slot to
 * its widget type, and passes the views to the superclass constructor. It then clears the
 * activityMain tag, registers this binding on the root and schedules a first rebind.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, and each reads or
 * writes it only while holding the lock on this.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to turn into child bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. The slots run
        // from 1 to 16 with no gaps; slot 0 is not listed and is read as activityMain.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_vp, 1);
        sViewsWithIds.put(R.id.activity_main_bottom_song, 2);
        sViewsWithIds.put(R.id.activity_main_bottom_seekbar, 3);
        sViewsWithIds.put(R.id.activity_bottom_main, 4);
        sViewsWithIds.put(R.id.vVv, 5);
        sViewsWithIds.put(R.id.activity_main_bottom_tmp, 6);
        sViewsWithIds.put(R.id.activity_main_bottom_image, 7);
        sViewsWithIds.put(R.id.activity_ll_bottom, 8);
        sViewsWithIds.put(R.id.activity_main_bottom_song_name, 9);
        sViewsWithIds.put(R.id.activity_main_bottom_artist_name, 10);
        sViewsWithIds.put(R.id.activity_main_bottom_like, 11);
        sViewsWithIds.put(R.id.activity_main_bottom_pv, 12);
        sViewsWithIds.put(R.id.activity_main_bottom_pause, 13);
        sViewsWithIds.put(R.id.ll_tabs, 14);
        sViewsWithIds.put(R.id.vDv, 15);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 16);
    }

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the length of the bindings array. It must be at least one more than the
        // highest slot (16), so that every entry fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type of one slot, and the arguments must follow the superclass
        // constructor's parameter order. The 0 is the number of observed local fields, which
        // matches onFieldChange watching none.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belbevan.widget.CustomTextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.rey.material.widget.ProgressView) bindings[12]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.belbevan.widget.CustomTextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[16]
            , (com.belbevan.widget.NonSwipeableViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            );
        // Clears the tag that was left on this view, so that later getTag calls on it start empty.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used here; any nonzero value counts as a pending rebind.
            mDirtyFlags = 0x1L;
        }
        // Asks the binding to run executeBindings later rather than right away.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so that an invalidateAll running at the same
        // time is not lost. After that there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
