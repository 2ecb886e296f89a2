/*
 * Connects PlaylistDialog's click handlers to its views. The constructor finds ivC and tvChange in
 * the source view, failing if either is missing, and routes their clicks through debouncing
 * listeners to close and create. unbind detaches both listeners and drops the references.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class PlaylistDialog_ViewBinding implements Unbinder {
  private PlaylistDialog target;

  private View closeView;

  private View createView;

  @UiThread
  public PlaylistDialog_ViewBinding(final PlaylistDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivC, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "method 'create'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
