/*
 * Declares the typed view handles for the suggestion layout and the static entry points that
 * produce them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_suggestion, and every bind overload ends in ViewDataBinding.bind with the same
 * id. The returned object is the concrete subclass the library creates for that layout, so each
 * cast holds only while that id maps to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.belbevan.R;
import com.belbevan.widget.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  /**
   * adView, adView2 and adView3 are separate slots that the subclass fills from mapped indices 10,
   * 14 and 5. Their numeric suffixes therefore do not follow their slot order.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final AdView adView3;

  @NonNull
  public final ImageView advertisement;

  @NonNull
  public final AVLoadingIndicatorView frSuggestedPv;

  @NonNull
  public final RecyclerView fragmentExploreRvArtist;

  @NonNull
  public final RecyclerView fragmentExploreRvPlayList;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final NestedScrollView suggestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CustomTextView tvHome;

  @NonNull
  public final CustomTextView tvMoreArtists;

  @NonNull
  public final CustomTextView tvNoDataFound;

  @NonNull
  public final CustomTextView tvPlaylist;

  @NonNull
  public final CustomTextView tvSongs;

  @NonNull
  public final CustomTextView tvViewMoreP;

  /**
   * Stores each view exactly as passed. The subclass supplies every view from one mapBindings pass
   * and passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentSuggestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, AdView adView, AdView adView2, AdView adView3, ImageView advertisement,
      AVLoadingIndicatorView frSuggestedPv, RecyclerView fragmentExploreRvArtist,
      RecyclerView fragmentExploreRvPlayList, ImageView ivRefresh, RelativeLayout rlHeader,
      RecyclerView rvPlaylist, RecyclerView rvSongs, NestedScrollView suggestedScrollView,
      SwipeRefreshLayout swipeContainer, CustomTextView tvHome, CustomTextView tvMoreArtists,
      CustomTextView tvNoDataFound, CustomTextView tvPlaylist, CustomTextView tvSongs,
      CustomTextView tvViewMoreP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.adView = adView;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.advertisement = advertisement;
    this.frSuggestedPv = frSuggestedPv;
    this.fragmentExploreRvArtist = fragmentExploreRvArtist;
    this.fragmentExploreRvPlayList = fragmentExploreRvPlayList;
    this.ivRefresh = ivRefresh;
    this.rlHeader = rlHeader;
    this.rvPlaylist = rvPlaylist;
    this.rvSongs = rvSongs;
    this.suggestedScrollView = suggestedScrollView;
    this.swipeContainer = swipeContainer;
    this.tvHome = tvHome;
    this.tvMoreArtists = tvMoreArtists;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPlaylist = tvPlaylist;
    this.tvSongs = tvSongs;
    this.tvViewMoreP = tvViewMoreP;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters installed through
    // DataBindingUtil.setDefaultComponent also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the view is also added to root.
    return (FragmentSuggestionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, layout parameters declared on the root element are not resolved against a
    // container, and the caller must add the returned view somewhere itself.
    return (FragmentSuggestionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, null, false, component);
  }

  public static FragmentSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSuggestionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view tree was inflated from R.layout.fragment_suggestion.
    return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
  }
}
