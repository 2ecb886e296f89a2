/*
 * Holds typed references to the views of the top-search row layout and offers static factories
 * that either inflate R.layout.row_top_search or attach to an already inflated view through
 * DataBindingUtil. The concrete subclass passes the views in through the protected constructor,
 * and each one is stored in a final field only there. The overloads that take no
 * DataBindingComponent delegate to the ones that do, supplying the library's default component.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

public abstract class RowTopSearchBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgD;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View ivBg;
    @NonNull
    public final android.widget.ImageView ivMore;
    /**
     * The layout root; the subclass passes it from bindings[0].
     */
    @NonNull
    public final com.rey.material.widget.LinearLayout listSongMain;
    @NonNull
    public final android.widget.LinearLayout llr;
    @NonNull
    public final com.rey.material.widget.RelativeLayout rlArtist;
    @NonNull
    public final com.rey.material.widget.RelativeLayout rlTrack;
    @NonNull
    public final com.belbevan.widget.CustomTextView rowFollower;

    /**
     * The parameter order is the contract with the subclass, which casts each array slot into this
     * position. The fields declared further down are also assigned here.
     */
    protected RowTopSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imgD
            , View ivBg
            , android.widget.ImageView ivMore
            , com.rey.material.widget.LinearLayout listSongMain
            , android.widget.LinearLayout llr
            , com.rey.material.widget.RelativeLayout rlArtist
            , com.rey.material.widget.RelativeLayout rlTrack
            , com.belbevan.widget.CustomTextView rowFollower
            , android.widget.ImageView rowPopularArtistTvImage
            , com.belbevan.widget.CustomTextView rowPopularArtistTvTitle
            , com.belbevan.widget.CustomTextView rowPopularSongTvArtist
            , android.widget.ImageView rowPopularSongTvImage
            , com.belbevan.widget.CustomTextView rowPopularSongTvTitle
            , com.belbevan.widget.CustomTextView rowType
    ) {
        // super must come first; it stores the root and the count of observable fields, which is 0
        // from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.imgD = imgD;
        this.ivBg = ivBg;
        this.ivMore = ivMore;
        this.listSongMain = listSongMain;
        this.llr = llr;
        this.rlArtist = rlArtist;
        this.rlTrack = rlTrack;
        this.rowFollower = rowFollower;
        this.rowPopularArtistTvImage = rowPopularArtistTvImage;
        this.rowPopularArtistTvTitle = rowPopularArtistTvTitle;
        this.rowPopularSongTvArtist = rowPopularSongTvArtist;
        this.rowPopularSongTvImage = rowPopularSongTvImage;
        this.rowPopularSongTvTitle = rowPopularSongTvTitle;
        this.rowType = rowType;
    }

    @NonNull
    public static RowTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, or null if
        // none was set.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * These final fields are declared after the inflate methods, but Java still requires the
     * constructor above to assign each of them.
     */
    @NonNull
    public final android.widget.ImageView rowPopularArtistTvImage;
    @NonNull
    public final com.belbevan.widget.CustomTextView rowPopularArtistTvTitle;
    @NonNull
    public final com.belbevan.widget.CustomTextView rowPopularSongTvArtist;
    @NonNull
    public final android.widget.ImageView rowPopularSongTvImage;
    @NonNull
    public final com.belbevan.widget.CustomTextView rowPopularSongTvTitle;
    @NonNull
    public final com.belbevan.widget.CustomTextView rowType;

    @NonNull
    public static RowTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container. List rows should use the ViewGroup overload instead.
        return android.databinding.DataBindingUtil.<RowTopSearchBinding>inflate(inflater, R.layout.row_top_search, null, false, bindingComponent);
    }

    @NonNull
    public static RowTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated row
        // is added to root right away.
        return android.databinding.DataBindingUtil.<RowTopSearchBinding>inflate(inflater, R.layout.row_top_search, root, attachToRoot, bindingComponent);
    }

    public static RowTopSearchBinding bind(@NonNull View view) {
        // For a view that was already inflated from row_top_search; the default component is
        // supplied, as in inflate.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RowTopSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view coming from row_top_search, since the layout id is what the
        // library uses to choose the binding class.
        return (RowTopSearchBinding) bind(bindingComponent, view, R.layout.row_top_search);
    }
}
