/*
 * Concrete binding for row_new_releases. mapBindings fills an eleven-slot array from the root and
 * the ten ids in sViewsWithIds. The private constructor casts each slot into the parent's
 * parameter order, then tags the root and marks the binding dirty. No data is bound, so
 * executeBindings only resets mDirtyFlags, which invalidateAll and hasPendingBindings read and
 * write under the same lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class RowNewReleasesBindingImpl extends RowNewReleasesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots run in layout order, while the constructor passes them in field order. For example,
    // R.id.tvLabel is slot 6, so bindings[6] becomes tvLabel, the ninth view argument. Slot 0 is
    // the root rowSliderImg, which needs no entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rcTrack, 1);
    sViewsWithIds.put(R.id.iv_album_image, 2);
    sViewsWithIds.put(R.id.player_download, 3);
    sViewsWithIds.put(R.id.tv_song_name, 4);
    sViewsWithIds.put(R.id.tv_artist_name, 5);
    sViewsWithIds.put(R.id.tvLabel, 6);
    sViewsWithIds.put(R.id.rcOther, 7);
    sViewsWithIds.put(R.id.ivOther, 8);
    sViewsWithIds.put(R.id.tvLabelother, 9);
    sViewsWithIds.put(R.id.llAd, 10);
  }

  public RowNewReleasesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RowNewReleasesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (com.belbevan.widget.RoundedCornerLayoutNew) bindings[7]
        , (com.belbevan.widget.RoundedCornerLayoutNew) bindings[1]
        , (com.rey.material.widget.LinearLayout) bindings[0]
        , (com.belbevan.widget.CustomTextView) bindings[5]
        , (com.belbevan.widget.CustomTextView) bindings[6]
        , (com.belbevan.widget.CustomTextView) bindings[9]
        , (com.belbevan.widget.CustomTextView) bindings[4]
        );
    // rowSliderImg is the root, so its tag is cleared before setRootTag attaches this binding.
    this.rowSliderImg.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and requests a rebind.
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
        // Any nonzero flag means a rebind is still owed.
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
        // Read and reset under one lock, so an invalidateAll arriving concurrently either precedes
        // the copy or sets the flag again afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * Every bit set from field initialization until the constructor's invalidateAll narrows it to
   * 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
