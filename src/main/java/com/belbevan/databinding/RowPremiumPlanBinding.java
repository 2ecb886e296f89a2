/*
 * Gives typed access to the list and two text views of the row_premium_plan layout. Static
 * factories either inflate R.layout.row_premium_plan or bind a view already built from it. The
 * overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent() and delegate
 * to their fuller twins. A concrete subclass supplies the views once through the protected
 * constructor, and the final fields never change afterwards.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevan.R;

public abstract class RowPremiumPlanBinding extends ViewDataBinding {
  /**
   * A RecyclerView nested in the row, which can show its own list of entries inside each plan row.
   */
  @NonNull
  public final RecyclerView rvPlanDescription;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two TextViews share a type, so a subclass must keep tvBottomPrice before tvTitle or the
   * fields are silently swapped.
   */
  protected RowPremiumPlanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPlanDescription, TextView tvBottomPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlanDescription = rvPlanDescription;
    this.tvBottomPrice = tvBottomPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root. With false, root only lends layout
    // parameters, and null gives none.
    return DataBindingUtil.<RowPremiumPlanBinding>inflate(inflater, R.layout.row_premium_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false return a detached root with no layout parameters from a parent.
    return DataBindingUtil.<RowPremiumPlanBinding>inflate(inflater, R.layout.row_premium_plan, null, false, bindingComponent);
  }

  public static RowPremiumPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowPremiumPlanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast to this type requires view to be the root of a row_premium_plan hierarchy.
    return (RowPremiumPlanBinding)bind(bindingComponent, view, R.layout.row_premium_plan);
  }
}
