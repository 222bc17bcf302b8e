/*
 * Declares the abstract binding for the item_category layout, which exposes its single button and
 * the bound CategoryViewModel. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_category, and bind wraps a view that is
 * already inflated. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setItem and decides how
 * the item reaches the button.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.CategoryViewModel;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button jigCategory;

  /**
   * Holds the currently bound view model. Only the subclass's setItem writes it, so getItem
   * returns null until an item has been set.
   */
  @Bindable
  public CategoryViewModel mItem;

  public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button jigCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jigCategory = jigCategory;
  }

  public abstract void setItem(@Nullable CategoryViewModel item);

  @Nullable
  public CategoryViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload. The root and
    // attachToRoot values are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view belongs to no ViewGroup
    // until the caller adds it.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_category. The base bind looks the binding
    // up by that layout id.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
