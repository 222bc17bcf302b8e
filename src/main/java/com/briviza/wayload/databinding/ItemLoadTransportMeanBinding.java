/*
 * Abstract binding for the item_load_transport_mean layout. It holds the delete button, the name
 * label, the loaded-MSN RecyclerView and the bindable TransportMeanItemVM, and a subclass supplies
 * setItem and the view updates. Every static inflate and bind overload ends in inflateInternal or
 * bind with R.layout.item_load_transport_mean. Overloads that take no component fill in
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.TransportMeanItemVM;

public abstract class ItemLoadTransportMeanBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton itemDeleteAssetButton;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final RecyclerView loadedMsnRecyclerview;

    /**
     * Written by the subclass's setItem, and getItem returns this field as is.
     */
    @Bindable
    public TransportMeanItemVM mItem;

    public ItemLoadTransportMeanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton itemDeleteAssetButton, TextView itemName, RecyclerView loadedMsnRecyclerview) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDeleteAssetButton = itemDeleteAssetButton;
        this.itemName = itemName;
        this.loadedMsnRecyclerview = loadedMsnRecyclerview;
    }

    public abstract void setItem(@Nullable TransportMeanItemVM item);

    @Nullable
    public TransportMeanItemVM getItem() {
        return mItem;
    }

    @NonNull
    public static ItemLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root.
        return ViewDataBinding.<ItemLoadTransportMeanBinding>inflateInternal(inflater, R.layout.item_load_transport_mean, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemLoadTransportMeanBinding>inflateInternal(inflater, R.layout.item_load_transport_mean, null, false, component);
    }

    public static ItemLoadTransportMeanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadTransportMeanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_load_transport_mean.
        return (ItemLoadTransportMeanBinding)bind(component, view, R.layout.item_load_transport_mean);
    }
}
