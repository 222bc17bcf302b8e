/*
 * Binds a ScannedItemVM to a row: a TextView shows the item's name, and a Button pushes the item
 * into its click subject. setItem and invalidateAll set bits in mDirtyFlags and ask
 * ViewDataBinding to rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views those bits cover. The click path reads mItem at click time, so the button
 * does not need rewiring when the item changes.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.PublishSubject;

public class ItemScannedJigsBindingImpl extends ItemScannedJigsBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    public ItemScannedJigsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: index 0 is the root layout, 1 the name text and 2 the undo
        // button, which is the order the other constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemScannedJigsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.itemName.setTag(null);
        this.itemUndoScanJigButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        // The field initializer set mDirtyFlags to all ones before this body ran; invalidateAll
        // replaces that with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 falls in every mask executeBindings
                // tests, which makes any pending item bit redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, the same id setItem notifies, is accepted; any other id returns false and
        // changes nothing.
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.vmentities.ScannedItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.briviza.wayload.model.vmentities.ScannedItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setItem during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameName = null;
        com.briviza.wayload.model.vmentities.ScannedItemVM item = mItem;

            // Example: after setItem alone the flags are 0x1, so 0x1 & 0x3 updates the name while
            // 0x1 & 0x2 is 0 and skips the listener. After construction the flags are 0x2, so both
            // run.
            if ((dirtyFlags & 0x3L) != 0) {
                // read item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // read item.name
                    itemNameName = item.getName();
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemNameName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemUndoScanJigButton.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.briviza.wayload.model.vmentities.ScannedItemVM item = mItem;
        // Nothing is emitted if there is no item or the item has no subject; otherwise the item
        // itself is the value sent to the subject's subscribers.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            PublishSubject<com.briviza.wayload.model.vmentities.ScannedItemVM> onClickTrigger = item.getOnClickTrigger();
            if (onClickTrigger != null) {
                onClickTrigger.onNext(item);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
