/*
 * Declares the abstract binding for the item_load_jig layout, which exposes two ImageButtons, two
 * TextViews and the bound JigItemVM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_load_jig, and bind wraps a view already
 * inflated from that layout. Overloads without a component take
 * DataBindingUtil.getDefaultComponent(). setItem is abstract, so a subclass decides how the item
 * is pushed into these four views.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.JigItemVM;

public abstract class ItemLoadJigBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton itemDeleteJigButton;

  @NonNull
  public final TextView itemLoad;

  @NonNull
  public final ImageButton itemLoadButton;

  @NonNull
  public final TextView itemName;

  /**
   * The bound jig view model. Only the subclass's setItem writes it, so getItem gives null until
   * an item is set.
   */
  @Bindable
  public JigItemVM mItem;

  /**
   * The views arrive in the order delete button, load text, load button, name text. A subclass
   * must pass them in that order, because two parameters share each type and a swap would still
   * compile.
   */
  public ItemLoadJigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton itemDeleteJigButton, TextView itemLoad, ImageButton itemLoadButton,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDeleteJigButton = itemDeleteJigButton;
    this.itemLoad = itemLoad;
    this.itemLoadButton = itemLoadButton;
    this.itemName = itemName;
  }

  public abstract void setItem(@Nullable JigItemVM item);

  @Nullable
  public JigItemVM getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLoadJigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoadJigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached until the caller
    // adds it.
    return ViewDataBinding.<ItemLoadJigBinding>inflateInternal(inflater, R.layout.item_load_jig, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemLoadJigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All other inflate overloads end here with the item_load_jig layout id.
    return ViewDataBinding.<ItemLoadJigBinding>inflateInternal(inflater, R.layout.item_load_jig, root, attachToRoot, component);
  }

  public static ItemLoadJigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadJigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_load_jig, whose id the base bind
    // receives.
    return (ItemLoadJigBinding)bind(component, view, R.layout.item_load_jig);
  }
}
