/*
 * Wires two clicks on the phone-login screen to LoginPhoneActivity: the login button calls
 * continueLogin and the back icon calls onBackPress. The constructor finds both views and attaches
 * debounced listeners, keeping the views in fields so unbind can detach them.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View view7f0b006d;

  private View view7f0b002b;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.btnLoginCLick, "method 'continueLogin'");
    view7f0b006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
    view7f0b002b = view;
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
    // A second unbind finds target already null and throws instead of touching view fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b006d.setOnClickListener(null);
    view7f0b006d = null;
    view7f0b002b.setOnClickListener(null);
    view7f0b002b = null;
  }
}
