/*
 * Wires the DownloadQualityDialog layout to its handlers. The constructor finds the close icon and
 * the download button in the root view and sends their clicks to close() and create(). unbind()
 * detaches both listeners and clears the stored views and the target.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class DownloadQualityDialog_ViewBinding implements Unbinder {
  private DownloadQualityDialog target;

  private View ivCView;

  private View tvDownloadView;

  @UiThread
  public DownloadQualityDialog_ViewBinding(DownloadQualityDialog target, View source) {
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
    // Throws at bind time if the layout has no tvDownload, naming create in the message.
    view = Utils.findRequiredView(source, R.id.tvDownload, "method 'create'");
    tvDownloadView = view;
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
    // A second unbind() fails here instead of clearing listeners twice; target is nulled first so
    // any later call sees it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCView.setOnClickListener(null);
    ivCView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
