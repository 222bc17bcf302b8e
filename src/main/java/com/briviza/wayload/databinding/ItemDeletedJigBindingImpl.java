/*
 * Binds a JigItemVM into the item_deleted_jig row. The name view shows the item's section and msn
 * formatted through the section_item string resource, and the undo button emits the whole item on
 * its onClickTrigger subject. setItem and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings then swaps the bits out under the object lock and updates the text on
 * either bit, but the listener only on a full rebind. The listener is created once in the
 * constructor.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class ItemDeletedJigBindingImpl extends ItemDeletedJigBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    // 0x1: item changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ItemDeletedJigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 3 slots. Slot 0 is the root RelativeLayout, slot 1 the name TextView and slot 2
        // the undo Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDeletedJigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
        );
        // Clears the tags mapBindings used to find these views, leaving them free for other uses.
        this.itemName.setTag(null);
        this.itemUndoDeleteJigButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        // Ensures the first pass formats the text and attaches the undo listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 routes to setItem. Any other id reports false to the caller.
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.vmentities.JigItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.briviza.wayload.model.vmentities.JigItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item bit, so the next pass reformats the text without reattaching the
            // listener.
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
        // The locked swap means a setItem during this pass is kept for the next one rather than
        // cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
        java.lang.String jItemMsn = null;
        java.lang.String jItemSection = null;
        java.lang.String stringFormatJItemSectionJItemMsn = null;
        java.lang.String itemNameResourcesGetStringRString = null;

        // Passes for bit 0x1 or 0x2. For example, flags 0x2 after construction give 0x2 & 0x3 =
        // 0x2, so the text is built.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.msn
                    jItemMsn = item.getMsn();
                    // read item.section
                    jItemSection = item.getSection();
                }
                // read @string/section_item
                itemNameResourcesGetStringRString = itemName.getResources().getString(R.string.section_item);
                // read String.format(@string/section_item, item.section, item.msn)
                stringFormatJItemSectionJItemMsn = java.lang.String.format(itemNameResourcesGetStringRString, jItemSection, jItemMsn);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, stringFormatJItemSectionJItemMsn);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener instance is fixed, so a full rebind is the only time it needs
            // attaching.
            this.itemUndoDeleteJigButton.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
        // item.onClickTrigger != null
        boolean itemOnClickTriggerJavaLangObjectNull = false;
        // item.onClickTrigger
        io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.vmentities.JigItemVM> itemOnClickTrigger = null;

        // Uses mItem as of the click, so the latest set item is sent even before a rebind. A null
        // item or trigger ignores the click.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            itemOnClickTrigger = item.getOnClickTrigger();
            itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
            if (itemOnClickTriggerJavaLangObjectNull) {
                // Emits the view model itself, so subscribers get the whole jig item that the undo
                // applies to.
                itemOnClickTrigger.onNext(item);
            }
        }
    }
}
