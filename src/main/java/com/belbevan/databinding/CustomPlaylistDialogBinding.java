/*
 * Gives typed access to the nine views of the custom_playlist_dialog layout, including a
 * RecyclerView and an edit field, plus static factories. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.custom_playlist_dialog and casts the result to this type.
 * The default component from DataBindingUtil is used unless the caller supplies one, and bind
 * wraps an existing view the same way. The views arrive once through the protected constructor
 * from a concrete subclass and stay fixed in public final fields.
 */
package com.belbevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

public abstract class CustomPlaylistDialogBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText etPlaylist;
    @NonNull
    public final ImageView ivC;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout llRounded;
    @NonNull
    public final RecyclerView rvPlaylist;
    @NonNull
    public final CustomTextView tvChange;
    @NonNull
    public final CustomTextView tvNoData;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvTitle2;

    /**
     * localFieldCount is handed to ViewDataBinding. The nine views must be passed in this exact
     * order, since each is stored in the field of the matching name.
     */
    protected CustomPlaylistDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CustomEditText etPlaylist
            , ImageView ivC
            , LinearLayout llMain
            , LinearLayout llRounded
            , RecyclerView rvPlaylist
            , CustomTextView tvChange
            , CustomTextView tvNoData
            , CustomTextView tvTitle
            , CustomTextView tvTitle2
            ) {
        super(bindingComponent, root, localFieldCount);
        this.etPlaylist = etPlaylist;
        this.ivC = ivC;
        this.llMain = llMain;
        this.llRounded = llRounded;
        this.rvPlaylist = rvPlaylist;
        this.tvChange = tvChange;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }
    @NonNull
    public static CustomPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated layout is
        // added to root, and the returned binding still wraps the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomPlaylistDialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_playlist_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from the root element are not applied
        // until the caller adds the view to a parent.
        return (CustomPlaylistDialogBinding) DataBindingUtil.inflate(inflater, R.layout.custom_playlist_dialog, null, false, bindingComponent);
    }
    public static CustomPlaylistDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomPlaylistDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fetches or creates the binding for view against the custom_playlist_dialog layout id and
        // casts it to this type.
        return (CustomPlaylistDialogBinding)bind(bindingComponent, view, R.layout.custom_playlist_dialog);
    }
}
