/*
 * Routes taps on the ivBack view to ArtistLibraryListFragment.onBackPress through a debouncing
 * click listener, which drops rapid repeat taps. unbind() removes the listener and clears both
 * fields, so the views stop holding the fragment. A second unbind() throws because target is
 * already null.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class ArtistLibraryListFragment_ViewBinding implements Unbinder {
  private ArtistLibraryListFragment target;

  private View view2131231037;

  @UiThread
  public ArtistLibraryListFragment_ViewBinding(final ArtistLibraryListFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no ivBack view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackPress'");
    view2131231037 = view;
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

    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}
