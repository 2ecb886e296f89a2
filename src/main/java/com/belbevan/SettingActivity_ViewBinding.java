/*
 * Wires click handling for the settings screen: each constructor looks up fourteen required views
 * by id and attaches a debouncing click listener that forwards to a no-argument method on the
 * SettingActivity target. Two pairs of views share a handler (signin and report), and the sign-out
 * row and the llLogout row call two different methods. Every bound view is kept in a field so
 * unbind can detach its listener, and unbind may run only once per binding, because it nulls the
 * target and a second call throws.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so the listeners can reach the activity; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each View field keeps one bound view only so unbind can clear its listener later; the names
   * are used as they stand.
   */
  private View view2131230749;

  private View view2131231080;

  private View view2131231094;

  private View view2131230753;

  private View view2131231049;

  private View view2131231098;

  private View view2131231087;

  private View view2131231099;

  private View view2131231112;

  private View view2131231107;

  private View view2131231108;

  private View view2131231104;

  private View view2131231105;

  private View view2131230751;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window through its decor view, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // target method in that failure message, so a missing layout id stops binding at construction.
    view = Utils.findRequiredView(source, R.id.act_setting_rl_change_password, "method 'changePassword'");
    view2131230749 = view;
    // The debouncing listener drops a click that arrives before the debounce has reset, so a quick
    // double tap calls changePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAS, "method 'openAS'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAS();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'logoutCall'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_tv_premium_account, "method 'premiumAccountClick'");
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.premiumAccountClick();
      }
    });
    // The ivRefresh view is wired to close, not to any refresh method.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'close'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPassword, "method 'changePasswordDialog'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmail, "method 'changeEmail'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'changePhone'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.llVerifyEmail, "method 'verifyEmail'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyEmail();
      }
    });
    // This view and llSignUpLogin2 both call signin, so either one starts the same flow.
    view = Utils.findRequiredView(source, R.id.llSignUpLogin, "method 'signin'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignUpLogin2, "method 'signin'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
    // llReport and llReportG both forward to report.
    view = Utils.findRequiredView(source, R.id.llReport, "method 'report'");
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReportG, "method 'report'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    // The sign-out row calls logout, while llLogout calls logoutCall, a separate method.
    view = Utils.findRequiredView(source, R.id.act_setting_rl_sign_out, "method 'logout'");
    view2131230751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard must come before the listeners are cleared; otherwise a second call would fail on
    // the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture target, so the views keep the activity reachable until each
    // listener is removed here.
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
  }
}
