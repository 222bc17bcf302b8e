/*
 * Abstract binding for the item_scanned_jigs layout. It holds the itemName label, the undo-scan
 * button and the bindable ScannedItemVM, while the view updates and setItem come from a subclass.
 * The inflate and bind overloads all pass R.layout.item_scanned_jigs to inflateInternal or bind,
 * and supply DataBindingUtil's default component when none is given.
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
import com.briviza.wayload.model.vmentities.ScannedItemVM;

public abstract class ItemScannedJigsBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemName;

    @NonNull
    public final Button itemUndoScanJigButton;

    /**
     * Assigned by the subclass's setItem and returned unchanged by getItem.
     */
    @Bindable
    public ScannedItemVM mItem;

    public ItemScannedJigsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView itemName, Button itemUndoScanJigButton) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
        this.itemUndoScanJigButton = itemUndoScanJigButton;
    }

    public abstract void setItem(@Nullable ScannedItemVM item);

    @Nullable
    public ScannedItemVM getItem() {
        return mItem;
    }

    @NonNull
    public static ItemScannedJigsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScannedJigsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScannedJigsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root.
        return ViewDataBinding.<ItemScannedJigsBinding>inflateInternal(inflater, R.layout.item_scanned_jigs, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemScannedJigsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemScannedJigsBinding>inflateInternal(inflater, R.layout.item_scanned_jigs, null, false, component);
    }

    public static ItemScannedJigsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScannedJigsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_scanned_jigs.
        return (ItemScannedJigsBinding)bind(component, view, R.layout.item_scanned_jigs);
    }
}
