/*
 * Declares typed, non-null references to the views of the fragment_player_song layout, together
 * with static entry points that inflate or bind that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_player_song, and bind ends in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The library builds the binding object for the layout, and
 * its constructor assigns the final fields once, so callers read views from it instead of looking
 * them up by id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;

public abstract class FragmentPlayerSongBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentPlayerLlSubControl;

  @NonNull
  public final LinearLayout llDownloadView;

  @NonNull
  public final CustomTextView playerArtistName;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final LinearLayout playerSongLlLyrics;

  @NonNull
  public final CustomTextView playerSongName;

  @NonNull
  public final LinearLayout swipeBack;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view field is
   * assigned once here and cannot change afterwards.
   */
  protected FragmentPlayerSongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentPlayerLlSubControl, LinearLayout llDownloadView,
      CustomTextView playerArtistName, ImageView playerImage, LinearLayout playerSongLlLyrics,
      CustomTextView playerSongName, LinearLayout swipeBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPlayerLlSubControl = fragmentPlayerLlSubControl;
    this.llDownloadView = llDownloadView;
    this.playerArtistName = playerArtistName;
    this.playerImage = playerImage;
    this.playerSongLlLyrics = playerSongLlLyrics;
    this.playerSongName = playerSongName;
    this.swipeBack = swipeBack;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPlayerSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPlayerSongBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_player_song, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentPlayerSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false flag mean the caller must add the returned root to a container
    // itself.
    return (FragmentPlayerSongBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_player_song, null, false, component);
  }

  /**
   * The result is cast to this type, so the view should be the root of an inflated
   * fragment_player_song layout.
   */
  public static FragmentPlayerSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayerSongBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentPlayerSongBinding)bind(component, view, R.layout.fragment_player_song);
  }
}
