/*
 * Concrete binding for activity_lyrics. It maps the layout's views into an array in one pass over
 * the tree, passes each slot, cast to its type, to the parent constructor, and keeps a dirty flag
 * for the rebind cycle. The constructor's order matters: it maps the views, clears the root's tag,
 * stores the binding on the root, and then marks the binding dirty and requests a rebind.
 * executeBindings writes no view values, so each rebind only resets the flag.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityLyricsBindingImpl extends ActivityLyricsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives each view id a slot in the mapped array, with slot 0 kept for the root. For example,
   * R.id.activity_main_bottom_seekbar goes to slot 13, and the constructor passes bindings[13] on
   * as activityMainBottomSeekbar.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.activity_iv_bg_top, 1);
    sViewsWithIds.put(R.id.activity_iv_close, 2);
    sViewsWithIds.put(R.id.rci, 3);
    sViewsWithIds.put(R.id.activity_main_top_image, 4);
    sViewsWithIds.put(R.id.activity_ll_top, 5);
    sViewsWithIds.put(R.id.activity_main_top_song_name, 6);
    sViewsWithIds.put(R.id.activity_main_top_artist_name, 7);
    sViewsWithIds.put(R.id.icMore, 8);
    sViewsWithIds.put(R.id.vv, 9);
    sViewsWithIds.put(R.id.activity_main_tv_lyrics, 10);
    sViewsWithIds.put(R.id.activity_main_pv, 11);
    sViewsWithIds.put(R.id.activity_main_bottom_song, 12);
    sViewsWithIds.put(R.id.activity_main_bottom_seekbar, 13);
    sViewsWithIds.put(R.id.activity_bottom_main, 14);
    sViewsWithIds.put(R.id.activity_main_bottom_tmp, 15);
    sViewsWithIds.put(R.id.activity_main_bottom_image, 16);
    sViewsWithIds.put(R.id.activity_ll_bottom, 17);
    sViewsWithIds.put(R.id.activity_main_bottom_song_name, 18);
    sViewsWithIds.put(R.id.activity_main_bottom_artist_name, 19);
    sViewsWithIds.put(R.id.activity_main_bottom_like, 20);
    sViewsWithIds.put(R.id.activity_main_bottom_pv, 21);
    sViewsWithIds.put(R.id.activity_main_bottom_pause, 22);
  }

  public ActivityLyricsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array size: the root plus the 22 ids put in slots 1 to 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityLyricsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's field order, not slot order. This is why the
    // list starts with bindings[14] for activityBottomMain and uses bindings[0], the root, for
    // activityIvBg.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[5]
        , (com.belbevan.widget.CustomTextView) bindings[19]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[22]
        , (com.rey.material.widget.ProgressView) bindings[21]
        , (android.widget.SeekBar) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (com.belbevan.widget.CustomTextView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
        , (com.belbevan.widget.CustomTextView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (com.belbevan.widget.CustomTextView) bindings[6]
        , (com.belbevan.widget.CustomTextView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (com.belbevan.widget.RoundedCornerLayout) bindings[3]
        , (android.view.View) bindings[9]
        );
    // Clears the tag that mapBindings used to place the root in slot 0, before setRootTag stores
    // this binding on the root.
    this.activityIvBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single tracked bit. Any nonzero value makes hasPendingBindings return true
        // until executeBindings runs.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swaps the flags to 0 under the lock that invalidateAll also takes, so a dirty mark made
      // during the call is either read here or kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
