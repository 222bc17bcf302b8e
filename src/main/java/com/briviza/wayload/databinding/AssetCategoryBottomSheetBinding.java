/*
 * Declares the binding for the asset_category_bottom_sheet layout: it holds the five views the
 * layout exposes and a bindable SelectAssetCategoryViewModel, and offers static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads cast the result of the library's bind. The forms without a component argument use
 * DataBindingUtil's default component, and a concrete subclass supplies setViewModel.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryViewModel;

public abstract class AssetCategoryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton categoryBackButton;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it stays null until one
   * is set.
   */
  @Bindable
  public SelectAssetCategoryViewModel mViewModel;

  public AssetCategoryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton categoryBackButton, RecyclerView categoryRecyclerView,
      TextView categoryTitle, Guideline guidelineMiddle, ProgressBar progressBar) {
    // _localFieldCount tells the superclass how many observable local fields the concrete binding
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBackButton = categoryBackButton;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryTitle = categoryTitle;
    this.guidelineMiddle = guidelineMiddle;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable SelectAssetCategoryViewModel viewModel);

  @Nullable
  public SelectAssetCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssetCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssetCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssetCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssetCategoryBottomSheetBinding>inflateInternal(inflater, R.layout.asset_category_bottom_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AssetCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged, together with the layout id.
    return ViewDataBinding.<AssetCategoryBottomSheetBinding>inflateInternal(inflater, R.layout.asset_category_bottom_sheet, root, attachToRoot, component);
  }

  public static AssetCategoryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssetCategoryBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view and layout id.
    return (AssetCategoryBottomSheetBinding)bind(component, view, R.layout.asset_category_bottom_sheet);
  }
}
