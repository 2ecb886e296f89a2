/*
 * Holds typed references to the views of the fragment_library layout and offers static ways to
 * create or find them. The inflate overloads hand R.layout.fragment_library to DataBindingUtil,
 * which builds the view tree and returns the binding for it. The bind overloads recover the
 * binding for a view already inflated from that layout. FragmentLibraryBindingImpl completes the
 * abstract class by pulling each view out of a slot array and passing the views in the order this
 * constructor declares. Overloads without a DataBindingComponent fall back to the default one.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.belbevan.R;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NonFocusingScrollView;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.RelativeLayout;

/**
 * Every field is final and is assigned once in the constructor, so the view references can't be
 * swapped later. They are public, so callers reach views directly instead of looking them up by
 * id.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView actRvPopularSong;
    @NonNull
    public final CustomTextView actTvPremiumAccount;
    @NonNull
    public final CustomTextView actTvRecentPlaySong;
    /**
     * The layout's root view. FragmentLibraryBindingImpl fills it from slot 0, the only slot
     * missing from its id table.
     */
    @NonNull
    public final LinearLayout activityMain;
    @NonNull
    public final AdView adView;
    @NonNull
    public final CustomTextView customTextView2;
    /**
     * These five use the rey material RelativeLayout imported above. rlHeader further down uses
     * android.widget.RelativeLayout, so the casts in FragmentLibraryBindingImpl differ between
     * them.
     */
    @NonNull
    public final RelativeLayout fragmentLibraryRlAlbum;
    @NonNull
    public final RelativeLayout fragmentLibraryRlArtist;
    @NonNull
    public final RelativeLayout fragmentLibraryRlDownload;
    @NonNull
    public final RelativeLayout fragmentLibraryRlLike;
    @NonNull
    public final RelativeLayout fragmentLibraryRlPlayList;
    /**
     * A rey material ImageView, unlike the fully qualified android.widget.ImageView fields that
     * follow. A layout tag of the other class would fail the cast in FragmentLibraryBindingImpl.
     */
    @NonNull
    public final ImageView fragmentLibrarySetting;
    @NonNull
    public final SwipeRefreshLayout frgLibrarySwipeRefresh;
    /**
     * The android.widget name is spelled out because the plain ImageView import refers to the rey
     * material class.
     */
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imgArtist;
    @NonNull
    public final android.widget.ImageView imgDwnld;
    @NonNull
    public final android.widget.ImageView imgFav;
    @NonNull
    public final android.widget.ImageView imgPlayist;
    @NonNull
    public final android.widget.ImageView ivRefresh;
    @NonNull
    public final NonFocusingScrollView libScrollView;
    @NonNull
    public final LinearLayout llArtist;
    @NonNull
    public final LinearLayout llDownloads;
    @NonNull
    public final LinearLayout llFav;
    @NonNull
    public final LinearLayout llGuest;
    @NonNull
    public final LinearLayout llPlaylist;
    /**
     * Fully qualified because the plain LinearLayout import here is android.widget.LinearLayout,
     * while this view is the rey material class.
     */
    @NonNull
    public final com.rey.material.widget.LinearLayout llSignUpLogin;
    /**
     * Fully qualified because RelativeLayout in this file's imports is the rey material class.
     */
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final RecyclerView rvPlaylist;
    @NonNull
    public final CustomTextView tvArtist;
    @NonNull
    public final CustomTextView tvCnt;
    @NonNull
    public final CustomTextView tvDwnld;
    @NonNull
    public final CustomTextView tvFav;
    @NonNull
    public final CustomTextView tvHome;
    @NonNull
    public final CustomTextView tvMplaylist;
    @NonNull
    public final CustomTextView tvPlaylist;
    @NonNull
    public final CustomTextView tvViewMoreP;
    /**
     * localFieldCount tells ViewDataBinding how many observed objects to track, and
     * FragmentLibraryBindingImpl passes 0. Parameters are matched by position, and several share a
     * type (CustomTextView, LinearLayout, android ImageView, RecyclerView). A reordered argument
     * therefore compiles and silently stores the wrong view in a field.
     */
    protected FragmentLibraryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView actRvPopularSong, CustomTextView actTvPremiumAccount, CustomTextView actTvRecentPlaySong, LinearLayout activityMain, AdView adView, CustomTextView customTextView2, RelativeLayout fragmentLibraryRlAlbum, RelativeLayout fragmentLibraryRlArtist, RelativeLayout fragmentLibraryRlDownload, RelativeLayout fragmentLibraryRlLike, RelativeLayout fragmentLibraryRlPlayList, ImageView fragmentLibrarySetting, SwipeRefreshLayout frgLibrarySwipeRefresh, android.widget.ImageView imageView2, android.widget.ImageView imgArtist, android.widget.ImageView imgDwnld, android.widget.ImageView imgFav, android.widget.ImageView imgPlayist, android.widget.ImageView ivRefresh, NonFocusingScrollView libScrollView, LinearLayout llArtist, LinearLayout llDownloads, LinearLayout llFav, LinearLayout llGuest, LinearLayout llPlaylist, com.rey.material.widget.LinearLayout llSignUpLogin, android.widget.RelativeLayout rlHeader, RecyclerView rvPlaylist, CustomTextView tvArtist, CustomTextView tvCnt, CustomTextView tvDwnld, CustomTextView tvFav, CustomTextView tvHome, CustomTextView tvMplaylist, CustomTextView tvPlaylist, CustomTextView tvViewMoreP) {
        // The superclass must be constructed first, so the field assignments below follow it.
        super(bindingComponent, root, localFieldCount);
        this.actRvPopularSong = actRvPopularSong;
        this.actTvPremiumAccount = actTvPremiumAccount;
        this.actTvRecentPlaySong = actTvRecentPlaySong;
        this.activityMain = activityMain;
        this.adView = adView;
        this.customTextView2 = customTextView2;
        this.fragmentLibraryRlAlbum = fragmentLibraryRlAlbum;
        this.fragmentLibraryRlArtist = fragmentLibraryRlArtist;
        this.fragmentLibraryRlDownload = fragmentLibraryRlDownload;
        this.fragmentLibraryRlLike = fragmentLibraryRlLike;
        this.fragmentLibraryRlPlayList = fragmentLibraryRlPlayList;
        this.fragmentLibrarySetting = fragmentLibrarySetting;
        this.frgLibrarySwipeRefresh = frgLibrarySwipeRefresh;
        this.imageView2 = imageView2;
        this.imgArtist = imgArtist;
        this.imgDwnld = imgDwnld;
        this.imgFav = imgFav;
        this.imgPlayist = imgPlayist;
        this.ivRefresh = ivRefresh;
        this.libScrollView = libScrollView;
        this.llArtist = llArtist;
        this.llDownloads = llDownloads;
        this.llFav = llFav;
        this.llGuest = llGuest;
        this.llPlaylist = llPlaylist;
        this.llSignUpLogin = llSignUpLogin;
        this.rlHeader = rlHeader;
        this.rvPlaylist = rvPlaylist;
        this.tvArtist = tvArtist;
        this.tvCnt = tvCnt;
        this.tvDwnld = tvDwnld;
        this.tvFav = tvFav;
        this.tvHome = tvHome;
        this.tvMplaylist = tvMplaylist;
        this.tvPlaylist = tvPlaylist;
        this.tvViewMoreP = tvViewMoreP;
    }
    /**
     * Inflates into root using the default component. When attachToRoot is true, the layout
     * becomes a child of root, as with LayoutInflater.
     */
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLibraryBinding)DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, com.belbevan.R.layout.fragment_library, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false. The inflated root is not added anywhere, and
     * the caller must attach binding.getRoot() itself.
     */
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLibraryBinding)DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, com.belbevan.R.layout.fragment_library, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_library, using the default component.
     */
    public static FragmentLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout id to ViewDataBinding.bind, which ties the lookup to fragment_library
        // rather than to whatever layout the view came from.
        return (FragmentLibraryBinding)bind(bindingComponent, view, com.belbevan.R.layout.fragment_library);
    }
}
