/*
 * Exposes typed, final references to the views of the activity_genre layout, so callers reach a
 * RecyclerView, SeekBar, AdView or Toolbar without findViewById lookups. The static inflate
 * methods inflate that layout through DataBindingUtil, and the bind methods attach to a view tree
 * already inflated from it; both return this abstract type. A subclass such as
 * ActivityGenreBindingImpl finds each view and passes all of them to the protected constructor in
 * one fixed order, and the constructor stores them in the fields. This type holds no other state;
 * rebinding and dirty tracking are left to ViewDataBinding and the subclass.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityGenreBinding extends android.databinding.ViewDataBinding {

    /**
     * Each public field is final and assigned once, in the constructor, from the view the subclass
     * found for it. No method here reassigns them, so a reference stays the same for as long as
     * the binding exists.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView actRvAllSong;
    @NonNull
    public final android.widget.RelativeLayout activityBottomMain;
    @NonNull
    public final android.widget.LinearLayout activityLlBottom;
    /**
     * The subclass fills this from slot 0 of its bindings array, which is the layout root, and
     * clears that view's tag after construction.
     */
    @NonNull
    public final android.widget.LinearLayout activityMain;
    @NonNull
    public final com.belbevan.widget.CustomTextView activityMainBottomArtistName;
    @NonNull
    public final android.widget.ImageView activityMainBottomImage;
    @NonNull
    public final android.widget.ImageView activityMainBottomLike;
    @NonNull
    public final android.widget.ImageView activityMainBottomPause;
    @NonNull
    public final com.rey.material.widget.ProgressView activityMainBottomPv;
    /**
     * A plain SeekBar reference; this class neither sets its range nor attaches a listener to it.
     */
    @NonNull
    public final android.widget.SeekBar activityMainBottomSeekbar;
    @NonNull
    public final android.widget.LinearLayout activityMainBottomSong;
    @NonNull
    public final com.belbevan.widget.CustomTextView activityMainBottomSongName;
    @NonNull
    public final android.widget.ImageView activityMainBottomTmp;
    @NonNull
    public final android.support.design.widget.TabLayout activityMainTabLayout;
    @NonNull
    public final com.belbevan.widget.NonSwipeableViewPager activityMainVp;
    /**
     * An AdView from Google Mobile Ads; this class only holds the reference and never loads an ad
     * into it.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.LinearLayout frRvArtistDetailsProgress;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView frRvArtistDetailsPv;
    @NonNull
    public final android.support.design.widget.AppBarLayout fragmentArtistDetailsAppbar;
    @NonNull
    public final com.belbevan.widget.CustomTextView fragmentArtistDetailsArtistName;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout fragmentArtistDetailsMain;
    @NonNull
    public final com.belbevan.widget.NonFocusingScrollView fragmentArtistDetailsSv;
    @NonNull
    public final android.widget.ImageView fragmentArtistDetailsTmpSongImage;
    @NonNull
    public final android.widget.ImageView fragmentArtistIvBack;
    @NonNull
    public final android.widget.ImageView fragmentArtistIvBackTmp;
    @NonNull
    public final android.widget.ImageView fragmentArtistIvPlus;
    @NonNull
    public final android.widget.ImageView fragmentArtistIvPlusTmp;
    @NonNull
    public final android.widget.ImageView fragmentArtistIvSongImage;
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.LinearLayout llButton;
    @NonNull
    public final android.widget.LinearLayout llTabs;
    @NonNull
    public final android.widget.ImageView playerStop;
    @NonNull
    public final android.widget.ImageView playerSuffle;
    @NonNull
    public final com.belbevan.widget.RoundedCornerLayout rcl;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvS;
    /**
     * Two ShimmerFrameLayout fields share a type, so keep them distinct: the subclass wires this
     * one to the shimmer_view_container id and the next one to shimmer_view_img.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewImg;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvNoDataFound;
    @NonNull
    public final com.belbevan.widget.CustomTextView tvViewMore;
    @NonNull
    public final android.view.View vDv;
    @NonNull
    public final android.view.View vVv;

    /**
     * Stores each view argument in the field of the same name, after ViewDataBinding has recorded
     * the component, the root and the observed-field count. The argument order is a contract with
     * the subclass, which passes positional casts from its bindings array. Thirteen parameters are
     * ImageViews, so swapping two of them would still compile but point a field at the wrong view.
     */
    protected ActivityGenreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount, android.support.v7.widget.RecyclerView actRvAllSong, android.widget.RelativeLayout activityBottomMain, android.widget.LinearLayout activityLlBottom, android.widget.LinearLayout activityMain, com.belbevan.widget.CustomTextView activityMainBottomArtistName, android.widget.ImageView activityMainBottomImage, android.widget.ImageView activityMainBottomLike, android.widget.ImageView activityMainBottomPause, com.rey.material.widget.ProgressView activityMainBottomPv, android.widget.SeekBar activityMainBottomSeekbar, android.widget.LinearLayout activityMainBottomSong, com.belbevan.widget.CustomTextView activityMainBottomSongName, android.widget.ImageView activityMainBottomTmp, android.support.design.widget.TabLayout activityMainTabLayout, com.belbevan.widget.NonSwipeableViewPager activityMainVp, com.google.android.gms.ads.AdView adView, android.widget.LinearLayout frRvArtistDetailsProgress, com.wang.avi.AVLoadingIndicatorView frRvArtistDetailsPv, android.support.design.widget.AppBarLayout fragmentArtistDetailsAppbar, com.belbevan.widget.CustomTextView fragmentArtistDetailsArtistName, android.support.design.widget.CoordinatorLayout fragmentArtistDetailsMain, com.belbevan.widget.NonFocusingScrollView fragmentArtistDetailsSv, android.widget.ImageView fragmentArtistDetailsTmpSongImage, android.widget.ImageView fragmentArtistIvBack, android.widget.ImageView fragmentArtistIvBackTmp, android.widget.ImageView fragmentArtistIvPlus, android.widget.ImageView fragmentArtistIvPlusTmp, android.widget.ImageView fragmentArtistIvSongImage, android.widget.ImageView imgShare, android.widget.LinearLayout llButton, android.widget.LinearLayout llTabs, android.widget.ImageView playerStop, android.widget.ImageView playerSuffle, com.belbevan.widget.RoundedCornerLayout rcl, android.support.v7.widget.RecyclerView rvS, com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, com.facebook.shimmer.ShimmerFrameLayout shimmerViewImg, android.support.v7.widget.Toolbar toolbar, com.belbevan.widget.CustomTextView tvNoDataFound, com.belbevan.widget.CustomTextView tvViewMore, android.view.View vDv, android.view.View vVv) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0,
        // so nothing is observed.
        super(bindingComponent, root, localFieldCount);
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
        this.fragmentArtistDetailsArtistName = fragmentArtistDetailsArtistName;
        this.fragmentArtistDetailsMain = fragmentArtistDetailsMain;
        this.fragmentArtistDetailsSv = fragmentArtistDetailsSv;
        this.fragmentArtistDetailsTmpSongImage = fragmentArtistDetailsTmpSongImage;
        this.fragmentArtistIvBack = fragmentArtistIvBack;
        this.fragmentArtistIvBackTmp = fragmentArtistIvBackTmp;
        this.fragmentArtistIvPlus = fragmentArtistIvPlus;
        this.fragmentArtistIvPlusTmp = fragmentArtistIvPlusTmp;
        this.fragmentArtistIvSongImage = fragmentArtistIvSongImage;
        this.imgShare = imgShare;
        this.llButton = llButton;
        this.llTabs = llTabs;
        this.playerStop = playerStop;
        this.playerSuffle = playerSuffle;
        this.rcl = rcl;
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
     * Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
     * unless one has been set.
     */
    @NonNull
    public static ActivityGenreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.activity_genre. As with LayoutInflater, attachToRoot true adds the new
     * tree to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityGenreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGenreBinding)android.databinding.DataBindingUtil.<ActivityGenreBinding>inflate(inflater, com.belbevan.R.layout.activity_genre, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the returned root has no parent layout
     * parameters until it is added to a view group.
     */
    @NonNull
    public static ActivityGenreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the parentless overload, but the caller supplies the component used for binding
     * adapters.
     */
    @NonNull
    public static ActivityGenreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGenreBinding)android.databinding.DataBindingUtil.<ActivityGenreBinding>inflate(inflater, com.belbevan.R.layout.activity_genre, null, false, bindingComponent);
    }
    /**
     * For a view tree already inflated from activity_genre, for example one set with
     * setContentView; uses the default component.
     */
    public static ActivityGenreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGenreBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with the activity_genre layout id, which is what
        // selects the binding class for this layout.
        return (ActivityGenreBinding)bind(bindingComponent, view, com.belbevan.R.layout.activity_genre);
    }
}
