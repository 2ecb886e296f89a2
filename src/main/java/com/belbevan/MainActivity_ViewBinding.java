/*
 * Connects four bottom-bar views of MainActivity to its click handlers: the tmp view calls
 * bottomclick2, the bottom main view calls bottomclick, the like view calls bottomLike and the
 * pause view calls redPause. The constructor finds each view once, gives it a debounced listener
 * that forwards to the activity, and stores it so unbind can remove the listener and drop the
 * reference. Binding order differs from field order but has no effect, because each view is
 * handled on its own.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0b0033;

  private View view7f0b0034;

  private View view7f0b0035;

  private View view7f0b0036;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_tmp, "method 'bottomclick2'");
    view7f0b0036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bottom_main, "method 'bottomclick'");
    view7f0b0033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_like, "method 'bottomLike'");
    view7f0b0034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_pause, "method 'redPause'");
    view7f0b0035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPause();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind, target is null, so a second call throws here rather than reaching
    // the cleared view fields, which would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b0036.setOnClickListener(null);
    view7f0b0036 = null;
    view7f0b0033.setOnClickListener(null);
    view7f0b0033 = null;
    view7f0b0034.setOnClickListener(null);
    view7f0b0034 = null;
    view7f0b0035.setOnClickListener(null);
    view7f0b0035 = null;
  }
}
