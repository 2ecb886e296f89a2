/*
 * Binds ActivityCompleteProfile's name field, date label and radio group from the given view tree,
 * and routes clicks on btnLogin and activity_login_iv_back to createAccount and onBackPress.
 * unbind reverses all of this and can run only once.
 */
package com.belbevan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

public class ActivityCompleteProfile_ViewBinding implements Unbinder {
  private ActivityCompleteProfile target;

  private View btnLoginView;
  private View activityLoginIvBackView;

  @UiThread
  public ActivityCompleteProfile_ViewBinding(ActivityCompleteProfile target) {
    // Binds against the activity's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCompleteProfile_ViewBinding(final ActivityCompleteProfile target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the requested type.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", CustomEditText.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'createAccount'");
    btnLoginView = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so a double tap does not
    // start two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_iv_back, "method 'onBackPress'");
    activityLoginIvBackView = view;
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
    // A second call throws because target has already been set to null. The clicked views are kept
    // in fields so their listeners can be detached here.
    ActivityCompleteProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.tv_date = null;
    target.rg = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    activityLoginIvBackView.setOnClickListener(null);
    activityLoginIvBackView = null;
  }
}
