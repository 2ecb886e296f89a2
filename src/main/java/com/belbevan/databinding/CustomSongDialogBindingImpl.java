/*
 * Builds the dialog binding by mapping the inflated view tree into a 26-slot array: slot 0 is the
 * root, and slots 1 to 25 hold the views whose ids sViewsWithIds lists. The private constructor
 * hands each slot to the matching field of CustomSongDialogBinding, then tags the root with this
 * binding and requests a first rebind. With no variables to bind, the dirty-flag word only tracks
 * whether a rebind is pending.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class CustomSongDialogBindingImpl extends CustomSongDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The numbers here are the indexes the constructor reads, so changing one means changing the
    // matching cast below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_rounded, 1);
    sViewsWithIds.put(R.id.ivC, 2);
    sViewsWithIds.put(R.id.act_iv_song_image, 3);
    sViewsWithIds.put(R.id.act_tv_song_name, 4);
    sViewsWithIds.put(R.id.act_tv_artist_name, 5);
    sViewsWithIds.put(R.id.llPlayNext, 6);
    sViewsWithIds.put(R.id.ivPlay, 7);
    sViewsWithIds.put(R.id.tvPlayNext, 8);
    sViewsWithIds.put(R.id.llAddToQueue, 9);
    sViewsWithIds.put(R.id.ivAdq, 10);
    sViewsWithIds.put(R.id.tvAddToQ, 11);
    sViewsWithIds.put(R.id.ll_add_playlist, 12);
    sViewsWithIds.put(R.id.imgAdtp, 13);
    sViewsWithIds.put(R.id.act_tv_add_playlist, 14);
    sViewsWithIds.put(R.id.act_ll_like, 15);
    sViewsWithIds.put(R.id.act_iv_like, 16);
    sViewsWithIds.put(R.id.act_tv_like, 17);
    sViewsWithIds.put(R.id.ll_play_download, 18);
    sViewsWithIds.put(R.id.ivD, 19);
    sViewsWithIds.put(R.id.tvD, 20);
    sViewsWithIds.put(R.id.act_ll_share, 21);
    sViewsWithIds.put(R.id.ivShare, 22);
    sViewsWithIds.put(R.id.tvShare, 23);
    sViewsWithIds.put(R.id.act_ll_go_artist, 24);
    sViewsWithIds.put(R.id.tvArtist, 25);
  }

  public CustomSongDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 covers slot 0 for the root and slots 1 to 25 from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private CustomSongDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so the slot numbers jump around.
    // actIvLike comes first from slot 16 because act_iv_like was put at 16, and actIvSongImage
    // comes next from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (com.rey.material.widget.LinearLayout) bindings[24]
        , (com.rey.material.widget.LinearLayout) bindings[15]
        , (com.rey.material.widget.LinearLayout) bindings[21]
        , (com.belbevan.widget.CustomTextView) bindings[14]
        , (com.belbevan.widget.CustomTextView) bindings[5]
        , (com.belbevan.widget.CustomTextView) bindings[17]
        , (com.belbevan.widget.CustomTextView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[22]
        , (com.rey.material.widget.LinearLayout) bindings[12]
        , (com.rey.material.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[0]
        , (com.rey.material.widget.LinearLayout) bindings[18]
        , (com.rey.material.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (com.belbevan.widget.CustomTextView) bindings[11]
        , (com.belbevan.widget.CustomTextView) bindings[25]
        , (com.belbevan.widget.CustomTextView) bindings[20]
        , (com.belbevan.widget.CustomTextView) bindings[8]
        , (com.belbevan.widget.CustomTextView) bindings[23]
        );
    // llMain is slot 0, the root itself, so its tag is cleared through the field instead of
    // through a separate root reference.
    this.llMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero flags mean pending, and 1 marks a full rebind.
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
        // Reading and clearing in one locked step means hasPendingBindings turns false once this
        // runs.
        mDirtyFlags = 0;
    }
  }
  /**
   * Set to all bits at field initialization, then lowered to 1 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
