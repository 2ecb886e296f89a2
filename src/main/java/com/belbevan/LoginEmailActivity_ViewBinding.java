/*
 * Connects LoginEmailActivity's view fields and click methods to views found under a source view,
 * and undoes all of it in unbind. The one-argument constructor uses the window's decor view as
 * that source. Each lookup requires its view to exist with the stated type. The three clickable
 * views are kept in fields so unbind can clear their listeners.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

public class LoginEmailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds null and throws.
   */
  private LoginEmailActivity target;

  /**
   * Hold the llForget, btnLoginCLick and activity_login_iv_back views so unbind can remove the
   * click listeners set on them.
   */
  private View view2131231089;

  private View view2131230842;

  private View view2131230792;

  @UiThread
  public LoginEmailActivity_ViewBinding(LoginEmailActivity target) {
    // Binds against the whole window, so views anywhere in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginEmailActivity_ViewBinding(final LoginEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each call fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.act_login_ed_email, "field 'etEmail'", CustomEditText.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
    target.spinNumber = Utils.findRequiredViewAsType(source, R.id.spinNumber, "field 'spinNumber'", AppCompatSpinner.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", CustomTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", CustomTextView.class);
    target.tvForgot = Utils.findRequiredViewAsType(source, R.id.act_login_tv_forget_paasword, "field 'tvForgot'", CustomTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.act_login_ed_password, "field 'etPassword'", CustomEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_login_phone_email, "field 'etPhone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.llForget, "method 'forgetPassword'");
    view2131231089 = view;
    // The debouncing listener filters rapid repeat clicks before they reach the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginCLick, "method 'createAccount'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
    view2131230792 = view;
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
    LoginEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etEmail = null;
    target.llNumber = null;
    target.llCountry = null;
    target.spinNumber = null;
    target.tvHeader = null;
    target.btnLogin = null;
    target.tvNumber = null;
    target.tvForgot = null;
    target.etPassword = null;
    target.etPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
