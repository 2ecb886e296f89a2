/*
 * Holds typed references to every id-bearing view of the fragment_explore layout. These include
 * two AdMob AdView banners, a SwipeRefreshLayout, a NestedScrollView, a shimmer placeholder,
 * several RecyclerViews and the CustomTextView labels. Callers get an instance from the inflate
 * overloads, which all reach DataBindingUtil.inflate with R.layout.fragment_explore, or from bind
 * on a view already inflated from that layout. A concrete subclass finds the views and passes them
 * to the constructor, which only stores them. Because the fields are final and public, code using
 * the binding reads views directly instead of calling findViewById.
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

public abstract class FragmentExploreBinding extends ViewDataBinding {
  /**
   * adView and adView2 are two separate ad views, each bound to its own id in the layout. Each is
   * a distinct object that takes its own ad request.
   */
  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final com.google.android.gms.ads.AdView adView2;

  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView frExplorePv;

  @NonNull
  public final android.support.v7.widget.RecyclerView fragmentExploreRvArtist;

  @NonNull
  public final android.support.v7.widget.RecyclerView fragmentExploreRvPlayList;

  @NonNull
  public final android.support.v4.widget.NestedScrollView fragmentExploreSv;

  @NonNull
  public final com.belbevan.widget.CustomTextView fragmentExploreTvCountry;

  @NonNull
  public final android.widget.ImageView ivRefresh;

  @NonNull
  public final android.widget.LinearLayout llTvMoreArtists;

  @NonNull
  public final android.widget.LinearLayout llVerifyEmail;

  @NonNull
  public final android.widget.RelativeLayout rlHeader;

  @NonNull
  public final android.widget.RelativeLayout rlMain;

  @NonNull
  public final android.widget.LinearLayout rowHomeSongLlMore;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvNrList;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvPlList;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvPlmList;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvRpList;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvS;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvTsList;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  /**
   * Pull-to-refresh gestures reach whatever listener the caller registers on this field; this
   * class registers none.
   */
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvHome;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvMoreAlbums;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvMoreArtists;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvMplaylists;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvNoDataFound;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvPlaylists;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvReleases;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvRplayed;

  @NonNull
  public final com.belbevan.widget.CustomTextView tvTsongs;

  /**
   * Parameters arrive in ASCII order of field name, matching the field list. Eight RecyclerViews
   * and ten CustomTextViews share types, so a subclass passing two of them out of order would
   * compile and bind the wrong view.
   */
  protected FragmentExploreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.google.android.gms.ads.AdView adView
      , com.google.android.gms.ads.AdView adView2
      , com.wang.avi.AVLoadingIndicatorView frExplorePv
      , android.support.v7.widget.RecyclerView fragmentExploreRvArtist
      , android.support.v7.widget.RecyclerView fragmentExploreRvPlayList
      , android.support.v4.widget.NestedScrollView fragmentExploreSv
      , com.belbevan.widget.CustomTextView fragmentExploreTvCountry
      , android.widget.ImageView ivRefresh
      , android.widget.LinearLayout llTvMoreArtists
      , android.widget.LinearLayout llVerifyEmail
      , android.widget.RelativeLayout rlHeader
      , android.widget.RelativeLayout rlMain
      , android.widget.LinearLayout rowHomeSongLlMore
      , android.support.v7.widget.RecyclerView rvNrList
      , android.support.v7.widget.RecyclerView rvPlList
      , android.support.v7.widget.RecyclerView rvPlmList
      , android.support.v7.widget.RecyclerView rvRpList
      , android.support.v7.widget.RecyclerView rvS
      , android.support.v7.widget.RecyclerView rvTsList
      , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
      , android.support.v4.widget.SwipeRefreshLayout swipeContainer
      , com.belbevan.widget.CustomTextView tvHome
      , com.belbevan.widget.CustomTextView tvMoreAlbums
      , com.belbevan.widget.CustomTextView tvMoreArtists
      , com.belbevan.widget.CustomTextView tvMplaylists
      , com.belbevan.widget.CustomTextView tvNoDataFound
      , com.belbevan.widget.CustomTextView tvPlaylists
      , com.belbevan.widget.CustomTextView tvReleases
      , com.belbevan.widget.CustomTextView tvRplayed
      , com.belbevan.widget.CustomTextView tvTsongs) {
    // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
    // subclasses in this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adView2 = adView2;
    this.frExplorePv = frExplorePv;
    this.fragmentExploreRvArtist = fragmentExploreRvArtist;
    this.fragmentExploreRvPlayList = fragmentExploreRvPlayList;
    this.fragmentExploreSv = fragmentExploreSv;
    this.fragmentExploreTvCountry = fragmentExploreTvCountry;
    this.ivRefresh = ivRefresh;
    this.llTvMoreArtists = llTvMoreArtists;
    this.llVerifyEmail = llVerifyEmail;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.rowHomeSongLlMore = rowHomeSongLlMore;
    this.rvNrList = rvNrList;
    this.rvPlList = rvPlList;
    this.rvPlmList = rvPlmList;
    this.rvRpList = rvRpList;
    this.rvS = rvS;
    this.rvTsList = rvTsList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeContainer = swipeContainer;
    this.tvHome = tvHome;
    this.tvMoreAlbums = tvMoreAlbums;
    this.tvMoreArtists = tvMoreArtists;
    this.tvMplaylists = tvMplaylists;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPlaylists = tvPlaylists;
    this.tvReleases = tvReleases;
    this.tvRplayed = tvRplayed;
    this.tvTsongs = tvTsongs;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root at once. With false, root only
    // lends its layout parameters and the caller attaches the view later.
    return DataBindingUtil.<FragmentExploreBinding>inflate(inflater, R.layout.fragment_explore, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the root view gets no layout parameters from a parent.
    return DataBindingUtil.<FragmentExploreBinding>inflate(inflater, R.layout.fragment_explore, null, false, bindingComponent);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExploreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding class to create, so the view must come
    // from fragment_explore for the cast to hold.
    return (FragmentExploreBinding)bind(bindingComponent, view, R.layout.fragment_explore);
  }
}
