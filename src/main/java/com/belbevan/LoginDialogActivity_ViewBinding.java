/*
 * Binds a click on the act_ll_phone view to LoginDialogActivity.phoneClick through a debouncing
 * listener, which drops a click that arrives while an earlier one is still being handled. unbind
 * removes the listener and drops both references so the activity can be released; it may be called
 * only once.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginDialogActivity_ViewBinding implements Unbinder {
  private LoginDialogActivity target;

  private View view2131230741;

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
    // Uses the window's decor view as the root in which required views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialogActivity_ViewBinding(final LoginDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_ll_phone, "method 'phoneClick'");
    view2131230741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230741.setOnClickListener(null);
    view2131230741 = null;
  }
}
