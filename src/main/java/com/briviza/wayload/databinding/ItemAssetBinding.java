/*
 * Declares the views of one asset row, a name text and an undo image button, together with the
 * AssetCategoryVM item slot. It also provides static inflate and bind helpers for the item_asset
 * layout. The plain overloads supply DataBindingUtil's default component to the deprecated ones,
 * which call inflateInternal or bind. setItem is left to the subclass, which marks its dirty flags
 * and schedules the rebind.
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
import com.briviza.wayload.model.vmentities.AssetCategoryVM;

public abstract class ItemAssetBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemName;
    @NonNull
    public final ImageButton itemUndoButton;
    @Bindable
    public AssetCategoryVM mItem;
    /**
     * _localFieldCount is passed on for the subclass's observable fields; both views arrive
     * already located.
     */
    public ItemAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemName, ImageButton itemUndoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
        this.itemUndoButton = itemUndoButton;
    }

    @Nullable
    public AssetCategoryVM getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable AssetCategoryVM item);

    @NonNull
    public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout params, as
        // LayoutInflater does, and the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAssetBinding>inflateInternal(inflater, R.layout.item_asset, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAssetBinding>inflateInternal(inflater, R.layout.item_asset, null, false, component);
    }

    public static ItemAssetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAssetBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view against the item_asset layout id and
        // casts it.
        return (ItemAssetBinding)bind(component, view, R.layout.item_asset);
    }
}
