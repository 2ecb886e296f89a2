/*
 * Connects a ForgotPasswordActivity to its layout: the constructor looks up the email field and
 * two clickable views under a root view, storing the field on the activity and routing each view's
 * clicks to an activity method, while unbind reverses this. Construction must come after the
 * layout is in place, since every lookup is required and fails when a view is absent.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.widget.CustomEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    private View view7f080188;
    private View view7f08055c;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.act_login_ed_email, "field 'etEmail'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_forget_password_iv_back, "method 'onBackPress'");
        view7f080188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.resetPass, "method 'resetPass'");
        view7f08055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetPass();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A second unbind call throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;

        view7f080188.setOnClickListener(null);
        view7f080188 = null;
        view7f08055c.setOnClickListener(null);
        view7f08055c = null;
    }
}
