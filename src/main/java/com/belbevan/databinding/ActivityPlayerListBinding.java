/*
 * Gives typed, non-null references to every view in the activity_player_list layout that has an
 * id, and offers static entry points that either inflate that layout or attach to a view that is
 * already inflated. Each inflate and bind overload ends in DataBindingUtil or ViewDataBinding with
 * R.layout.activity_player_list, and the resulting object is ActivityPlayerListBindingImpl, whose
 * constructor passes each mapped view into the protected constructor here. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). The inflater-only forms inflate with no
 * parent and without attaching. Callers then read the public final fields directly, and nothing in
 * this class reassigns them after construction.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.belbevan.R;
import com.belbevan.widget.CircleImageView;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NonFocusingScrollView;
import com.belbevan.widget.NonSwipeableViewPager;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract, so callers depend only on the view fields. ActivityPlayerListBindingImpl supplies the
 * constructor arguments and the binding-cycle methods.
 */
public abstract class ActivityPlayerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actRvAllSong;

  @NonNull
  public final RelativeLayout activityBottomMain;

  @NonNull
  public final LinearLayout activityLlBottom;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CustomTextView activityMainBottomArtistName;

  @NonNull
  public final ImageView activityMainBottomImage;

  @NonNull
  public final ImageView activityMainBottomLike;

  @NonNull
  public final ImageView activityMainBottomPause;

  @NonNull
  public final ProgressView activityMainBottomPv;

  @NonNull
  public final SeekBar activityMainBottomSeekbar;

  @NonNull
  public final LinearLayout activityMainBottomSong;

  @NonNull
  public final CustomTextView activityMainBottomSongName;

  @NonNull
  public final ImageView activityMainBottomTmp;

  @NonNull
  public final TabLayout activityMainTabLayout;

  @NonNull
  public final NonSwipeableViewPager activityMainVp;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout frRvArtistDetailsProgress;

  @NonNull
  public final AVLoadingIndicatorView frRvArtistDetailsPv;

  @NonNull
  public final AppBarLayout fragmentArtistDetailsAppbar;

  @NonNull
  public final CustomTextView fragmentArtistDetailsArtistDesc;

  @NonNull
  public final CustomTextView fragmentArtistDetailsArtistName;

  @NonNull
  public final CoordinatorLayout fragmentArtistDetailsMain;

  @NonNull
  public final NonFocusingScrollView fragmentArtistDetailsSv;

  @NonNull
  public final CircleImageView fragmentArtistDetailsTmpSongImage;

  @NonNull
  public final CustomTextView fragmentArtistDetailsTvFollowers;

  @NonNull
  public final CustomTextView fragmentArtistDetailsTvLike;

  @NonNull
  public final CustomTextView fragmentArtistDetailsTvNumber;

  @NonNull
  public final CustomTextView fragmentArtistDetailsTvPlays;

  @NonNull
  public final CustomTextView fragmentArtistDetailsTvPlaysNumber;

  @NonNull
  public final ImageView fragmentArtistIvBack;

  @NonNull
  public final ImageView fragmentArtistIvBackTmp;

  @NonNull
  public final ImageView fragmentArtistIvPlus;

  @NonNull
  public final ImageView fragmentArtistIvPlusTmp;

  @NonNull
  public final ImageView fragmentArtistIvSongImage;

  @NonNull
  public final RecyclerView fragmentExploreRvArtist;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ImageView playerStop;

  @NonNull
  public final ImageView playerSuffle;

  @NonNull
  public final RecyclerView rvS;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvDes;

  @NonNull
  public final CustomTextView tvMoreArtists;

  @NonNull
  public final CustomTextView tvNoDataFound;

  @NonNull
  public final CustomTextView tvViewMore;

  @NonNull
  public final View vDv;

  @NonNull
  public final View vVv;

  /**
   * The parameter order is the contract with ActivityPlayerListBindingImpl, which passes views by
   * position from its mapped array. Many neighbouring parameters share a type, such as several
   * ImageView and CustomTextView parameters in a row, so swapping two of them still compiles but
   * connects a field to the wrong view.
   */
  protected ActivityPlayerListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actRvAllSong, RelativeLayout activityBottomMain,
      LinearLayout activityLlBottom, LinearLayout activityMain,
      CustomTextView activityMainBottomArtistName, ImageView activityMainBottomImage,
      ImageView activityMainBottomLike, ImageView activityMainBottomPause,
      ProgressView activityMainBottomPv, SeekBar activityMainBottomSeekbar,
      LinearLayout activityMainBottomSong, CustomTextView activityMainBottomSongName,
      ImageView activityMainBottomTmp, TabLayout activityMainTabLayout,
      NonSwipeableViewPager activityMainVp, AdView adView,
      LinearLayout frRvArtistDetailsProgress, AVLoadingIndicatorView frRvArtistDetailsPv,
      AppBarLayout fragmentArtistDetailsAppbar, CustomTextView fragmentArtistDetailsArtistDesc,
      CustomTextView fragmentArtistDetailsArtistName, CoordinatorLayout fragmentArtistDetailsMain,
      NonFocusingScrollView fragmentArtistDetailsSv,
      CircleImageView fragmentArtistDetailsTmpSongImage,
      CustomTextView fragmentArtistDetailsTvFollowers, CustomTextView fragmentArtistDetailsTvLike,
      CustomTextView fragmentArtistDetailsTvNumber, CustomTextView fragmentArtistDetailsTvPlays,
      CustomTextView fragmentArtistDetailsTvPlaysNumber, ImageView fragmentArtistIvBack,
      ImageView fragmentArtistIvBackTmp, ImageView fragmentArtistIvPlus,
      ImageView fragmentArtistIvPlusTmp, ImageView fragmentArtistIvSongImage,
      RecyclerView fragmentExploreRvArtist, ImageView imgShare, LinearLayout ll,
      LinearLayout llButton, LinearLayout llTabs, ImageView playerStop, ImageView playerSuffle,
      RecyclerView rvS, ShimmerFrameLayout shimmerViewContainer,
      ShimmerFrameLayout shimmerViewImg, Toolbar toolbar, CustomTextView tvDes,
      CustomTextView tvMoreArtists, CustomTextView tvNoDataFound, CustomTextView tvViewMore,
      View vDv, View vVv) {
    // The base class must be set up first, keeping the component and root and sizing its observer
    // slots from _localFieldCount. The subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain one-to-one copies of the parameters. Their order here has no effect; only
    // the order of the parameter list matters to callers.
    this.actRvAllSong = actRvAllSong;
    this.activityBottomMain = activityBottomMain;
    this.activityLlBottom = activityLlBottom;
    this.activityMain = activityMain;
    this.activityMainBottomArtistName = activityMainBottomArtistName;
    this.activityMainBottomImage = activityMainBottomImage;
    this.activityMainBottomLike = activityMainBottomLike;
    this.activityMainBottomPause = activityMainBottomPause;
    this.activityMainBottomPv = activityMainBottomPv;
    this.activityMainBottomSeekbar = activityMainBottomSeekbar;
    this.activityMainBottomSong = activityMainBottomSong;
    this.activityMainBottomSongName = activityMainBottomSongName;
    this.activityMainBottomTmp = activityMainBottomTmp;
    this.activityMainTabLayout = activityMainTabLayout;
    this.activityMainVp = activityMainVp;
    this.adView = adView;
    this.frRvArtistDetailsProgress = frRvArtistDetailsProgress;
    this.frRvArtistDetailsPv = frRvArtistDetailsPv;
    this.fragmentArtistDetailsAppbar = fragmentArtistDetailsAppbar;
    this.fragmentArtistDetailsArtistDesc = fragmentArtistDetailsArtistDesc;
    this.fragmentArtistDetailsArtistName = fragmentArtistDetailsArtistName;
    this.fragmentArtistDetailsMain = fragmentArtistDetailsMain;
    this.fragmentArtistDetailsSv = fragmentArtistDetailsSv;
    this.fragmentArtistDetailsTmpSongImage = fragmentArtistDetailsTmpSongImage;
    this.fragmentArtistDetailsTvFollowers = fragmentArtistDetailsTvFollowers;
    this.fragmentArtistDetailsTvLike = fragmentArtistDetailsTvLike;
    this.fragmentArtistDetailsTvNumber = fragmentArtistDetailsTvNumber;
    this.fragmentArtistDetailsTvPlays = fragmentArtistDetailsTvPlays;
    this.fragmentArtistDetailsTvPlaysNumber = fragmentArtistDetailsTvPlaysNumber;
    this.fragmentArtistIvBack = fragmentArtistIvBack;
    this.fragmentArtistIvBackTmp = fragmentArtistIvBackTmp;
    this.fragmentArtistIvPlus = fragmentArtistIvPlus;
    this.fragmentArtistIvPlusTmp = fragmentArtistIvPlusTmp;
    this.fragmentArtistIvSongImage = fragmentArtistIvSongImage;
    this.fragmentExploreRvArtist = fragmentExploreRvArtist;
    this.imgShare = imgShare;
    this.ll = ll;
    this.llButton = llButton;
    this.llTabs = llTabs;
    this.playerStop = playerStop;
    this.playerSuffle = playerSuffle;
    this.rvS = rvS;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewImg = shimmerViewImg;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvMoreArtists = tvMoreArtists;
    this.tvNoDataFound = tvNoDataFound;
    this.tvViewMore = tvViewMore;
    this.vDv = vDv;
    this.vVv = vVv;
  }

  /**
   * Same as the four-argument form, using the process-wide default DataBindingComponent.
   */
  @NonNull
  public static ActivityPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate returns a ViewDataBinding, and the cast holds because this layout id
    // yields ActivityPlayerListBindingImpl. With a null root, LayoutInflater ignores attachToRoot
    // and gives the view no parent layout params.
    return (ActivityPlayerListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_player_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is returned detached (null parent, attachToRoot false), so the caller must place
    // it, for instance with setContentView(binding.getRoot()).
    return (ActivityPlayerListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_player_list, null, false, component);
  }

  public static ActivityPlayerListBinding bind(@NonNull View view) {
    // Use this for a view inflated elsewhere; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayerListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view passed in should be the root of activity_player_list, so that the base bind builds
    // this layout's binding and the cast succeeds.
    return (ActivityPlayerListBinding)bind(component, view, R.layout.activity_player_list);
  }
}
