/*
 * Wires ResetPasswordActivity's layout: it fills the four @BindView fields with the required views
 * by id and type, and attaches debouncing click listeners that call resend, reset and onBackPress.
 * Each clicked view is kept in a field so unbind can detach its listener, and unbind also clears
 * the activity's view fields.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131231396;

  private View view2131231397;

  private View view2131230792;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is not in the layout or the view is not of the
    // requested type, so each of these four views must exist.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", CustomEditText.class);
    target.etnp = Utils.findRequiredViewAsType(source, R.id.etnp, "field 'etnp'", CustomEditText.class);
    target.etCp = Utils.findRequiredViewAsType(source, R.id.etCp, "field 'etCp'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "method 'resend'");
    view2131231396 = view;
    // The debouncing listener keeps rapid repeat taps from running resend several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'reset'");
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    // The back arrow calls onBackPress, which in turn runs the normal back handling.
    view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is cleared, so its view fields can
    // still be nulled below.
    ResetPasswordActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from keeping its views after unbinding.
    target.tvHeader = null;
    target.etCode = null;
    target.etnp = null;
    target.etCp = null;

    // Each saved view has its listener removed before the reference is dropped.
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
