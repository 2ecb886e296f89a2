/*
 * Uses ButterKnife to connect PhoneOTPActivity's back button to onBackPress and its resend link to
 * resend, keeping each view so unbind can detach it. The constructor looks views up by id, so the
 * content view must already be set.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneOTPActivity_ViewBinding implements Unbinder {
  private PhoneOTPActivity target;

  private View activityLoginIvBack;

  private View llResend;

  @UiThread
  public PhoneOTPActivity_ViewBinding(PhoneOTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneOTPActivity_ViewBinding(final PhoneOTPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
    activityLoginIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.llResend, "method 'resend'");
    llResend = view;
    // The listener is debounced, so a quick double tap starts only one resend.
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
    // A second unbind throws; target is nulled first so repeats are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activityLoginIvBack.setOnClickListener(null);
    activityLoginIvBack = null;
    llResend.setOnClickListener(null);
    llResend = null;
  }
}
