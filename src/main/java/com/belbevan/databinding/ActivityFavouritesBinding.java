/*
 * Holds typed references to the views of the activity_favourites layout, so callers reach each one
 * as a field. The static inflate overloads build the layout through DataBindingUtil. The bind
 * overloads wrap a root view that is already inflated. Any overload without a DataBindingComponent
 * argument fills in DataBindingUtil.getDefaultComponent(). The protected constructor only stores
 * the views it is given. ActivityFavouritesBindingImpl, later in this document, finds those views
 * and passes them in.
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
import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NonFocusingScrollView;
import com.belbevan.widget.NonSwipeableViewPager;
import com.belbevan.widget.RoundedCornerLayout;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract because the view lookup lives in ActivityFavouritesBindingImpl. That subclass feeds
 * every field through the protected constructor.
 */
public abstract class ActivityFavouritesBinding extends ViewDataBinding {
  /**
   * Each field is final and is assigned once by the constructor. Its value comes from one slot of
   * the Impl's bindings array; for this field that is slot 27, which sViewsWithIds gives to
   * R.id.act_rv_all_song.
   */
  @NonNull
  public final RecyclerView actRvAllSong;

  @NonNull
  public final CustomTextView actTvArtistSongNumber;

  @NonNull
  public final CustomTextView actTvArtistSongText;

  @NonNull
  public final RelativeLayout activityBottomMain;

  @NonNull
  public final LinearLayout activityLlBottom;

  /**
   * The layout's root view. The Impl passes bindings[0], the slot mapBindings reserves for the
   * root itself, rather than a slot from the id table.
   */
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

  /**
   * This is a ProgressView from com.rey.material, not android.widget.ProgressBar. Use the
   * ProgressView API on it.
   */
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

  /**
   * A NonSwipeableViewPager from the app's widget package. It fills slot 1, the first id in the
   * Impl's table.
   */
  @NonNull
  public final NonSwipeableViewPager activityMainVp;

  @NonNull
  public final CustomEditText edSearch;

  @NonNull
  public final LinearLayout frRvArtistDetailsProgress;

  @NonNull
  public final AVLoadingIndicatorView frRvArtistDetailsPv;

  @NonNull
  public final RecyclerView frRvWaitingSongList;

  @NonNull
  public final AppBarLayout fragmentArtistDetailsAppbar;

  @NonNull
  public final CustomTextView fragmentArtistDetailsArtistName;

  @NonNull
  public final CoordinatorLayout fragmentArtistDetailsMain;

  @NonNull
  public final NonFocusingScrollView fragmentArtistDetailsSv;

  @NonNull
  public final ImageView fragmentArtistDetailsTmpSongImage;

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
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ImageView playerStop;

  @NonNull
  public final RoundedCornerLayout rcl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvS;

