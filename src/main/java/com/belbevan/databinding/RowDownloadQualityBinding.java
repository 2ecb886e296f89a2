/*
 * Exposes four views of the row_download_quality layout: a mark image, the root container, a title
 * and a plain view. It also offers static inflate and bind entry points. The shorter overloads add
 * the default component and, where no parent is given, a null root with attachToRoot false, then
 * call the full forms. The full forms pass the fixed layout id to DataBindingUtil. The protected
 * constructor receives views that are already cast and keeps them as final fields.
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

public abstract class RowDownloadQualityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivmark;

  @NonNull
  public final com.rey.material.widget.LinearLayout listSongMain;

  @NonNull
  public final com.belbevan.widget.CustomTextView title;

  @NonNull
  public final android.view.View vv2;

  /**
   * Stores the four views handed over by the subclass. _localFieldCount is forwarded so the base
   * class can size its observable-field table.
   */
  protected RowDownloadQualityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivmark
      , com.rey.material.widget.LinearLayout listSongMain
      , com.belbevan.widget.CustomTextView title
      , android.view.View vv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivmark = ivmark;
    this.listSongMain = listSongMain;
    this.title = title;
    this.vv2 = vv2;
  }

  /**
   * Defaults the component. root supplies layout params, and attachToRoot decides whether the row
   * is added to root.
   */
  @NonNull
  public static RowDownloadQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDownloadQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowDownloadQualityBinding>inflate(inflater, R.layout.row_download_quality, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, the layout params of the XML root are not resolved against a container.
   */
  @NonNull
  public static RowDownloadQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDownloadQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RowDownloadQualityBinding>inflate(inflater, R.layout.row_download_quality, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from row_download_quality, using the default component.
   */
  public static RowDownloadQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the layout id and casts the base binding that comes back.
   */
  public static RowDownloadQualityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RowDownloadQualityBinding)bind(bindingComponent, view, R.layout.row_download_quality);
  }
}
