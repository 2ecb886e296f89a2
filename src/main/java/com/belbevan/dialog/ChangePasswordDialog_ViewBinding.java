/*
 * Connects the ChangePasswordDialog click handlers. The constructor looks up ivC and tvChange in
 * the given root, failing if either is missing, and attaches debounced listeners that call close
 * and downloadTrack. unbind detaches both listeners and may run only once.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  private View ivCView;

  private View tvChangeView;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivC, "method 'close'");
    ivCView = view;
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
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCView.setOnClickListener(null);
    ivCView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
