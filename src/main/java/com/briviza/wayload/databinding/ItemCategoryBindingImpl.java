/*
 * Pushes a CategoryViewModel into one button: the category's icon becomes the button's top
 * drawable, the category's type becomes its text, and a click emits the category on the model's
 * onClickTrigger subject. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only what
 * the bits cover. The click listener is built once in the constructor, and only a full rebind
 * attaches it.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCategoryBindingImpl extends ItemCategoryBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    // 0x1: item changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots. Slot 0 is cast to the root ConstraintLayout and slot 1 to
        // the button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
        );
        // Clears the tag by which mapBindings located this view, which leaves the view's tag free
        // for other uses.
        this.jigCategory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback37 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the click listener, which only the
        // 0x2 bit attaches.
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
        // 7 is the only id this binding accepts. Any other id returns false, so the caller can
        // tell the variable did not belong here.
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.vmentities.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.briviza.wayload.model.vmentities.CategoryViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Adds only the item bit. The next pass then refreshes the icon and text but does not
            // reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed, before the rebind is
        // scheduled.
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
        // Reads and clears the flags in one locked step. A setItem that arrives during this pass
        // sets bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.model.vmentities.CategoryViewModel item = mItem;
        int itemCategoryType = 0;
        int itemCategoryIcon = 0;
        android.graphics.drawable.Drawable jigCategoryIconValue = null;
        com.briviza.wayload.model.local.AssetTypeEnum itemCategory = null;

        // 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the item is read. After a later setItem the flags are 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.category
                    itemCategory = item.getCategory();
                }

                if (itemCategory != null) {
                    // read item.category.icon
                    itemCategoryIcon = itemCategory.getIcon();
                    // read item.category.type
                    itemCategoryType = itemCategory.getType();
                }

                // read ExtensionsKt.loadDrawable(item.category.icon)
                jigCategoryIconValue = com.briviza.wayload.utils.ExtensionsKt.loadDrawable(itemCategoryIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int overload of setText treats itemCategoryType as a string resource id, not as
            // a number to display.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.jigCategory, jigCategoryIconValue);
            this.jigCategory.setText(itemCategoryType);
        }
        // The listener object never changes, so it is attached only on a full rebind and not after
        // each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.jigCategory.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.briviza.wayload.model.vmentities.CategoryViewModel item = mItem;
        // item.onClickTrigger != null
        boolean itemOnClickTriggerJavaLangObjectNull = false;
        // item.onClickTrigger
        io.reactivex.subjects.PublishSubject<com.briviza.wayload.model.local.AssetTypeEnum> itemOnClickTrigger = null;

        // mItem is read at click time, so the click reports whatever item was set last, even
        // before the views are rebound. A null item or a null trigger makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            itemOnClickTrigger = item.getOnClickTrigger();
            itemOnClickTriggerJavaLangObjectNull = (itemOnClickTrigger) != (null);
            if (itemOnClickTriggerJavaLangObjectNull) {
                // Emits the category enum, not the view model, whereas the jig and transport rows
                // emit the whole item.
                itemOnClickTrigger.onNext(item.getCategory());
            }
        }
    }
}
