/*
 * Holds non-null references to the views of the fragment_search layout, together with static
 * factories that inflate or bind that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_search, and bind ends in ViewDataBinding.bind.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The library
 * creates the binding object for the layout, and its constructor assigns every final field exactly
 * once. Callers then read views from the returned binding instead of calling findViewById.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText edSearch;

  /**
   * One of two loading indicators in this layout; fragmentSearchProgress is the other. They are
   * separate views, so each has its own visibility.
   */
  @NonNull
  public final AVLoadingIndicatorView frSearchPv;

  /**
   * Typed as CustomTextView here, while FragmentSearchDetailsBinding declares a field of the same
   * name as CustomEditText.
   */
  @NonNull
  public final CustomTextView fragmentSearchEd;

  @NonNull
  public final LinearLayout fragmentSearchLlHeader;

  @NonNull
  public final LinearLayout fragmentSearchMain;

  @NonNull
  public final AVLoadingIndicatorView fragmentSearchProgress;

  @NonNull
  public final RelativeLayout fragmentSearchRl;

  @NonNull
  public final RecyclerView fragmentSearchRvSearch;

  @NonNull
  public final CustomTextView fragmentSearchTvMsg;

  /**
   * Declared as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvGenre;

  @NonNull
  public final RecyclerView rvRecent;

  /**
   * One of three NestedScrollView sections, along with searchRecent and searchScrollView. Each is
   * a distinct view whose visibility is set on its own.
   */
  @NonNull
  public final NestedScrollView searchGenres;

  @NonNull
  public final LinearLayout searchParent;

  @NonNull
  public final NestedScrollView searchRecent;

  /**
   * A CustomTextView here, whereas the field of the same name in FragmentSearchDetailsBinding is
   * an ImageView.
   */
  @NonNull
  public final CustomTextView searchRecentClear;

  @NonNull
  public final NestedScrollView searchScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomTextView tvGenre;

  @NonNull
  public final CustomTextView tvHome;

  @NonNull
  public final CustomTextView tvNoDataFound;

  @NonNull
  public final CustomTextView tvRecent;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters arrive in alphabetical order of field name, which differs from the slot order in
   * the id table. Several share a type; for example, rvGenre and rvRecent are both RecyclerView.
   * Swapping two such arguments still compiles but binds the wrong view.
   */
  protected FragmentSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomEditText edSearch, AVLoadingIndicatorView frSearchPv, CustomTextView fragmentSearchEd,
      LinearLayout fragmentSearchLlHeader, LinearLayout fragmentSearchMain,
      AVLoadingIndicatorView fragmentSearchProgress, RelativeLayout fragmentSearchRl,
      RecyclerView fragmentSearchRvSearch, CustomTextView fragmentSearchTvMsg, View ivBg,
      ImageView ivClear, ImageView ivRefresh, ImageView ivSearch, RelativeLayout rlHeader,
      RelativeLayout rlSearch, RecyclerView rvGenre, RecyclerView rvRecent,
      NestedScrollView searchGenres, LinearLayout searchParent, NestedScrollView searchRecent,
      CustomTextView searchRecentClear, NestedScrollView searchScrollView,
      SwipeRefreshLayout swipeContainer, TabLayout tabs, CustomTextView tvGenre,
      CustomTextView tvHome, CustomTextView tvNoDataFound, CustomTextView tvRecent,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.frSearchPv = frSearchPv;
    this.fragmentSearchEd = fragmentSearchEd;
    this.fragmentSearchLlHeader = fragmentSearchLlHeader;
    this.fragmentSearchMain = fragmentSearchMain;
    this.fragmentSearchProgress = fragmentSearchProgress;
    this.fragmentSearchRl = fragmentSearchRl;
    this.fragmentSearchRvSearch = fragmentSearchRvSearch;
    this.fragmentSearchTvMsg = fragmentSearchTvMsg;
    this.ivBg = ivBg;
    this.ivClear = ivClear;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.rlHeader = rlHeader;
    this.rlSearch = rlSearch;
    this.rvGenre = rvGenre;
    this.rvRecent = rvRecent;
    this.searchGenres = searchGenres;
    this.searchParent = searchParent;
    this.searchRecent = searchRecent;
    this.searchRecentClear = searchRecentClear;
    this.searchScrollView = searchScrollView;
    this.swipeContainer = swipeContainer;
    this.tabs = tabs;
    this.tvGenre = tvGenre;
    this.tvHome = tvHome;
    this.tvNoDataFound = tvNoDataFound;
    this.tvRecent = tvRecent;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentSearchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Uses the default component and the no-parent overload below.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false means the returned root has no container layout parameters and is
    // not attached.
    return (FragmentSearchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Uses the default component. The result is cast to FragmentSearchBinding, so the view should be
   * the root of a fragment_search layout.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
