/*
 * Concrete binding for the recent-play row. Six view ids map to slots 1 to 6 of the mapBindings
 * array, and the root in slot 0 is itself the parent's listSongMain field, so no separate root
 * field is kept. The constructor casts each slot and passes them in the parent's parameter order.
 * With no variables or observables, the only state is mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings under this object's lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class RowRecentPlayBindingImpl extends RowRecentPlayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.row_popular_song_tv_image, 1);
    sViewsWithIds.put(R.id.imgD, 2);
    sViewsWithIds.put(R.id.row_popular_song_tv_title, 3);
    sViewsWithIds.put(R.id.row_popular_song_tv_artist, 4);
    sViewsWithIds.put(R.id.llr, 5);
    sViewsWithIds.put(R.id.iv_more, 6);
  }

  public RowRecentPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowRecentPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes in as listSongMain; the others are ordered to match the parent's parameters, not
    // their slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (com.rey.material.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (com.belbevan.widget.CustomTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.belbevan.widget.CustomTextView) bindings[3]
        );
    // The tag is cleared through the field because the root has no other handle in this class.
    this.listSongMain.setTag(null);
    setRootTag(root);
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
