/*
 * Concrete binding for the uc_dialog layout, which binds no data: it only finds the views and
 * hands them to UcDialogBinding. Views are found by resource id through the sViewsWithIds table,
 * and the root ScrollView is kept as mboundView0. The dirty-flag methods exist for the base class,
 * but executeBindings has nothing to update.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class UcDialogBindingImpl extends UcDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 4
        // are the title, text, cancel and confirm views, and mapBindings is told to allocate 5
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.validate_load_popup_title, 1);
        sViewsWithIds.put(R.id.validate_load_popup_text, 2);
        sViewsWithIds.put(R.id.uc_cancel_button, 3);
        sViewsWithIds.put(R.id.uc_confirm_button, 4);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public long mDirtyFlags = -1L;

    public UcDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UcDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the order cancel (3), confirm (4), text (2), title (1) to match the
        // superclass parameters, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used since nothing is bound; it marks that the first pass has
                // not run yet.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
