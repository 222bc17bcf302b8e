/*
 * Binds a JigItemVM to a list row: the itemName label shows a section/msn text built from a string
 * resource, two cards are shown or hidden by the item's empty state, and clicks on three views are
 * sent to the item's onClickTrigger subject. The constructor takes the views from the mapped
 * bindings array, creates three click callbacks with source ids 1 to 3, and then calls
 * invalidateAll. setItem and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the lock and updates only the views those
 * bits cover.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class ItemLoadJigBindingImpl extends ItemLoadJigBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id lookup puts the R.id.item_load view in slot 7 of the bindings array, which the
        // constructor passes to the superclass as its second view.
        sViewsWithIds.put(R.id.item_load, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback50;

    public ItemLoadJigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 8 slots because the other constructor reads indices 0 through
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemLoadJigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing on the item is registered as observable, so
        // onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.itemDeleteJigButton.setTag(null);
        this.itemLoadButton.setTag(null);
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.briviza.wayload.generated.callback.OnClickListener(this, 3);
        // The field initializer has already set every bit, and this call replaces them with 0x2,
        // which still covers every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because each block in executeBindings
                // tests either 0x2 or 0x3, and 0x2 satisfies both.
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
        // Variable id 7 is the item. Any other id returns false, so the caller learns that this
        // layout has no such variable.
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.vmentities.JigItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briviza.wayload.model.vmentities.JigItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reruns only the text and visibility blocks (mask 0x3). The listeners stay
            // attached because they read mItem at click time.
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
        // The flags are copied and cleared under the lock, so a setItem that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSectionItem = null;
        com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
        boolean itemIsEmpty = false;
        boolean itemIsNotEmpty = false;
        java.lang.String itemMsn = null;
        java.lang.String itemSection = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, section and msn stay null and itemIsEmpty stays false, so
                // mboundView1 gets true and mboundView4 gets false.
                if (item != null) {
                    // read item.msn
                    itemMsn = item.getMsn();
                    // read item.section
                    itemSection = item.getSection();
                    // read item.isEmpty
                    itemIsEmpty = item.isEmpty();
                }

                // read String.format(itemName.getResources().getString(R.string.section_item), item.section, item.msn)
                itemSectionItem = java.lang.String.format(this.itemName.getResources().getString(R.string.section_item), itemSection, itemMsn);
            // read !(item.isEmpty)
            itemIsNotEmpty = !(itemIsEmpty);
        }
        // Only invalidateAll sets 0x2, so the click listeners are attached on full invalidation
        // and not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemDeleteJigButton.setOnClickListener(mCallback48);
            this.itemLoadButton.setOnClickListener(mCallback50);
            this.mboundView5.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemSectionItem);

                    // The two cards always get opposite booleans. For example, an empty item gives
                    // mboundView1 false and mboundView4 true.
                    com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView1, itemIsNotEmpty);
                    com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView4, itemIsEmpty);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases do the same work and emit the same item, so a subscriber cannot tell
        // from the value which of the three views was pressed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                // If the item or its subject is null, the click is dropped without any effect.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // read item.onClickTrigger
                    io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.vmentities.JigItemVM> itemOnClickTrigger = item.getOnClickTrigger();
                    // read item.onClickTrigger != null
                    boolean itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
                    if (itemOnClickTriggerJavaLangObjectNull) {
                        // read item.onClickTrigger.onNext(item)
                        itemOnClickTrigger.onNext(item);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // read item.onClickTrigger
                    io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.vmentities.JigItemVM> itemOnClickTrigger = item.getOnClickTrigger();
                    // read item.onClickTrigger != null
                    boolean itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
                    if (itemOnClickTriggerJavaLangObjectNull) {
                        // read item.onClickTrigger.onNext(item)
                        itemOnClickTrigger.onNext(item);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // read item.onClickTrigger
                    io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.vmentities.JigItemVM> itemOnClickTrigger = item.getOnClickTrigger();
                    // read item.onClickTrigger != null
                    boolean itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
                    if (itemOnClickTriggerJavaLangObjectNull) {
                        // read item.onClickTrigger.onNext(item)
                        itemOnClickTrigger.onNext(item);
                    }
                }
                break;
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
