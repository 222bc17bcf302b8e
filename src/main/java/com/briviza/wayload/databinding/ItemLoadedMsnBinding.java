/*
 * Abstract binding for the item_loaded_msn layout. It holds the sectionMsn label and the bindable
 * LoadedMsnApiEntity, and a subclass implements setItem. The static inflate and bind overloads all
 * resolve to inflateInternal or bind with R.layout.item_loaded_msn, using DataBindingUtil's
 * default component when the caller passes none.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.remote.LoadedMsnApiEntity;

public abstract class ItemLoadedMsnBinding extends ViewDataBinding {

    @NonNull
    public final TextView sectionMsn;

    /**
     * Set by the subclass's setItem, and getItem returns this field unchanged.
     */
    @Bindable
    public LoadedMsnApiEntity mItem;

    public ItemLoadedMsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView sectionMsn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionMsn = sectionMsn;
    }

    public abstract void setItem(@Nullable LoadedMsnApiEntity item);

    @Nullable
    public LoadedMsnApiEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemLoadedMsnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLoadedMsnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadedMsnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLoadedMsnBinding>inflateInternal(inflater, R.layout.item_loaded_msn, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemLoadedMsnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ItemLoadedMsnBinding>inflateInternal(inflater, R.layout.item_loaded_msn, null, false, component);
    }

    public static ItemLoadedMsnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadedMsnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to the item_loaded_msn layout.
        return (ItemLoadedMsnBinding)bind(component, view, R.layout.item_loaded_msn);
    }
}
