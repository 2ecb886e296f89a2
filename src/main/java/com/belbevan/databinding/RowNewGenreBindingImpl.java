/*
 * Concrete binding for row_new_genre. The layout's own root is llGenre, so no separate root field
 * is kept. mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the image. The
 * constructor clears the root's tag, attaches this binding and marks it dirty. With no variables,
 * rebinding only resets mDirtyFlags.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class RowNewGenreBindingImpl extends RowNewGenreBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only imgGenre needs an id entry (slot 1). llGenre is the root and takes slot 0 without one.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imgGenre, 1);
  }

  public RowNewGenreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: root llGenre and imgGenre.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RowNewGenreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.rey.material.widget.LinearLayout) bindings[0]
        );
    // llGenre is the root, so its tag is cleared before setRootTag attaches this binding.
    this.llGenre.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from its all-ones start to 0x1 and asks for a rebind.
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
        // Copy and reset happen under one lock, so an invalidateAll racing with this call is never
        // lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * Every bit set until the constructor's invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
