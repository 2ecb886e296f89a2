/*
 * Exposes the five views of the row_audio_quality layout as final fields and offers static ways to
 * get a binding for it. Every inflate overload ends in DataBindingUtil.inflate with that layout
 * id, filling in the default component when none is given. bind wraps a view that is already
 * inflated. A subclass supplies the views through the protected constructor, so the fields are set
 * once and never change.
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

import com.belbevan.R;

public abstract class RowAudioQualityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivmark;

  @NonNull
  public final com.rey.material.widget.LinearLayout listSongMain;

  @NonNull
  public final com.belbevan.widget.CustomTextView title;

  @NonNull
  public final com.belbevan.widget.CustomTextView value;

  @NonNull
  public final android.view.View vv2;

  /**
   * Stores views that the subclass has already found and cast. _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected RowAudioQualityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivmark
      , com.rey.material.widget.LinearLayout listSongMain
      , com.belbevan.widget.CustomTextView title
      , com.belbevan.widget.CustomTextView value
      , android.view.View vv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivmark = ivmark;
    this.listSongMain = listSongMain;
    this.title = title;
    this.value = value;
    this.vv2 = vv2;
  }

  /**
   * Uses the component set as default in DataBindingUtil. With attachToRoot false, root only
   * supplies layout params and the row is not added to it, which is how adapter rows are usually
   * inflated.
   */
  @NonNull
  public static RowAudioQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAudioQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowAudioQualityBinding>inflate(inflater, R.layout.row_audio_quality, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the layout params of the XML root are not
   * resolved against any parent.
   */
  @NonNull
  public static RowAudioQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAudioQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowAudioQualityBinding>inflate(inflater, R.layout.row_audio_quality, null, false, bindingComponent);
  }

  /**
   * Binds a view inflated from row_audio_quality by other means, using the default component.
   */
  public static RowAudioQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here must be the one the view was inflated from; the result is cast to
   * this class.
   */
  public static RowAudioQualityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowAudioQualityBinding)bind(bindingComponent, view, R.layout.row_audio_quality);
  }
}
