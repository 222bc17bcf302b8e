/*
 * Binds one asset row to an AssetCategoryVM: the item's name goes into the name text, and a click
 * anywhere on the row's root layout emits the item on its onClickTrigger subject. setItem sets
 * flag bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears those bits and uses
 * them to choose between refreshing the name and wiring the root click listener. The undo button
 * is located by id but gets no listener or binding here.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class ItemAssetBindingImpl extends ItemAssetBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The undo button carries no tag, so it is found by id and placed in slot 2, after the
        // tagged root and name.
        sViewsWithIds.put(R.id.item_undo_button, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ItemAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields: the name is read once per pass, not watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies both the 0x3 and 0x2 masks, so the first pass sets the name and
                // the root listener.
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
        // Only variable id 7 is accepted; other ids return false.
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.vmentities.AssetCategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briviza.wayload.model.vmentities.AssetCategoryVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the name only; 0x1 & 0x2 is 0, so the listener is not reassigned
            // when a new item is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String itemName = null;
        com.briviza.wayload.model.vmentities.AssetCategoryVM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the name text is set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener sits on the root RelativeLayout, so the whole row is clickable.
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onClickTrigger != null
        boolean itemOnClickTriggerJavaLangObjectNull = false;
        // item.onClickTrigger
        io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.vmentities.AssetCategoryVM> itemOnClickTrigger = null;
        // item
        com.briviza.wayload.model.vmentities.AssetCategoryVM item = mItem;



        // mItem is read when the click happens, so the item bound at that moment is emitted; a
        // null item or null subject drops the click.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemOnClickTrigger = item.getOnClickTrigger();

            itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
            if (itemOnClickTriggerJavaLangObjectNull) {



                // Emits the item itself, so a subscriber learns which item was clicked;
                // PublishSubject only reaches observers subscribed at this moment.
                itemOnClickTrigger.onNext(item);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
