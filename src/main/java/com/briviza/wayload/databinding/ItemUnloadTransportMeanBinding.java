/*
 * Holds the name TextView, undo Button and RecyclerView of the item_unload_transport_mean layout,
 * plus a TransportMeanItemVM variable. It provides static inflate and bind factories. The subclass
 * implements setItem and the rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.TransportMeanItemVM;

abstract public class ItemUnloadTransportMeanBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemName;

    @NonNull
    public final Button itemUndoButton;

    @NonNull
    public final RecyclerView unloadedMsnRecyclerview;

    /**
     * getItem returns this field as stored; the subclass's setItem writes it.
     */
    @Bindable
    public TransportMeanItemVM mItem;

    public ItemUnloadTransportMeanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemName
        , Button itemUndoButton
        , RecyclerView unloadedMsnRecyclerview
    ) {
        // The count is how many observable values the subclass may register; the subclass passes
        // 1, for the loaded list.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
        this.itemUndoButton = itemUndoButton;
        this.unloadedMsnRecyclerview = unloadedMsnRecyclerview;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable TransportMeanItemVM item);

    @Nullable
    public TransportMeanItemVM getItem() {
        return mItem;
    }

    @NonNull
    public static ItemUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates R.layout.item_unload_transport_mean under root, attaching only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ItemUnloadTransportMeanBinding>inflateInternal(inflater, R.layout.item_unload_transport_mean, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, layout params from a root are not applied and the caller must attach the
        // view.
        return ViewDataBinding.<ItemUnloadTransportMeanBinding>inflateInternal(inflater, R.layout.item_unload_transport_mean, null, false, bindingComponent);
    }

    @NonNull
    public static ItemUnloadTransportMeanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnloadTransportMeanBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an inflated item_unload_transport_mean layout.
        return (ItemUnloadTransportMeanBinding)bind(bindingComponent, view, R.layout.item_unload_transport_mean);
    }
}
