/*
 * Shows one LoadedMsnApiEntity as section, a hyphen, then msn in the sectionMsn label. For
 * example, section "A" with msn "12" gives "A-12". setItem sets bit 0x1 and invalidateAll sets
 * 0x2. Either bit makes executeBindings rebuild the text, after it reads and clears the flags
 * under the lock.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLoadedMsnBindingImpl extends ItemLoadedMsnBinding  {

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
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLoadedMsnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemLoadedMsnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so a change inside the entity is not shown until setItem
        // is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionMsn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so this alone refreshes
                // the label.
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
        // Variable id 7 is the item, and any other id returns false.
        if (7 == variableId) {
            setItem((com.briviza.wayload.model.remote.LoadedMsnApiEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briviza.wayload.model.remote.LoadedMsnApiEntity Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.model.remote.LoadedMsnApiEntity item = mItem;
        java.lang.String javaLangStringItemSection = null;
        java.lang.String javaLangStringItemSectionJavaLangStringItemMsn = null;
        java.lang.String itemSection = null;
        java.lang.String itemMsn = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, Java string concatenation turns both null parts into "null",
                // so the label reads "null-null".
                if (item != null) {
                    // read item.msn
                    itemMsn = item.getMsn();
                    // read item.section
                    itemSection = item.getSection();
                }


                // read item.section + "-"
                javaLangStringItemSection = (itemSection) + ("-");


                // read (item.section + "-") + (item.msn)
                javaLangStringItemSectionJavaLangStringItemMsn = (javaLangStringItemSection) + (itemMsn);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Updates only when the item changed or the binding was invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionMsn, javaLangStringItemSectionJavaLangStringItemMsn);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
