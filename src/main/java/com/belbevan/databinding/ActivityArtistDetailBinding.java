/*
 * Declares the typed view references for the artist-detail screen and the entry points that create
 * or attach them. Callers get an instance through inflate, which builds activity_artist_detail, or
 * through bind, which wraps a view already built from it. A concrete subclass looks up each view
 * and passes it to the protected constructor. The constructor stores each reference in a public
 * final field, so code reaches views through these fields instead of through findViewById.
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
import com.belbevan.widget.CircleImageView;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NonFocusingScrollView;
import com.belbevan.widget.NonSwipeableViewPager;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract so that a layout-specific subclass supplies the view lookup; this type fixes only the
 * field set and the constructor's argument order.
 */
public abstract class ActivityArtistDetailBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and marked NonNull, so callers use it without
     * null checks.
     */
    @NonNull
    public final RecyclerView actRvAllSong;
    @NonNull
    public final RecyclerView actRvPopularSong;
    @NonNull
    public final CustomTextView actTvMore;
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
    /**
     * Holds a Google Mobile Ads banner view from the layout; nothing in this class loads an ad
     * into it.
     */
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout frRvArtistDetailsProgress;
    @NonNull
    public final AVLoadingIndicatorView frRvArtistDetailsPv;
    @NonNull
    public final AppBarLayout fragmentArtistDetailsAppbar;
    @NonNull
    public final CustomTextView fragmentArtistDetailsArtistName;
    @NonNull
    public final CoordinatorLayout fragmentArtistDetailsMain;
    @NonNull
    public final NonFocusingScrollView fragmentArtistDetailsSv;
    @NonNull
    public final CircleImageView fragmentArtistDetailsTmpSongImage;
    @NonNull
    public final CustomTextView fragmentArtistDetailsTvFollow;
    @NonNull
    public final CustomTextView fragmentArtistDetailsTvFollowers;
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
    public final CircleImageView fragmentArtistIvSongImage;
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
    public final RecyclerView rvAlbums;
    @NonNull
    public final RecyclerView rvS;
    /**
     * Both shimmer fields come from the Facebook shimmer library; this class neither starts nor
     * stops their animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerViewImg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView tvAbout;
    @NonNull
    public final CustomTextView tvAboutLabel;
    @NonNull
    public final CustomTextView tvAlbums;
    @NonNull
    public final CustomTextView tvAllReleases;
    @NonNull
    public final CustomTextView tvDes;
    @NonNull
    public final CustomTextView tvLatestReleases;
    @NonNull
    public final CustomTextView tvNoDataFound;
    @NonNull
    public final CustomTextView tvViewMore;
    @NonNull
    public final View vDv;
    @NonNull
    public final View vVv;
    /**
     * Parameters arrive in the same order as the fields, and a subclass passes them by position;
     * inserting or reordering one here without the matching change in that call hands a view to
     * the wrong field, or fails to compile when the types differ.
     */
    protected ActivityArtistDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView actRvAllSong
        , RecyclerView actRvPopularSong
        , CustomTextView actTvMore
        , RelativeLayout activityBottomMain
        , LinearLayout activityLlBottom
        , LinearLayout activityMain
        , CustomTextView activityMainBottomArtistName
        , ImageView activityMainBottomImage
        , ImageView activityMainBottomLike
        , ImageView activityMainBottomPause
        , ProgressView activityMainBottomPv
        , SeekBar activityMainBottomSeekbar
        , LinearLayout activityMainBottomSong
        , CustomTextView activityMainBottomSongName
        , ImageView activityMainBottomTmp
        , TabLayout activityMainTabLayout
        , NonSwipeableViewPager activityMainVp
        , AdView adView
        , LinearLayout frRvArtistDetailsProgress
        , AVLoadingIndicatorView frRvArtistDetailsPv
        , AppBarLayout fragmentArtistDetailsAppbar
        , CustomTextView fragmentArtistDetailsArtistName
        , CoordinatorLayout fragmentArtistDetailsMain
        , NonFocusingScrollView fragmentArtistDetailsSv
        , CircleImageView fragmentArtistDetailsTmpSongImage
        , CustomTextView fragmentArtistDetailsTvFollow
        , CustomTextView fragmentArtistDetailsTvFollowers
        , CustomTextView fragmentArtistDetailsTvNumber
        , CustomTextView fragmentArtistDetailsTvPlays
        , CustomTextView fragmentArtistDetailsTvPlaysNumber
        , ImageView fragmentArtistIvBack
        , ImageView fragmentArtistIvBackTmp
        , ImageView fragmentArtistIvPlus
        , ImageView fragmentArtistIvPlusTmp
        , CircleImageView fragmentArtistIvSongImage
        , ImageView imgShare
        , LinearLayout ll
        , LinearLayout llButton
        , LinearLayout llTabs
        , ImageView playerStop
        , ImageView playerSuffle
        , RecyclerView rvAlbums
        , RecyclerView rvS
        , ShimmerFrameLayout shimmerViewContainer
        , ShimmerFrameLayout shimmerViewImg
        , Toolbar toolbar
        , CustomTextView tvAbout
        , CustomTextView tvAboutLabel
        , CustomTextView tvAlbums
        , CustomTextView tvAllReleases
        , CustomTextView tvDes
        , CustomTextView tvLatestReleases
        , CustomTextView tvNoDataFound
        , CustomTextView tvViewMore
        , View vDv
        , View vVv
    ) {
        // Java requires the super call first; the base records the root view, the component and
        // the number of observed fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no checks, so a null passed in would break the NonNull promise on
        // the matching field.
        this.actRvAllSong = actRvAllSong;
        this.actRvPopularSong = actRvPopularSong;
        this.actTvMore = actTvMore;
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
        this.fragmentArtistDetailsArtistName = fragmentArtistDetailsArtistName;
        this.fragmentArtistDetailsMain = fragmentArtistDetailsMain;
        this.fragmentArtistDetailsSv = fragmentArtistDetailsSv;
        this.fragmentArtistDetailsTmpSongImage = fragmentArtistDetailsTmpSongImage;
        this.fragmentArtistDetailsTvFollow = fragmentArtistDetailsTvFollow;
        this.fragmentArtistDetailsTvFollowers = fragmentArtistDetailsTvFollowers;
        this.fragmentArtistDetailsTvNumber = fragmentArtistDetailsTvNumber;
        this.fragmentArtistDetailsTvPlays = fragmentArtistDetailsTvPlays;
        this.fragmentArtistDetailsTvPlaysNumber = fragmentArtistDetailsTvPlaysNumber;
        this.fragmentArtistIvBack = fragmentArtistIvBack;
        this.fragmentArtistIvBackTmp = fragmentArtistIvBackTmp;
        this.fragmentArtistIvPlus = fragmentArtistIvPlus;
        this.fragmentArtistIvPlusTmp = fragmentArtistIvPlusTmp;
        this.fragmentArtistIvSongImage = fragmentArtistIvSongImage;
        this.imgShare = imgShare;
        this.ll = ll;
        this.llButton = llButton;
        this.llTabs = llTabs;
        this.playerStop = playerStop;
        this.playerSuffle = playerSuffle;
        this.rvAlbums = rvAlbums;
        this.rvS = rvS;
        this.shimmerViewContainer = shimmerViewContainer;
        this.shimmerViewImg = shimmerViewImg;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvAboutLabel = tvAboutLabel;
        this.tvAlbums = tvAlbums;
        this.tvAllReleases = tvAllReleases;
        this.tvDes = tvDes;
        this.tvLatestReleases = tvLatestReleases;
        this.tvNoDataFound = tvNoDataFound;
        this.tvViewMore = tvViewMore;
        this.vDv = vDv;
        this.vVv = vVv;
    }

    /**
     * Uses the process-wide default DataBindingComponent, the one set through
     * DataBindingUtil.setDefaultComponent, or null if none was set.
     */
    @NonNull
    public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot act as in LayoutInflater: with attachToRoot true the new view is
        // added to root, otherwise root only supplies layout params.
        return (ActivityArtistDetailBinding)DataBindingUtil.<ActivityArtistDetailBinding>inflate(inflater, com.belbevan.R.layout.activity_artist_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the default component in the same way as the three-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params and the caller must add it to a container itself, as an Activity does through
        // setContentView.
        return (ActivityArtistDetailBinding)DataBindingUtil.<ActivityArtistDetailBinding>inflate(inflater, com.belbevan.R.layout.activity_artist_detail, null, false, bindingComponent);
    }
    public static ActivityArtistDetailBinding bind(@NonNull View view) {
        // Takes the default component in the same way as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArtistDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already be the root of an activity_artist_detail layout; the layout id
        // lets the library pick the matching subclass, and the result is cast to this abstract
        // type.
        return (ActivityArtistDetailBinding)bind(bindingComponent, view, com.belbevan.R.layout.activity_artist_detail);
    }
}
