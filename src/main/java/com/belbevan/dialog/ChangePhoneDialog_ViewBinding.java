/*
 * Wires the ChangePhoneDialog layout to its handlers. The constructor looks up the close icon and
 * the change button in the given root view and sends their clicks to close() and changeNumber().
 * unbind() removes both listeners and drops every reference.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class ChangePhoneDialog_ViewBinding implements Unbinder {
  private ChangePhoneDialog target;

  private View ivCView;

  private View tvChangeView;

  @UiThread
  public ChangePhoneDialog_ViewBinding(ChangePhoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks this id, and names the bound method in the
    // message, so a layout missing the view fails when it is bound rather than on a later click.
    view = Utils.findRequiredView(source, R.id.ivC, "method 'close'");
    ivCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "method 'changeNumber'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCView.setOnClickListener(null);
    ivCView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
