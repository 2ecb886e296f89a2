/*
 * Connects four views under the given root to SearchFragment methods, each through a debouncing
 * listener: ivClear to clear, fragment_search_ll_header to headerClick, search_recent_clear to
 * clearRecentSearch, and ivRefresh to settingClick. Each view is stored in a field so that unbind
 * can remove its listener and drop the reference.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * One field per bound view. They are cleared only in unbind.
   */
  private View view2131231041;

  private View view2131230987;

  private View view2131231285;

  private View view2131231049;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at construction if the layout lacks the view, so all four ids must exist
    // in SearchFragment's layout.
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'clear'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_ll_header, "method 'headerClick'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_recent_clear, "method 'clearRecentSearch'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRecentSearch();
      }
    });
    // Clicks on the ivRefresh view go to settingClick.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'settingClick'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are cleared, so the views no longer call into the
    // fragment.
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
