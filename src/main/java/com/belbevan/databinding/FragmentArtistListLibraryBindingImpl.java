/*
 * Fills FragmentArtistListLibraryBinding from an inflated layout by mapping nine view ids to array
 * slots, with the root LinearLayout in slot 0. mapBindings walks the root once and stores each
 * view it finds in its slot. The private constructor then casts each slot to the field type and
 * passes them in the superclass's parameter order, which differs from slot order. Dirty flags are
 * set at construction and cleared by executeBindings, and no variable or observed field feeds
 * them.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class FragmentArtistListLibraryBindingImpl extends FragmentArtistListLibraryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These numbers decide which array index each view lands in. For example, fr_rv_artist_list
    // maps to 6, so bindings[6] becomes frRvArtistList below. Changing a number here requires the
    // matching cast below to change with it.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlHeader, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvHome, 3);
    sViewsWithIds.put(R.id.shimmer_view_container, 4);
    sViewsWithIds.put(R.id.rvS, 5);
    sViewsWithIds.put(R.id.fr_rv_artist_list, 6);
    sViewsWithIds.put(R.id.fragment_artist_no_data_found, 7);
    sViewsWithIds.put(R.id.fr_rv_artist_progress, 8);
    sViewsWithIds.put(R.id.fr_rv_artist_pv, 9);
  }

  public FragmentArtistListLibraryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: slot 0 for the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentArtistListLibraryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
        , (com.belbevan.widget.CustomTextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (com.belbevan.widget.CustomTextView) bindings[3]
        );
    this.llMain.setTag(null);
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
