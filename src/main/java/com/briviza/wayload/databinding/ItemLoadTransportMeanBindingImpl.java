/*
 * Fills a transport-mean row from a TransportMeanItemVM: the name label, the loaded-MSN list with
 * its visibility, and a delete button whose click is sent to the item's onClickTrigger.
 * item.loadedMsn is registered as an observable list in local slot 0. Changes to that list set bit
 * 0x1 through onFieldChange and rerun the list block without a new setItem call. Bit 0x1 marks the
 * list, 0x2 the item and 0x4 full invalidation. executeBindings sets 0x8 and 0x10 on its local
 * copy only to choose the null branch.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLoadTransportMeanBindingImpl extends ItemLoadTransportMeanBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id lookups, mapBindings finds the views through their tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback52;

    public ItemLoadTransportMeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested for indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLoadTransportMeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registration of item.loadedMsn.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.itemDeleteAssetButton.setTag(null);
        this.itemName.setTag(null);
        this.loadedMsnRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every block, since the masks tested are 0x7, 0x6 and 0x4.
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

    @Override
    public void setItem(@Nullable com.briviza.wayload.model.vmentities.TransportMeanItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reruns the name block (0x6) and the list block (0x7) but does not reattach
            // the listener (0x4).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so the cast assumes the object is the loadedMsn
                // list.
                return onChangeItemLoadedMsn((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.remote.LoadedMsnApiEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemLoadedMsn(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.remote.LoadedMsnApiEntity> ItemLoadedMsn, int fieldId) {
        // Only fieldId 0 marks the list as dirty. Any other id returns false and causes no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.model.vmentities.TransportMeanItemVM item = mItem;
        java.lang.String itemName = null;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.remote.LoadedMsnApiEntity> itemLoadedMsn = null;
        boolean itemLoadedMsnNotNull = false;
        boolean itemLoadedMsnIsEmpty = false;
        boolean itemLoadedMsnIsNotEmpty = false;
        boolean itemLoadedMsnNotNullItemLoadedMsnIsNotEmptyBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.loadedMsn
                    itemLoadedMsn = item.getLoadedMsn();
                }
                // Moves the observer from the previous list to the current one. A null item or
                // list clears slot 0, so a list that has been replaced no longer triggers this
                // row.
                updateRegistration(0, itemLoadedMsn);

            // read item.loadedMsn != null
            itemLoadedMsnNotNull = (itemLoadedMsn) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 is set only when the list is not null, and it guards the isEmpty call
                // further down. Otherwise 0x8 is set.
                if(itemLoadedMsnNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The name is reread on an item change or full invalidation, and not when only the
            // list contents changed (0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemLoadedMsn != null) {
                    // read item.loadedMsn.isEmpty()
                    itemLoadedMsnIsEmpty = itemLoadedMsn.isEmpty();
                }

                // read !(item.loadedMsn.isEmpty())
                itemLoadedMsnIsNotEmpty = !(itemLoadedMsnIsEmpty);
        }

        // Visibility example: a list with 2 entries gives true, while an empty list or a null list
        // gives false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.loadedMsn != null ? !item.loadedMsn.isEmpty() : false
                itemLoadedMsnNotNullItemLoadedMsnIsNotEmptyBooleanFalse = ((itemLoadedMsnNotNull) ? (itemLoadedMsnIsNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation.
            this.itemDeleteAssetButton.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the list even when it is null, and the visibility call that
            // follows decides whether the list is shown.
            com.briviza.wayload.utils.BindingAdaptersKt.setLoadedMsn(this.loadedMsnRecyclerview, itemLoadedMsn);
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.loadedMsnRecyclerview, itemLoadedMsnNotNullItemLoadedMsnIsNotEmptyBooleanFalse);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.briviza.wayload.model.vmentities.TransportMeanItemVM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // If the item or its onClickTrigger is null, the click is ignored.
        if (itemJavaLangObjectNull) {

            // read item.onClickTrigger
            io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.vmentities.TransportMeanItemVM> itemOnClickTrigger = item.getOnClickTrigger();
            // read item.onClickTrigger != null
            boolean itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
            if (itemOnClickTriggerJavaLangObjectNull) {
                // read item.onClickTrigger.onNext(item)
                itemOnClickTrigger.onNext(item);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.loadedMsn
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.loadedMsn != null ? !item.loadedMsn.isEmpty() : false == false
        flag 4 (0x10L): item.loadedMsn != null ? !item.loadedMsn.isEmpty() : false == true
    flag mapping end*/
}
