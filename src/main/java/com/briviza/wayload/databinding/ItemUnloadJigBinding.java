/*
 * Declares the view fields and the JigItemVM variable for the item_unload_jig layout. It also
 * offers static inflate and bind factories that return a concrete binding for that layout. The
 * subclass supplies setItem and the update logic.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.JigItemVM;

abstract public class ItemUnloadJigBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemLoad;

    @NonNull
    public final ImageButton itemLoadButton;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final Button itemUndoButton;

    /**
     * getItem returns this field as stored; the subclass's setItem writes it.
     */
    @Bindable
    public JigItemVM mItem;

    public ItemUnloadJigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemLoad
        , ImageButton itemLoadButton
        , TextView itemName
        , Button itemUndoButton
    ) {
        // _localFieldCount tells ViewDataBinding how many observable values the subclass may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLoad = itemLoad;
        this.itemLoadButton = itemLoadButton;
        this.itemName = itemName;
        this.itemUndoButton = itemUndoButton;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable JigItemVM item);

    @Nullable
    public JigItemVM getItem() {
        return mItem;
    }

    @NonNull
    public static ItemUnloadJigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnloadJigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_unload_jig into root, attaching it only when
        // attachToRoot is true, and returns the binding built for that layout.
        return ViewDataBinding.<ItemUnloadJigBinding>inflateInternal(inflater, R.layout.item_unload_jig, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnloadJigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnloadJigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ItemUnloadJigBinding>inflateInternal(inflater, R.layout.item_unload_jig, null, false, bindingComponent);
    }

    @NonNull
    public static ItemUnloadJigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnloadJigBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes the view is the root of an
        // item_unload_jig layout.
        return (ItemUnloadJigBinding)bind(bindingComponent, view, R.layout.item_unload_jig);
    }
}
