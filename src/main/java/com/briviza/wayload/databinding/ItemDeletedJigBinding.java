/*
 * Declares the abstract binding for the item_deleted_jig layout, which exposes a name TextView, an
 * undo Button and the bound JigItemVM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_deleted_jig, and bind wraps an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass implements
 * setItem and fills the views.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.JigItemVM;

public abstract class ItemDeletedJigBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final Button itemUndoDeleteJigButton;

  /**
   * The currently bound jig view model. Only setItem in the subclass writes it, and it stays null
   * until an item is set.
   */
  @Bindable
  public JigItemVM mItem;

  public ItemDeletedJigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName, Button itemUndoDeleteJigButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemUndoDeleteJigButton = itemUndoDeleteJigButton;
  }

  public abstract void setItem(@Nullable JigItemVM item);

  @Nullable
  public JigItemVM getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeletedJigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates, keeping the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeletedJigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeletedJigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ItemDeletedJigBinding>inflateInternal(inflater, R.layout.item_deleted_jig, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeletedJigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeletedJigBinding>inflateInternal(inflater, R.layout.item_deleted_jig, root, attachToRoot, component);
  }

  public static ItemDeletedJigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeletedJigBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from item_deleted_jig, since the base bind is asked for that layout id
    // and the result is cast.
    return (ItemDeletedJigBinding)bind(component, view, R.layout.item_deleted_jig);
  }
}
