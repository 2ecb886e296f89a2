/*
 * Holds typed references to the views of the activity_album_detail layout, so callers reach them
 * without findViewById. The static inflate overloads and bind wrap DataBindingUtil with this
 * layout's id and cast the result. Because the class is abstract, that result is a concrete
 * subclass, which passes each view into the protected constructor to fill the final fields once.
 * The overloads without a DataBindingComponent use DataBindingUtil's default component.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import com.belbevan.widget.CircleImageView;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NonFocusingScrollView;
import com.belbevan.widget.NonSwipeableViewPager;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Declares no variables or setters of its own and only exposes views, so all reading and writing
 * of view state happens in the code that holds the binding.
 */
public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView actAlbumDetailsTvLike;

    @NonNull
    public final CustomTextView actTvArtistSongNumber;

    @NonNull
    public final CustomTextView actTvArtistSongText;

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

    /**
     * ProgressView comes from the rey material library rather than from the platform widgets.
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

    /**
     * activityMainTabLayout and activityMainVp are separate fields, and nothing in this class
     * links them.
     */
    @NonNull
    public final TabLayout activityMainTabLayout;

    @NonNull
    public final NonSwipeableViewPager activityMainVp;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout frRvArtistDetailsProgress;

    @NonNull
    public final AVLoadingIndicatorView frRvArtistDetailsPv;

    @NonNull
    public final CustomTextView fragmentAlbumDetailsAlbumName;

    @NonNull
    public final CustomTextView fragmentAlbumDetailsAlbumNoDataFound;

    @NonNull
    public final ImageView fragmentAlbumDetailsIvAlbumImage;

    @NonNull
    public final ImageView fragmentAlbumDetailsIvBack;

    @NonNull
    public final ImageView fragmentAlbumDetailsIvBackTmp;

    @NonNull
    public final ImageView fragmentAlbumDetailsIvPlus;

    @NonNull
    public final ImageView fragmentAlbumDetailsIvPlusTmp;

    /**
     * CircleImageView and the CustomTextView, NonFocusingScrollView and NonSwipeableViewPager
     * types are app widgets from com.belbevan.widget, so their behaviour lives there, not in this
     * binding.
     */
    @NonNull
    public final CircleImageView fragmentAlbumDetailsIvTmpAlbumImage;

    @NonNull
    public final RecyclerView fragmentAlbumDetailsMoreAlbums;

    @NonNull
    public final RecyclerView fragmentAlbumDetailsRvAlbumSong;

    @NonNull
    public final CustomTextView fragmentAlbumDetailsTvMoreAlbum;

    @NonNull
    public final NonFocusingScrollView fragmentArtistDetailsSv;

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

    /**
     * shimmerViewContainer and shimmerViewImg are two separate ShimmerFrameLayout views from the
     * Shimmer library, so each has to be handled on its own.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerViewImg;

    @NonNull
    public final Toolbar toolbar;

    /**
     * vDv and vVv are typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View vDv;

    @NonNull
    public final View vVv;

    /**
     * Arguments are assigned by position, and many share a type, such as the runs of ImageView and
     * LinearLayout, so a subclass that passes two of them in swapped order still compiles but
     * binds the wrong views.
     */
    protected ActivityAlbumDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         CustomTextView actAlbumDetailsTvLike, CustomTextView actTvArtistSongNumber,
                                         CustomTextView actTvArtistSongText, RelativeLayout activityBottomMain, LinearLayout activityLlBottom,
                                         LinearLayout activityMain, CustomTextView activityMainBottomArtistName, ImageView activityMainBottomImage,
                                         ImageView activityMainBottomLike, ImageView activityMainBottomPause, ProgressView activityMainBottomPv,
                                         SeekBar activityMainBottomSeekbar, LinearLayout activityMainBottomSong,
                                         CustomTextView activityMainBottomSongName, ImageView activityMainBottomTmp, TabLayout activityMainTabLayout,
                                         NonSwipeableViewPager activityMainVp, AppBarLayout appbar, LinearLayout frRvArtistDetailsProgress,
                                         AVLoadingIndicatorView frRvArtistDetailsPv, CustomTextView fragmentAlbumDetailsAlbumName,
                                         CustomTextView fragmentAlbumDetailsAlbumNoDataFound, ImageView fragmentAlbumDetailsIvAlbumImage,
                                         ImageView fragmentAlbumDetailsIvBack, ImageView fragmentAlbumDetailsIvBackTmp,
                                         ImageView fragmentAlbumDetailsIvPlus, ImageView fragmentAlbumDetailsIvPlusTmp,
                                         CircleImageView fragmentAlbumDetailsIvTmpAlbumImage, RecyclerView fragmentAlbumDetailsMoreAlbums,
                                         RecyclerView fragmentAlbumDetailsRvAlbumSong, CustomTextView fragmentAlbumDetailsTvMoreAlbum,
                                         NonFocusingScrollView fragmentArtistDetailsSv, ImageView imgShare, LinearLayout ll, LinearLayout llButton,
                                         LinearLayout llTabs, ImageView playerStop, ImageView playerSuffle, RecyclerView rvS,
                                         ShimmerFrameLayout shimmerViewContainer, ShimmerFrameLayout shimmerViewImg, Toolbar toolbar, View vDv,
                                         View vVv) {
        // _root becomes the binding's root view and _localFieldCount sizes the superclass's
        // tracking of observable fields, so both go to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments mirror the parameter list one to one, so a view added to the layout
        // needs a matching field, parameter and assignment.
        this.actAlbumDetailsTvLike = actAlbumDetailsTvLike;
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
        this.appbar = appbar;
        this.frRvArtistDetailsProgress = frRvArtistDetailsProgress;
        this.frRvArtistDetailsPv = frRvArtistDetailsPv;
        this.fragmentAlbumDetailsAlbumName = fragmentAlbumDetailsAlbumName;
        this.fragmentAlbumDetailsAlbumNoDataFound = fragmentAlbumDetailsAlbumNoDataFound;
        this.fragmentAlbumDetailsIvAlbumImage = fragmentAlbumDetailsIvAlbumImage;
        this.fragmentAlbumDetailsIvBack = fragmentAlbumDetailsIvBack;
        this.fragmentAlbumDetailsIvBackTmp = fragmentAlbumDetailsIvBackTmp;
        this.fragmentAlbumDetailsIvPlus = fragmentAlbumDetailsIvPlus;
        this.fragmentAlbumDetailsIvPlusTmp = fragmentAlbumDetailsIvPlusTmp;
        this.fragmentAlbumDetailsIvTmpAlbumImage = fragmentAlbumDetailsIvTmpAlbumImage;
        this.fragmentAlbumDetailsMoreAlbums = fragmentAlbumDetailsMoreAlbums;
        this.fragmentAlbumDetailsRvAlbumSong = fragmentAlbumDetailsRvAlbumSong;
        this.fragmentAlbumDetailsTvMoreAlbum = fragmentAlbumDetailsTvMoreAlbum;
        this.fragmentArtistDetailsSv = fragmentArtistDetailsSv;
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
        this.vDv = vDv;
        this.vVv = vVv;
    }

    /**
     * Example: inflate(inflater, parent, true) adds the inflated root to parent, while false only
     * uses parent for layout parameters and leaves attaching to the caller.
     */
    @NonNull
    public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so DataBindingUtil knows which binding to build; the cast holds because
     * that id maps to a subclass of this type.
     */
    @NonNull
    public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAlbumDetailBinding)DataBindingUtil.<ActivityAlbumDetailBinding>inflate(inflater, com.belbevan.R.layout.activity_album_detail, root, attachToRoot, component);
    }

    /**
     * In this parentless form the layout's top-level layout_ attributes have no parent to apply
     * to, so the caller sets them when attaching.
     */
    @NonNull
    public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parentless inflate above but with an explicit component; a null component is
     * passed on to DataBindingUtil as given.
     */
    @NonNull
    public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityAlbumDetailBinding)DataBindingUtil.<ActivityAlbumDetailBinding>inflate(inflater, com.belbevan.R.layout.activity_album_detail, null, false, component);
    }

    /**
     * Binds views that already exist, such as a root inflated elsewhere, instead of inflating new
     * ones.
     */
    public static ActivityAlbumDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the superclass bind which layout the view came from, and the result is
     * cast to this type as in inflate.
     */
    public static ActivityAlbumDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityAlbumDetailBinding)bind(component, view, com.belbevan.R.layout.activity_album_detail);
    }
}
