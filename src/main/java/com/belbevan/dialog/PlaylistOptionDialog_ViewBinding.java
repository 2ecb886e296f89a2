/*
 * Binds the dialog's four clickable views by ID in the inflated root and attaches debouncing
 * listeners that call close, delete, rename and playNext on the target; unbind detaches them
 * again.
 */
package com.belbevan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class PlaylistOptionDialog_ViewBinding implements Unbinder {
  private PlaylistOptionDialog target;

  private View closeView;
  private View deleteView;
  private View renameView;
  private View playNextView;
  @UiThread
  public PlaylistOptionDialog_ViewBinding(final PlaylistOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from source, using the method name given here
    // in the message.
    view = Utils.findRequiredView(source, R.id.ivC, "method 'close'");
    closeView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // so a quick double tap triggers the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });

    view = Utils.findRequiredView(source, R.id.llDeletePlaylist, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });

    view = Utils.findRequiredView(source, R.id.llRenamePlaylist, "method 'rename'");
    renameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rename();
      }
    });

    view = Utils.findRequiredView(source, R.id.llPlayNext, "method 'playNext'");
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    renameView.setOnClickListener(null);
    renameView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
  }
}
