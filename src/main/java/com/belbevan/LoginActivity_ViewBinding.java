/*
 * Binds a LoginActivity's layout: the email input is stored on the activity's etEmail field, and
 * five clickable views forward taps to activity handlers through debouncing listeners. The
 * constructor must run once the views exist. Unbind clears the field and the listeners, after
 * which the binding cannot be reused.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.widget.CustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f08028b;
    private View view7f080151;
    private View view7f080189;
    private View view7f0803fd;
    private View view7f08029e;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the found view, and it throws if the view with this id
        // is not a CustomEditText.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.act_ll_google, "method 'googleClick'");
        view7f08028b = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, which guards handlers such as googleClick against very fast repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.googleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'continueToEmail'");
        view7f080151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueToEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'privacyPolicy'");
        view7f0803fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_welcome_ll_twitter, "method 'twitterlClick'");
        view7f08029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.twitterlClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled at once so that a second unbind trips the guard above.
        this.target = null;

        // After unbind the activity's etEmail is null, so any later code that touches it must
        // check first.
        target.etEmail = null;

        // Each of the five views has its listener removed and its reference dropped, matching the
        // five listeners set in the constructor.
        view7f08028b.setOnClickListener(null);
        view7f08028b = null;
        view7f080151.setOnClickListener(null);
        view7f080151 = null;
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f0803fd.setOnClickListener(null);
        view7f0803fd = null;
        view7f08029e.setOnClickListener(null);
        view7f08029e = null;
    }
}
