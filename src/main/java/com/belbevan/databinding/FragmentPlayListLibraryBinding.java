/*
 * Exposes typed references to the views of the fragment_play_list_library layout and static
 * factories that build or find them. The inflate overloads give that layout id to DataBindingUtil,
 * which creates the view tree and its binding, while bind looks up the binding of a view already
 * inflated from it. Overloads without a DataBindingComponent use the default one. A subclass
 * passes the views into the constructor, which stores each in a final public field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;
import com.belbevan.widget.NoPaddingCardView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentPlayListLibraryBinding extends ViewDataBinding {
    @NonNull
    public final NoPaddingCardView card;
    @NonNull
    public final LinearLayout frRvArtistProgress;
    @NonNull
    public final AVLoadingIndicatorView frRvArtistPv;
    @NonNull
    public final RecyclerView frRvPlayList;
    @NonNull
    public final SwipeRefreshLayout frSwipeToRefresh;
    @NonNull
    public final CustomTextView frTvPlayList;
    /**
     * The android.widget.ImageView from the imports. fragmentPlaylistIvBack below is the rey
     * material ImageView, so a subclass needs a different cast for each.
     */
    @NonNull
    public final ImageView fragmentCreatePlaylist;
    @NonNull
    public final CustomTextView fragmentLikeTvNoDataFound;
    @NonNull
    public final RelativeLayout fragmentMoreSongListParent;
    /**
     * Fully qualified because the plain ImageView import here is the platform class.
     */
    @NonNull
    public final com.rey.material.widget.ImageView fragmentPlaylistIvBack;
    @NonNull
    public final LinearLayout llMain;
    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed objects.
     * Parameters are positional, and frRvArtistProgress and llMain share LinearLayout, as
     * frTvPlayList and fragmentLikeTvNoDataFound share CustomTextView. Swapping either pair
     * compiles and stores the wrong view.
     */
    protected FragmentPlayListLibraryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, NoPaddingCardView card, LinearLayout frRvArtistProgress, AVLoadingIndicatorView frRvArtistPv, RecyclerView frRvPlayList, SwipeRefreshLayout frSwipeToRefresh, CustomTextView frTvPlayList, ImageView fragmentCreatePlaylist, CustomTextView fragmentLikeTvNoDataFound, RelativeLayout fragmentMoreSongListParent, com.rey.material.widget.ImageView fragmentPlaylistIvBack, LinearLayout llMain) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.frRvArtistProgress = frRvArtistProgress;
        this.frRvArtistPv = frRvArtistPv;
        this.frRvPlayList = frRvPlayList;
        this.frSwipeToRefresh = frSwipeToRefresh;
        this.frTvPlayList = frTvPlayList;
        this.fragmentCreatePlaylist = fragmentCreatePlaylist;
        this.fragmentLikeTvNoDataFound = fragmentLikeTvNoDataFound;
        this.fragmentMoreSongListParent = fragmentMoreSongListParent;
        this.fragmentPlaylistIvBack = fragmentPlaylistIvBack;
        this.llMain = llMain;
    }
    /**
     * Inflates into root with the default component, attaching the layout only when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentPlayListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout by id and returns its binding. bindingComponent may be
     * null.
     */
    @NonNull
    public static FragmentPlayListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPlayListLibraryBinding)DataBindingUtil.<FragmentPlayListLibraryBinding>inflate(inflater, com.belbevan.R.layout.fragment_play_list_library, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlayListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the root view to
     * a parent itself.
     */
    @NonNull
    public static FragmentPlayListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPlayListLibraryBinding)DataBindingUtil.<FragmentPlayListLibraryBinding>inflate(inflater, com.belbevan.R.layout.fragment_play_list_library, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_play_list_library, using the default component.
     */
    public static FragmentPlayListLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the layout id ties the lookup to fragment_play_list_library.
     */
    public static FragmentPlayListLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPlayListLibraryBinding)bind(bindingComponent, view, com.belbevan.R.layout.fragment_play_list_library);
    }
}
