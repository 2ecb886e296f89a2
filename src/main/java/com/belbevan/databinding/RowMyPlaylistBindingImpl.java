/*
 * Concrete binding for row_my_playlist. It collects the layout's views into a six-slot array
 * through mapBindings and passes five of them to the parent constructor. It keeps the framework
 * LinearLayout root privately in mboundView0. After construction the binding is marked dirty.
 * Since nothing is bound to data, executeBindings only resets mDirtyFlags, which invalidateAll and
 * hasPendingBindings also share under the object's lock.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class RowMyPlaylistBindingImpl extends RowMyPlaylistBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // R.id.list_main gets slot 1, which the private constructor passes as listMain. Slot 0 is the
    // outer root, which has no public field and is kept in mboundView0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.list_main, 1);
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.count, 4);
    sViewsWithIds.put(R.id.llAdd, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RowMyPlaylistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RowMyPlaylistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belbevan.widget.CustomTextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.rey.material.widget.LinearLayout) bindings[1]
        , (com.rey.material.widget.LinearLayout) bindings[5]
        , (com.belbevan.widget.CustomTextView) bindings[3]
        );
    // The root is cast to the framework LinearLayout, unlike listMain and llAdd, which use the
    // material class.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags from its all-ones start to 0x1, so hasPendingBindings is true until the
    // next executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under lock so hasPendingBindings and executeBindings never see a half-done
        // update.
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
        // Taking and clearing the flags together means a concurrent invalidateAll either lands
        // before the copy or sets the flag again afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits set until the constructor's invalidateAll runs. Any nonzero value makes
   * hasPendingBindings true.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
