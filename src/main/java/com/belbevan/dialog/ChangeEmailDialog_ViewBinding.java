/*
 * Connects ChangeEmailDialog's click handlers for its ivC and tvChange views: the constructor
 * looks up both views in the source tree and gives each a debounced listener that calls close or
 * downloadTrack. unbind removes both listeners and drops the references, and it can run only once.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class ChangeEmailDialog_ViewBinding implements Unbinder {
  private ChangeEmailDialog target;

  private View ivCView;

  private View tvChangeView;

  @UiThread
  public ChangeEmailDialog_ViewBinding(final ChangeEmailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source tree, and the text names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ivC, "method 'close'");
    ivCView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "method 'downloadTrack'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadTrack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCView.setOnClickListener(null);
    ivCView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