  /**
   * shimmerViewContainer (slot 24) and shimmerViewImg (slot 7) are two separate ShimmerFrameLayout
   * instances. Each needs its own calls.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvNoDataFound;

  @NonNull
  public final CustomTextView tvViewMore;

  /**
   * vDv and vVv are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View vDv;

  @NonNull
  public final View vVv;

  /**
   * Parameters are stored in the order given. The Impl's super call must list its casts in exactly
   * this order. Many neighbours share a type, such as the runs of ImageView and CustomTextView, so
   * reordering one side alone would compile but put views in the wrong fields. _localFieldCount is
   * the number of observable fields tracked; the Impl passes 0.
   */
  protected ActivityFavouritesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actRvAllSong, CustomTextView actTvArtistSongNumber,
      CustomTextView actTvArtistSongText, RelativeLayout activityBottomMain,
      LinearLayout activityLlBottom, LinearLayout activityMain,
      CustomTextView activityMainBottomArtistName, ImageView activityMainBottomImage,
      ImageView activityMainBottomLike, ImageView activityMainBottomPause,
      ProgressView activityMainBottomPv, SeekBar activityMainBottomSeekbar,
      LinearLayout activityMainBottomSong, CustomTextView activityMainBottomSongName,
      ImageView activityMainBottomTmp, TabLayout activityMainTabLayout,
      NonSwipeableViewPager activityMainVp, CustomEditText edSearch,
      LinearLayout frRvArtistDetailsProgress, AVLoadingIndicatorView frRvArtistDetailsPv,
      RecyclerView frRvWaitingSongList, AppBarLayout fragmentArtistDetailsAppbar,
      CustomTextView fragmentArtistDetailsArtistName, CoordinatorLayout fragmentArtistDetailsMain,
      NonFocusingScrollView fragmentArtistDetailsSv, ImageView fragmentArtistDetailsTmpSongImage,
      ImageView fragmentArtistIvBack, ImageView fragmentArtistIvBackTmp,
      ImageView fragmentArtistIvPlus, ImageView fragmentArtistIvPlusTmp,
      ImageView fragmentArtistIvSongImage, ImageView ivClear, ImageView ivSearch, LinearLayout ll,
      LinearLayout llButton, LinearLayout llTabs, ImageView playerStop, RoundedCornerLayout rcl,
      RelativeLayout rlSearch, RecyclerView rvS, ShimmerFrameLayout shimmerViewContainer,
      ShimmerFrameLayout shimmerViewImg, Toolbar toolbar, CustomTextView tvNoDataFound,
      CustomTextView tvViewMore, View vDv, View vVv) {
    // Must run before the field assignments, as Java requires. It hands the component, the root
    // and the local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actRvAllSong = actRvAllSong;
    this.actTvArtistSongNumber = actTvArtistSongNumber;
    this.actTvArtistSongText = actTvArtistSongText;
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
    this.edSearch = edSearch;
    this.frRvArtistDetailsProgress = frRvArtistDetailsProgress;
    this.frRvArtistDetailsPv = frRvArtistDetailsPv;
    this.frRvWaitingSongList = frRvWaitingSongList;
    this.fragmentArtistDetailsAppbar = fragmentArtistDetailsAppbar;
    this.fragmentArtistDetailsArtistName = fragmentArtistDetailsArtistName;
    this.fragmentArtistDetailsMain = fragmentArtistDetailsMain;
    this.fragmentArtistDetailsSv = fragmentArtistDetailsSv;
    this.fragmentArtistDetailsTmpSongImage = fragmentArtistDetailsTmpSongImage;
    this.fragmentArtistIvBack = fragmentArtistIvBack;
    this.fragmentArtistIvBackTmp = fragmentArtistIvBackTmp;
    this.fragmentArtistIvPlus = fragmentArtistIvPlus;
    this.fragmentArtistIvPlusTmp = fragmentArtistIvPlusTmp;
    this.fragmentArtistIvSongImage = fragmentArtistIvSongImage;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.llButton = llButton;
    this.llTabs = llTabs;
    this.playerStop = playerStop;
    this.rcl = rcl;
    this.rlSearch = rlSearch;
    this.rvS = rvS;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewImg = shimmerViewImg;
    this.toolbar = toolbar;
    this.tvNoDataFound = tvNoDataFound;
    this.tvViewMore = tvViewMore;
    this.vDv = vDv;
    this.vVv = vVv;
  }

  /**
   * Same as the four-argument overload, using the default binding component. With attachToRoot
   * true the inflated views are added to root. The returned binding still belongs to the inflated
   * layout, not to root.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates R.layout.activity_favourites and returns its binding. The cast
   * depends on that layout's binding being this class.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityFavouritesBinding)DataBindingUtil.<ActivityFavouritesBinding>inflate(inflater, R.layout.activity_favourites, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent and the default component, through the overload below.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false means the view is not attached. With no parent, LayoutInflater also
   * builds no LayoutParams from the root's layout_ attributes. The caller must add getRoot() to a
   * parent itself.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityFavouritesBinding)DataBindingUtil.<ActivityFavouritesBinding>inflate(inflater, R.layout.activity_favourites, null, false, _bindingComponent);
  }

  /**
   * Uses the default component. view must be the root of an inflated activity_favourites layout.
   */
  public static ActivityFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFavouritesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Calls ViewDataBinding's static bind with this layout's id, then casts the result to this
    // class.
    return (ActivityFavouritesBinding)bind(_bindingComponent, view, R.layout.activity_favourites);
  }
}
