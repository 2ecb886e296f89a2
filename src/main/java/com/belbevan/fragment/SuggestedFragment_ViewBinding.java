/*
 * Connects three views in a SuggestedFragment layout to click handlers on that fragment, then
 * detaches them later. The constructor looks up each view by id, keeps it in a field and installs
 * a listener that calls a fragment method. unbind clears those listeners and references, and may
 * run only once.
 */
package com.belbevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.R;

public class SuggestedFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to mark the bindings as
   * cleared.
   */
  private SuggestedFragment target;

  private View advertisementView;

  private View viewMorePView;

  private View ivRefreshView;

  @UiThread
  public SuggestedFragment_ViewBinding(final SuggestedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.advertisement, "method 'advertistment'");
    advertisementView = view;
    // The debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.advertistment(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewMoreP, "method 'viewMore'");
    viewMorePView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // viewMore and settingClick take no argument, so the clicked view is dropped.
        target.viewMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'settingClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedFragment target = this.target;
    // A second call fails here, before it can touch the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops clicks from reaching the fragment, and nulling the field drops
    // this object's reference to the view.
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    viewMorePView.setOnClickListener(null);
    viewMorePView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
