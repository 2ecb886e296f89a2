/*
 * Hooks three OtpActivity views to their handlers: the back icon to onBackPress, the change-email
 * row to changeEmail and the resend row to resend. Each view is found under the given root, which
 * defaults to the window's decor view, and gets a debounced listener. The views are kept in fields
 * so unbind can remove the listeners and release them.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  private View view7f0b002b;

  private View view7f0b0060;

  private View view7f0b006a;

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
    view7f0b002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeEmail, "method 'changeEmail'");
    view7f0b0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
    // resend also runs from onCreate, so a tap here sends another code request, and its response
    // replaces the expected code.
    view = Utils.findRequiredView(source, R.id.llResend, "method 'resend'");
    view7f0b006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b002b.setOnClickListener(null);
    view7f0b002b = null;
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
    view7f0b006a.setOnClickListener(null);
    view7f0b006a = null;
  }
}
