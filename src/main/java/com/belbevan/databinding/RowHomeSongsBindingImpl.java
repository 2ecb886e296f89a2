/*
 * Concrete binding for row_home_songs: it finds the layout's views, hands them to the abstract
 * parent and tracks whether a rebind is pending. The public constructor has mapBindings build an
 * Object array indexed by the slots in sViewsWithIds, with slot 0 for the root, then delegates to
 * the private constructor. That constructor casts each slot, tags the root and invalidates the
 * binding. No variables or observed fields exist, so a rebind only clears mDirtyFlags under the
 * object's lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevan.R;

public class RowHomeSongsBindingImpl extends RowHomeSongsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its array slot. For example, R.id.llAd goes to slot 4, which the
    // private constructor casts and passes as llAd. Slot 0 is reserved for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.row_home_song_tv, 1);
    sViewsWithIds.put(R.id.row_home_song_ll_more, 2);
    sViewsWithIds.put(R.id.row_home_song_rv, 3);
    sViewsWithIds.put(R.id.llAd, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RowHomeSongsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 5: the root plus the four ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RowHomeSongsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.rey.material.widget.LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (com.belbevan.widget.CustomTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; 0x1L marks a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings use when writing, so the
        // answer reflects the last finished update.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing in one synchronized block means a concurrent invalidateAll either
        // lands before the copy or sets the flag again afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set. Field initializers run right after the superclass constructor
   * returns, so the constructor's invalidateAll then narrows this to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
