/*
 * Binds a TransportMeanItemVM to a row showing its name, an undo Button that pushes the item into
 * its click subject, and a RecyclerView fed from the item's observable loadedMsn list. Three dirty
 * bits split the work: 0x1 when the watched list changes, 0x2 on setItem, and 0x4 for a full
 * invalidation. executeBindings re-reads and re-registers the list on any bit, refreshes the name
 * only on 0x2 or 0x4, and wires the click listener only on 0x4. A list change alone therefore
 * updates just the RecyclerView.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.PublishSubject;

public class ItemUnloadTransportMeanBindingImpl extends ItemUnloadTransportMeanBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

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
    public final android.view.View.OnClickListener mCallback23;

    public ItemUnloadTransportMeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the name text, 2 the undo button and 3 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemUnloadTransportMeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for watching item.loadedMsn through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.itemName.setTag(null);
        this.itemUndoButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unloadedMsnRecyclerview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask executeBindings tests.
                mDirtyFlags = 0x4L;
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
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.vmentities.TransportMeanItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.briviza.wayload.model.vmentities.TransportMeanItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is used here because 0x1 belongs to the list; the next pass re-reads both
            // the list and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered in executeBindings; any other slot is not watched
                // and returns false.
                return onChangeItemLoadedMsn((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.remote.LoadedMsnApiEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemLoadedMsn(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.remote.LoadedMsnApiEntity> ItemLoadedMsn, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true, so a rebind follows; other ids
        // return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a list change during the pass sets new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.remote.LoadedMsnApiEntity> itemLoadedMsn = null;
        java.lang.String itemName1 = null;
        com.briviza.wayload.model.vmentities.TransportMeanItemVM item = mItem;
        boolean itemLoadedMsnNotNull = false;
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                        // read item.loadedMsn
                        itemLoadedMsn = item.getLoadedMsn();
                }
                // This runs on any dirty bit and replaces the watched list with the current one.
                // After a setItem, the old item's list stops triggering rebinds. A null list
                // leaves slot 0 watching nothing.
                updateRegistration(0, itemLoadedMsn);

                // read item.loadedMsn != null
                itemLoadedMsnNotNull = itemLoadedMsn != null;
        }
        // Example: a list change leaves the flags at 0x1, and 0x1 & 0x6 is 0, so the name is
        // neither read nor reset. setItem's 0x2 passes both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.name
                itemName1 = item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemUndoButton.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setLoadedMsn(this.unloadedMsnRecyclerview, itemLoadedMsn);
            // The visibility flag is true exactly when the list is non-null, whether or not it is
            // empty; with no item it is false.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.unloadedMsnRecyclerview, itemLoadedMsnNotNull);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.briviza.wayload.model.vmentities.TransportMeanItemVM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Emits the item to its own subject only when the item and the subject are both non-null.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            PublishSubject<com.briviza.wayload.model.vmentities.TransportMeanItemVM> onClickTrigger = item.getOnClickTrigger();
            if (onClickTrigger != null) {
                onClickTrigger.onNext(item);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.loadedMsn
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
