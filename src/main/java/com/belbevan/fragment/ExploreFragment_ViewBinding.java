/*
 * Wires four ExploreFragment views to its handlers: ivRefresh to settingClick, llVerifyEmail to
 * VerifyEmail, row_home_song_ll_more to moreClick and fragment_explore_tv_country to
 * tvCountryClick. Each uses a debouncing listener that drops rapid repeat taps, and each view is
 * kept in a field so unbind() can detach it. Construction throws if any of the four views is
 * missing from the layout.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  private View view2131231049;

  private View view2131231112;

  private View view2131231235;

  private View view2131230975;

  @UiThread
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    // The same local variable is reused for each lookup; the fields keep the individual views for
    // unbind().
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'settingClick'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llVerifyEmail, "method 'VerifyEmail'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.VerifyEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_home_song_ll_more, "method 'moreClick'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_explore_tv_country, "method 'tvCountryClick'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCountryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind() fail at once instead of touching the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the views' references to the fragment.
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
  }
}
