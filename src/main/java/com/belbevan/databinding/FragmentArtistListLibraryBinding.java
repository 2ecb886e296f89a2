/*
 * Declares typed view handles for the fragment_artist_list_library layout and the static entry
 * points that produce them. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout id, using the default DataBindingComponent when none is passed. bind wraps a view that
 * was already inflated from the same layout. The concrete subclass supplies the views in
 * constructor order, and this class only stores them in final fields, so each is set once per
 * binding and never replaced.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;

public abstract class FragmentArtistListLibraryBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView frRvArtistList;

  @NonNull
  public final android.widget.LinearLayout frRvArtistProgress;

  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView frRvArtistPv;

  @NonNull
  public final com.belbevan.widget.CustomTextView fragmentArtistNoDataFound;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llMain;

  @NonNull
  public final android.widget.RelativeLayout rlHeader;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvS;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvHome;

  /**
   * Takes the views in the same order as the fields. A subclass passing them in another order
   * would still compile wherever the types match, so views of the same type, such as the two
   * RecyclerViews, could be swapped silently.
   */
  protected FragmentArtistListLibraryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView frRvArtistList
      , android.widget.LinearLayout frRvArtistProgress
      , com.wang.avi.AVLoadingIndicatorView frRvArtistPv
      , com.belbevan.widget.CustomTextView fragmentArtistNoDataFound
      , android.widget.ImageView ivBack
      , android.widget.LinearLayout llMain
      , android.widget.RelativeLayout rlHeader
      , android.support.v7.widget.RecyclerView rvS
      , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
      , com.belbevan.widget.CustomTextView tvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frRvArtistList = frRvArtistList;
    this.frRvArtistProgress = frRvArtistProgress;
    this.frRvArtistPv = frRvArtistPv;
    this.fragmentArtistNoDataFound = fragmentArtistNoDataFound;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.rlHeader = rlHeader;
    this.rvS = rvS;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvHome = tvHome;
  }

  @NonNull
  public static FragmentArtistListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArtistListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentArtistListLibraryBinding>inflate(inflater, R.layout.fragment_artist_list_library, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentArtistListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentArtistListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentArtistListLibraryBinding>inflate(inflater, R.layout.fragment_artist_list_library, null, false, bindingComponent);
  }

  public static FragmentArtistListLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_artist_list_library layout, since the cast assumes the
   * binding returned belongs to that layout.
   */
  public static FragmentArtistListLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentArtistListLibraryBinding)bind(bindingComponent, view, R.layout.fragment_artist_list_library);
  }
}
