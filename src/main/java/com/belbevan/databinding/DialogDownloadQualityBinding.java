/*
 * Exposes the views of the download-quality dialog layout as final fields, including the
 * RecyclerView rvList, and offers static factories that return a filled instance. The inflate
 * overloads go through DataBindingUtil with R.layout.dialog_download_quality, and bind works on a
 * tree already inflated from it. The variants without a component fall back to DataBindingUtil's
 * default component.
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
import android.widget.RelativeLayout;

import com.belbevan.R;
import com.belbevan.widget.CustomTextView;

public abstract class DialogDownloadQualityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivC;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llO;

  @NonNull
  public final RelativeLayout rlP;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTextView tvDownload;

  /**
   * Only subclasses construct this. They must pass the views in exactly this parameter order, and
   * each field is assigned once and never reassigned.
   */
  protected DialogDownloadQualityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivC, LinearLayout llMain, LinearLayout llO,
      RelativeLayout rlP, RecyclerView rvList, CustomTextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivC = ivC;
    this.llMain = llMain;
    this.llO = llO;
    this.rlP = rlP;
    this.rvList = rvList;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static DialogDownloadQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds as long as the layout resource is mapped to a subclass of this type.
   */
  @NonNull
  public static DialogDownloadQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogDownloadQualityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_download_quality, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null root with attachToRoot false.
   */
  @NonNull
  public static DialogDownloadQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogDownloadQualityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_download_quality, null, false, component);
  }

  public static DialogDownloadQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the base class's static bind with this layout id, so the component given here reaches the
   * created binding.
   */
  public static DialogDownloadQualityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogDownloadQualityBinding)bind(component, view, R.layout.dialog_download_quality);
  }
}
