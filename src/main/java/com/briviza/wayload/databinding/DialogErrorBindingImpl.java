/*
 * Applies an ErrorVM to the error dialog. It writes the title and message, puts okButtonText on
 * both confirm buttons, and flags button visibility based on whether the model has cancel text.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits under the lock and writes every view in one block. No click
 * listeners are attached here.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogErrorBindingImpl extends DialogErrorBinding {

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

    public DialogErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views: slot 0 root, 1 title, 2 message, 3 confirm, 4 cancel and 5
        // confirm-with-cancel. The super call below hands them out in the base class's parameter
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.confirmButtonWithCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noRightPopupMessage.setTag(null);
        this.noRightPopupTitle.setTag(null);
        setRootTag(root);
        // Requests the first bind with bit 0x2. Since 0x2 & 0x3 is nonzero, every text and
        // visibility flag gets written.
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
        // Only variable id 14 is handled; any other id returns false and leaves the model
        // untouched.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.model.vmentities.ErrorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.model.vmentities.ErrorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the new model, and notifyPropertyChanged(14) reports the viewModel
            // property change to this binding's observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps any bits set during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.model.vmentities.ErrorVM viewModel = mViewModel;
        java.lang.String viewModelOkButtonText = null;
        java.lang.String viewModelCancelButtonText = null;
        java.lang.String viewModelMessage = null;
        boolean viewModelCancelButtonTextJavaLangObjectNull = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelCancelButtonTextJavaLangObjectNull1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every text null, so it is treated like a model with no
                // cancel text.
                if (viewModel != null) {
                    // read viewModel.okButtonText
                    viewModelOkButtonText = viewModel.getOkButtonText();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.cancelButtonText
                    viewModelCancelButtonText = viewModel.getCancelButtonText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read (viewModel.cancelButtonText) != (null)
                viewModelCancelButtonTextJavaLangObjectNull = (viewModelCancelButtonText) != (null);
                // read (viewModel.cancelButtonText) == (null)
                viewModelCancelButtonTextJavaLangObjectNull1 = (viewModelCancelButtonText) == (null);
            // Bit 0x8 records non-null cancel text, and bit 0x4 records null cancel text.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCancelButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String viewModelCancelButtonTextViewModelCancelButtonTextEmptyCancelString = null;

        // Null cancel text is replaced by an empty string before it reaches the cancel button.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (viewModel.cancelButtonText) != (null) ? viewModel.cancelButtonText : ""
                viewModelCancelButtonTextViewModelCancelButtonTextEmptyCancelString = viewModelCancelButtonTextJavaLangObjectNull ? viewModelCancelButtonText : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelButtonTextViewModelCancelButtonTextEmptyCancelString);
            // For example, with cancel text "No", cancelButton and confirmButtonWithCancel get
            // true and confirmButton gets false. With null cancel text the flags flip. So the
            // single-button and two-button sets are never both flagged.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.cancelButton, viewModelCancelButtonTextJavaLangObjectNull);
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.confirmButton, viewModelCancelButtonTextJavaLangObjectNull1);
            // Both confirm buttons get okButtonText, whichever one is flagged visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelOkButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButtonWithCancel, viewModelOkButtonText);
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.confirmButtonWithCancel, viewModelCancelButtonTextJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noRightPopupMessage, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noRightPopupTitle, viewModelTitle);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
