/*
 * Connects AdvertisementFragment's close icon to its onBackPress method through a debouncing click
 * listener, which drops rapid repeat taps. unbind() detaches that listener and may run only once:
 * a second call finds target null and throws IllegalStateException.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class AdvertisementFragment_ViewBinding implements Unbinder {
  private AdvertisementFragment target;

  private View view2131230994;

  @UiThread
  public AdvertisementFragment_ViewBinding(final AdvertisementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if frg_adv_iv_close is absent from the layout, naming onBackPress in
    // the message.
    view = Utils.findRequiredView(source, R.id.frg_adv_iv_close, "method 'onBackPress'");
    view2131230994 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the view's reference to the fragment.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
  }
}
