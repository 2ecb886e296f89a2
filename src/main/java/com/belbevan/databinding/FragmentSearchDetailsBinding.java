/*
 * Gives typed, non-null access to the views of the fragment_search_details layout and offers
 * static factories to inflate or bind it. The inflate overloads end in DataBindingUtil.inflate
 * with R.layout.fragment_search_details, and bind ends in ViewDataBinding.bind. The variants
 * without a component pass DataBindingUtil.getDefaultComponent(). The library produces the binding
 * object, and its constructor assigns each final field once.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentSearchDetailsBinding extends ViewDataBinding {
  /**
   * A CustomEditText here, whereas FragmentSearchBinding has a CustomTextView under the same name.
   * Code shared between the two bindings cannot treat the field alike.
   */
  @NonNull
  public final CustomEditText fragmentSearchEd;

  @NonNull
  public final LinearLayout fragmentSearchLlHeader;

  @NonNull
  public final AVLoadingIndicatorView fragmentSearchProgress;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final LinearLayout searchParent;

  /**
   * A LinearLayout here, while the same name in FragmentSearchBinding refers to a
   * NestedScrollView.
   */
  @NonNull
  public final LinearLayout searchRecent;

  /**
   * An ImageView here, but a CustomTextView of the same name in FragmentSearchBinding.
   */
  @NonNull
  public final ImageView searchRecentClear;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters come in alphabetical order of field name. searchParent and searchRecent are both
   * LinearLayout, so swapping them would still compile but point each field at the other view.
   */
  protected FragmentSearchDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomEditText fragmentSearchEd, LinearLayout fragmentSearchLlHeader,
      AVLoadingIndicatorView fragmentSearchProgress, RecyclerView rvRecent,
      LinearLayout searchParent, LinearLayout searchRecent, ImageView searchRecentClear,
      TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSearchEd = fragmentSearchEd;
    this.fragmentSearchLlHeader = fragmentSearchLlHeader;
    this.fragmentSearchProgress = fragmentSearchProgress;
    this.rvRecent = rvRecent;
    this.searchParent = searchParent;
    this.searchRecent = searchRecent;
    this.searchRecentClear = searchRecentClear;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentSearchDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search_details, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component to the overload that inflates without a parent.
   */
  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false flag leave the root unattached and without container layout
    // parameters.
    return (FragmentSearchDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search_details, null, false, component);
  }

  /**
   * The result is cast to this type, so the view should be the root of a fragment_search_details
   * layout.
   */
  public static FragmentSearchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentSearchDetailsBinding)bind(component, view, R.layout.fragment_search_details);
  }
}
