/*
 * Binds a JigItemVM to an unload row. The name TextView shows the item's section and msn through a
 * string resource, and two CardViews get opposite visibility flags from isEmpty. The undo Button
 * pushes the item into its click subject. A new item sets bit 0x1 and a full invalidation sets
 * 0x2. executeBindings refreshes text and visibility on either bit but wires the click listener
 * only on 0x2. The load button and load text are held as fields but never updated here.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

import io.reactivex.subjects.PublishSubject;

public class ItemUnloadJigBindingImpl extends ItemUnloadJigBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expressions, so mapBindings places them by id at
        // slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_load_button, 5);
        sViewsWithIds.put(R.id.item_load, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback51;

    public ItemUnloadJigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 and 4 the cards, 2 the name text, 3 the undo
        // button, 5 the load button and 6 the load text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemUnloadJigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Only the tagged views have their tags cleared; the two id-mapped views are left as they
        // are.
        this.itemName.setTag(null);
        this.itemUndoButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside both masks executeBindings tests, so it redraws everything and
                // wires the listener.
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
        // Only id 7 is handled, matching the id setItem notifies; anything else returns false.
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
            // Bit 0x1 causes text and visibility updates but not listener wiring.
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
        synchronized(this) {
            // Taking and clearing the flags together means a setItem during the pass sets new bits
            // and schedules another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameMsnSection = null;
        com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
        boolean itemIsEmpty = false;
        boolean itemIsEmpty1 = false;
        java.lang.String itemSection = null;
        java.lang.String itemMsn = null;

            // When item is null, msn and section stay null and itemIsEmpty stays false, so
            // itemIsEmpty1 becomes true.
            if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.msn
                    itemMsn = item.getMsn();
                    // read item.section
                    itemSection = item.getSection();
                    // read item.isEmpty
                    itemIsEmpty = item.isEmpty();
                }
                // read !item.isEmpty
                itemIsEmpty1 = !itemIsEmpty;
                // The format runs even with a null item, with section as the first argument and
                // msn as the second, and both may be null.
                itemNameMsnSection = java.lang.String.format(itemName.getResources().getString(R.string.section_item), itemSection, itemMsn);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemNameMsnSection);
            // The cards get opposite flags. When isEmpty is true, mboundView1 receives false and
            // mboundView4 receives true. With no item, mboundView1 receives true and mboundView4
            // receives false.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView1, itemIsEmpty1);
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView4, itemIsEmpty);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Wired only on a full rebind; the callback reads mItem itself at click time.
            this.itemUndoButton.setOnClickListener(mCallback51);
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
        com.briviza.wayload.model.vmentities.JigItemVM item = mItem;
        // The item is emitted to its own PublishSubject only when both the item and the subject
        // are non-null; otherwise the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            PublishSubject<com.briviza.wayload.model.vmentities.JigItemVM> onClickTrigger = item.getOnClickTrigger();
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
