/*
 * Connects the five tap targets in the welcome layout to WelcomeActivity's click methods, and
 * detaches them again in unbind. The constructor finds each view under the given root and keeps a
 * reference so that unbind can clear its listener. unbind may run only once per instance; a second
 * call throws.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewFb;

  private View viewPhone;

  private View viewGoogle;

  private View viewOtherOptions;

  private View viewSkip;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.act_ll_fb, "method 'fbClick'");
    viewFb = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, which keeps a double tap from
    // starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_ll_phone, "method 'phoneClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_ll_ggl, "method 'gglClick'");
    viewGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gglClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.otherOptions, "method 'ooClick'");
    viewOtherOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ooClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSkip, "method 'onSkipClick'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the binding as released, which is why a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewGoogle.setOnClickListener(null);
    viewGoogle = null;
    viewOtherOptions.setOnClickListener(null);
    viewOtherOptions = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
