/*
 * Gives typed, non-null access to the actClose, tvTitle and vpPlan views of activity_premium_plan.
 * Static inflate and bind entry points go through DataBindingUtil and yield
 * ActivityPremiumPlanBindingImpl. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the inflater-only forms inflate with no parent and
 * attachToRoot false.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevan.R;

public abstract class ActivityPremiumPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPlan;

  /**
   * The parameter order must match the positional call in ActivityPremiumPlanBindingImpl. There,
   * actClose comes from slot 2 and tvTitle from slot 1, so slot numbers do not follow declaration
   * order.
   */
  protected ActivityPremiumPlanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView actClose, TextView tvTitle, ViewPager vpPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actClose = actClose;
    this.tvTitle = tvTitle;
    this.vpPlan = vpPlan;
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPremiumPlanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_premium_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned root is detached, so the caller must attach it, for instance with
    // setContentView(binding.getRoot()).
    return (ActivityPremiumPlanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_premium_plan, null, false, component);
  }

  public static ActivityPremiumPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPremiumPlanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view should be the root of activity_premium_plan, so that the cast to this type holds.
    return (ActivityPremiumPlanBinding)bind(component, view, R.layout.activity_premium_plan);
  }
}
