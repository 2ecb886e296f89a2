/*
 * Connects the close view (R.id.act_close) to PremiumPlanActivity.backPress through a debouncing
 * click listener, and removes that listener again in unbind.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumPlanActivity_ViewBinding implements Unbinder {
  private PremiumPlanActivity target;

  private View view2131230733;

  @UiThread
  public PremiumPlanActivity_ViewBinding(PremiumPlanActivity target) {
    // Uses the window's decor view as the root, so the close view is searched in the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumPlanActivity_ViewBinding(final PremiumPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_close, "method 'backPress'");
    // Kept so unbind can detach the listener later.
    view2131230733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230733.setOnClickListener(null);
    view2131230733 = null;
  }
}
