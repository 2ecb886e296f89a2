/*
 * Connects the search_recent_clear view under the given root to
 * SearchDetailsFragment.clearRecentSearch through a debouncing listener, which drops rapid repeat
 * clicks. unbind undoes this exactly once.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class SearchDetailsFragment_ViewBinding implements Unbinder {
  private SearchDetailsFragment target;

  /**
   * Kept so unbind can detach the listener and release the view.
   */
  private View view2131231285;

  @UiThread
  public SearchDetailsFragment_ViewBinding(final SearchDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Fails at construction if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.search_recent_clear, "method 'clearRecentSearch'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRecentSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
