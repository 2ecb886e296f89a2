/*
 * Concrete binding for activity_login_email. It finds the layout's views by id in one pass over
 * the tree, hands them to the parent constructor, and tracks whether a rebind is pending.
 * Construction first maps the views, then tags the root so the binding can be found from it, and
 * last marks the binding dirty and requests a rebind. executeBindings sets no view values, so a
 * rebind only clears the dirty flag.
 */
package com.belbevan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public class ActivityLoginEmailBindingImpl extends ActivityLoginEmailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root. For example, R.id.act_login_ed_email goes to slot 9, and the constructor passes
   * bindings[9] on as actLoginEdEmail.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlTop, 1);
    sViewsWithIds.put(R.id.activity_login_iv_back, 2);
    sViewsWithIds.put(R.id.tvHeader, 3);
    sViewsWithIds.put(R.id.llCountry, 4);
    sViewsWithIds.put(R.id.spinNumber, 5);
    sViewsWithIds.put(R.id.llNumber, 6);
    sViewsWithIds.put(R.id.tvNumber, 7);
    sViewsWithIds.put(R.id.act_login_phone_email, 8);
    sViewsWithIds.put(R.id.act_login_ed_email, 9);
    sViewsWithIds.put(R.id.act_login_ed_password, 10);
    sViewsWithIds.put(R.id.btnLoginCLick, 11);
    sViewsWithIds.put(R.id.btnLogin, 12);
    sViewsWithIds.put(R.id.llForget, 13);
    sViewsWithIds.put(R.id.act_login_tv_forget_paasword, 14);
  }

  public ActivityLoginEmailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: the root in slot 0 plus the 14 ids registered in slots 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityLoginEmailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belbevan.widget.CustomEditText) bindings[9]
        , (com.belbevan.widget.CustomEditText) bindings[10]
        , (com.belbevan.widget.CustomEditText) bindings[8]
        , (com.belbevan.widget.CustomTextView) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.belbevan.widget.CustomTextView) bindings[12]
        , (com.rey.material.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.rey.material.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.support.v7.widget.AppCompatSpinner) bindings[5]
        , (com.belbevan.widget.CustomTextView) bindings[3]
        , (com.belbevan.widget.CustomTextView) bindings[7]
        );
    // Clears the tag on the root, which mapBindings used to place it in slot 0. setRootTag then
    // stores this binding on the root view.
    this.activityMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending. Only bit 1 is ever set here, because
        // nothing else is tracked.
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
      // Reads and clears the flags under the same lock as invalidateAll, so a dirty mark set
      // during the call is either read here or kept for the next pass. The read value is not used
      // after this.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
