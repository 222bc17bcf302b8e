/*
 * Binds dialog_abandon to an AbandonViewModel. The title is formatted from abandon_popup_title
 * with the asset type and operation, and the message from abandon_load_popup_message with the
 * asset type. The cancel and confirm buttons publish true on the view model's matching subjects.
 * setViewModel marks 0x1, and invalidateAll marks 0x2, which also attaches the listeners. No local
 * fields are observed, so changes inside the view model show up only when another setViewModel or
 * invalidateAll triggers a pass.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class DialogAbandonBindingImpl extends DialogAbandonBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five views are found by their binding tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback54;
    @Nullable
    public final android.view.View.OnClickListener mCallback53;

    public DialogAbandonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 message, 3 cancel, 4 confirm. These match the casts
        // passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogAbandonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.abandonPopupCancelButton.setTag(null);
        this.abandonPopupConfirmButton.setTag(null);
        this.abandonPopupText.setTag(null);
        this.abandonPopupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both the 0x2 and the 0x3 masks. The first pass therefore attaches
                // the listeners and also sets both texts, even with no view model.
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
        // 14 is the viewModel id, the same one notified below. Other ids return false.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.model.vmentities.AbandonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briviza.wayload.model.vmentities.AbandonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 re-formats the texts but does not re-attach the listeners, which read
            // mViewModel on each click anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        com.briviza.wayload.model.local.Asset viewModelAsset = null;
        com.briviza.wayload.model.vmentities.AbandonViewModel viewModel = mViewModel;
        java.lang.String abandonPopupJavaLangStringFormatAbandonPopupTextResourcesGetStringRAbandonLoadPopupMessageViewModelAssetTypeViewModel = null;
        java.lang.String viewModelAssetType = null;
        java.lang.String viewModelOperation = null;
        java.lang.String abandonPopupJavaLangStringFormatAbandonPopupTitleResourcesGetStringRAbandonPopupTitleViewModelAssetTypeViewModelOperation = null;

        // 0x3 is view model 0x1 or full 0x2. Either one re-reads the operation and asset.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.operation
                        viewModelOperation = viewModel.getOperation();
                        // read viewModel.asset
                        viewModelAsset = viewModel.getAsset();
                    }


                    // With no view model or no asset, the type stays null, and that null is passed
                    // on to String.format as it is.
                    if (viewModelAsset != null) {
                        // read viewModel.asset.type
                        viewModelAssetType = viewModelAsset.type;
                    }


                    // read String.format(abandonPopup.text.getResources().getString(R.string.abandon_load_popup_message), viewModel.asset.type)
                    abandonPopupJavaLangStringFormatAbandonPopupTextResourcesGetStringRAbandonLoadPopupMessageViewModelAssetTypeViewModel = java.lang.String.format(abandonPopupText.getResources().getString(R.string.abandon_load_popup_message), viewModelAssetType);
                    // read String.format(abandonPopup.title.getResources().getString(R.string.abandon_popup_title), viewModel.asset.type, viewModel.operation)
                    abandonPopupJavaLangStringFormatAbandonPopupTitleResourcesGetStringRAbandonPopupTitleViewModelAssetTypeViewModelOperation = java.lang.String.format(abandonPopupTitle.getResources().getString(R.string.abandon_popup_title), viewModelAssetType, viewModelOperation);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback53 carries source id 1 (cancel) and mCallback54 source id 2 (confirm).
            this.abandonPopupCancelButton.setOnClickListener(mCallback53);
            this.abandonPopupConfirmButton.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set on the same condition as the formatting above, so they never use
            // values left from another pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abandonPopupText, abandonPopupJavaLangStringFormatAbandonPopupTextResourcesGetStringRAbandonLoadPopupMessageViewModelAssetTypeViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abandonPopupTitle, abandonPopupJavaLangStringFormatAbandonPopupTitleResourcesGetStringRAbandonPopupTitleViewModelAssetTypeViewModelOperation);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks which subject gets the event. An unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.confirmButtonAbandonPopupClick != null
                boolean viewModelConfirmButtonAbandonPopupClickJavaLangObjectNull = false;
                // viewModel.confirmButtonAbandonPopupClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelConfirmButtonAbandonPopupClick = null;
                // viewModel
                com.briviza.wayload.model.vmentities.AbandonViewModel viewModel = mViewModel;



                // With no view model, or no confirm subject, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelConfirmButtonAbandonPopupClick = viewModel.getConfirmButtonAbandonPopupClick();

                    viewModelConfirmButtonAbandonPopupClickJavaLangObjectNull = (viewModelConfirmButtonAbandonPopupClick) != (null);
                    if (viewModelConfirmButtonAbandonPopupClickJavaLangObjectNull) {


                        viewModelConfirmButtonAbandonPopupClick.onNext(true);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel.cancelButtonAbandonPopupClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelCancelButtonAbandonPopupClick = null;
                // viewModel
                com.briviza.wayload.model.vmentities.AbandonViewModel viewModel = mViewModel;
                // viewModel.cancelButtonAbandonPopupClick != null
                boolean viewModelCancelButtonAbandonPopupClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null checks as for confirm, applied to the cancel subject.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCancelButtonAbandonPopupClick = viewModel.getCancelButtonAbandonPopupClick();

                    viewModelCancelButtonAbandonPopupClickJavaLangObjectNull = (viewModelCancelButtonAbandonPopupClick) != (null);
                    if (viewModelCancelButtonAbandonPopupClickJavaLangObjectNull) {


                        viewModelCancelButtonAbandonPopupClick.onNext(true);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
