/*
 * Declares the abstract binding for the item_deleted_transport_mean layout, exposing the name
 * TextView, the undo Button and the bound TransportMeanItemVM. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_deleted_transport_mean. bind attaches to a
 * view inflated earlier. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used. setItem is left to the subclass, which decides how the item reaches the views.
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
import com.briviza.wayload.model.vmentities.TransportMeanItemVM;

public abstract class ItemDeletedTransportMeanBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final Button itemUndoButton;

  /**
   * The bound transport view model. Only the subclass's setItem assigns it, so getItem returns
   * null until then.
   */
  @Bindable
  public TransportMeanItemVM mItem;

  public ItemDeletedTransportMeanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName, Button itemUndoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemUndoButton = itemUndoButton;
  }

  public abstract void setItem(@Nullable TransportMeanItemVM item);

  @Nullable
  public TransportMeanItemVM getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeletedTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates without changing root or attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeletedTransportMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeletedTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached for
    // the caller to place.
    return ViewDataBinding.<ItemDeletedTransportMeanBinding>inflateInternal(inflater, R.layout.item_deleted_transport_mean, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeletedTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here, so the layout id is fixed in this call and in bind
    // below.
    return ViewDataBinding.<ItemDeletedTransportMeanBinding>inflateInternal(inflater, R.layout.item_deleted_transport_mean, root, attachToRoot, component);
  }

  public static ItemDeletedTransportMeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeletedTransportMeanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from item_deleted_transport_mean, whose layout id
    // the base bind receives.
    return (ItemDeletedTransportMeanBinding)bind(component, view, R.layout.item_deleted_transport_mean);
  }
}
