/*
 * Implements the operation-completed binding by mapping the layout's views into an array and
 * keeping a bit set of dirty flags. Each executeBindings pass reads only the view-model values
 * whose flags are set and pushes them into the views. Changes arrive three ways: invalidateAll
 * sets 0x20, setViewModel sets 0x10, and onFieldChange sets one of 0x1–0x8 when one of the four
 * registered ObservableFields fires. executeBindings takes the flags and clears them under the
 * lock, so flags set while it runs are left for a later pass. The consult button's click goes
 * through mCallback3 to _internalCallbackOnClick, which emits on the model's back-to-home subject.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;
import com.briviza.wayload.utils.BindingAdaptersKt;

public class ActivityOperationCompletedBindingImpl extends ActivityOperationCompletedBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to array slots 6–9; slots 0–5 are
     * found through the layout tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offline_icon, 6);
        sViewsWithIds.put(R.id.internet_information_text, 7);
        sViewsWithIds.put(R.id.image_check_circle, 8);
        sViewsWithIds.put(R.id.guideline_bottom, 9);
    }
    /**
     * A single listener built once with source id 1; it is attached to btnConsult only on a pass
     * where 0x20 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityOperationCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the slot array, indexes 0–9, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityOperationCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0–3, matching the cases in onFieldChange; slot 0 is
        // the root coordinator, 1 the asset name, 2 the internet banner, 3 the status, 4 the
        // message and 5 the button.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // These six views sit in the tagged slots 0–5; their tags are cleared once each view is
        // held in its field.
        this.btnConsult.setTag(null);
        this.internetInformation.setTag(null);
        this.loadCompletedMessage.setTag(null);
        this.rootCoordinator.setTag(null);
        this.tvAssetName.setTag(null);
        this.tvAssetStatus.setTag(null);
        // Marks the root so that DataBindingUtil can find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback3 is built: it sets 0x20 so the first pass binds every view and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because it is part of every group
                // mask (0x31, 0x32, 0x3c), and the 0x31 branch then adds 0x40 or 0x80 for the
                // message.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed; executeBindings resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.operationcompleted.OperationCompletedViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.operationcompleted.OperationCompletedViewModel ViewModel) {
        // Setting 0x10 matches every group mask, so all four observables are read again from the
        // new model and their registrations replace the ones on the old model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAssetStatus((androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum>) object, fieldId);
            case 2 :
                return onChangeViewModelAsset((androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset>) object, fieldId);
            case 3 :
                return onChangeViewModelAssetType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
        // Returning true makes the base class schedule a rebind; a change reported for a specific
        // property id other than 0 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAssetStatus(androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> ViewModelAssetStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAsset(androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> ViewModelAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 and 0x8 both fall in mask 0x3c, so a change to either the asset or the
                    // asset type rebuilds the whole asset-info string.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAssetType(androidx.databinding.ObservableField<java.lang.String> ViewModelAssetType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets change callbacks keep setting bits for the next
        // pass while this one runs on its copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> viewModelAssetStatus = null;
        com.briviza.wayload.model.local.AssetStatusEnum viewModelAssetStatusGet = null;
        com.briviza.wayload.model.local.Asset viewModelAssetGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOffline = null;
        java.lang.Boolean viewModelIsOfflineGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineGet = false;
        java.lang.String viewModelAssetTypeGet = null;
        java.lang.String viewModelOperationType = null;
        java.lang.String javaLangStringFormatResourcesGetStringOperationCompleteAssetInfoTvAssetNameAndroidStringViewModelAssetTypeAndroidStringViewModelAssetName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAssetType = null;
        java.lang.String javaLangStringFormatLoadCompletedMessageResourcesGetStringOperationCompletedMessageAndroidStringViewModelOperationType = null;
        java.lang.String viewModelAssetName = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> viewModelAsset = null;
        java.lang.String javaLangStringFormatLoadCompletedMessageResourcesGetStringOperationCompletedOfflineMessageAndroidStringViewModelOperationType = null;
        java.lang.String viewModelIsOfflineLoadCompletedMessageText = null;
        // The model is read once into a local, so a setViewModel during the pass cannot swap it
        // between steps.
        com.briviza.wayload.app.operationcompleted.OperationCompletedViewModel viewModel = mViewModel;

        // 0x3f covers flags 0–5, the ones that need observables read; 0x40 and 0x80 are only
        // derived later in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is isOffline 0x1, viewModel 0x10 and invalidateAll 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOffline
                        viewModelIsOffline = viewModel.isOffline();
                    }
                    // With a null model this registers null, which drops any earlier registration
                    // in slot 0.
                    updateRegistration(0, viewModelIsOffline);


                    if (viewModelIsOffline != null) {
                        // read viewModel.isOffline.get()
                        viewModelIsOfflineGet = viewModelIsOffline.get();
                    }
                    // safeUnbox turns a null Boolean into false, so an unset isOffline counts as
                    // online.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOfflineGet);
                if((dirtyFlags & 0x31L) != 0) {
                    // For example, isOffline true sets 0x80 so only the offline message is
                    // formatted below, and false sets 0x40 for the normal message.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x32 is assetStatus 0x2 plus the 0x10 and 0x20 flags.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assetStatus
                        viewModelAssetStatus = viewModel.getAssetStatus();
                    }
                    updateRegistration(1, viewModelAssetStatus);


                    if (viewModelAssetStatus != null) {
                        // read viewModel.assetStatus.get()
                        viewModelAssetStatusGet = viewModelAssetStatus.get();
                    }
            }
            // 0x3c is asset 0x4 and assetType 0x8 plus 0x10 and 0x20; both fields feed one string,
            // so they are read together.
            if ((dirtyFlags & 0x3cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.asset
                        viewModelAsset = viewModel.getAsset();
                        // read viewModel.assetType
                        viewModelAssetType = viewModel.getAssetType();
                    }
                    updateRegistration(2, viewModelAsset);
                    updateRegistration(3, viewModelAssetType);


                    if (viewModelAsset != null) {
                        // read viewModel.asset.get()
                        viewModelAssetGet = viewModelAsset.get();
                    }
                    if (viewModelAssetType != null) {
                        // read viewModel.assetType.get()
                        viewModelAssetTypeGet = viewModelAssetType.get();
                    }


                    // A missing asset leaves the name null, and a null type or name still reaches
                    // String.format; how it shows depends on the format string.
                    if (viewModelAssetGet != null) {
                        // read viewModel.asset.get().name
                        viewModelAssetName = viewModelAssetGet.name;
                    }

                    // read String.format(@string/operation_complete_asset_info, viewModel.assetType.get(), viewModel.asset.get().name)
                    javaLangStringFormatResourcesGetStringOperationCompleteAssetInfoTvAssetNameAndroidStringViewModelAssetTypeAndroidStringViewModelAssetName = java.lang.String.format(tvAssetName.getResources().getString(R.string.operation_complete_asset_info), viewModelAssetTypeGet, viewModelAssetName);
            }
        }
        // 0x40 and 0x80 are only set by the isOffline branch above, so operationType is read only
        // when isOffline, the model or everything changed; it has no registration, so changing it
        // alone does not redraw the message.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.operationType
                    viewModelOperationType = viewModel.getOperationType();
                }


                if ((dirtyFlags & 0x40L) != 0) {
                    // read String.format(@string/operation_completed_message, viewModel.operationType)
                    javaLangStringFormatLoadCompletedMessageResourcesGetStringOperationCompletedMessageAndroidStringViewModelOperationType = java.lang.String.format(loadCompletedMessage.getResources().getString(R.string.operation_completed_message), viewModelOperationType);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // read String.format(@string/operation_completed_offline_message, viewModel.operationType)
                    javaLangStringFormatLoadCompletedMessageResourcesGetStringOperationCompletedOfflineMessageAndroidStringViewModelOperationType = java.lang.String.format(loadCompletedMessage.getResources().getString(R.string.operation_completed_offline_message), viewModelOperationType);
                }
        }

        // Only the message picked by 0x40 or 0x80 was built, so the branch this choice skips is
        // the one left null.
        if ((dirtyFlags & 0x31L) != 0) {
                // pick the offline or the online message
                viewModelIsOfflineLoadCompletedMessageText = androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineGet ? javaLangStringFormatLoadCompletedMessageResourcesGetStringOperationCompletedOfflineMessageAndroidStringViewModelOperationType : javaLangStringFormatLoadCompletedMessageResourcesGetStringOperationCompletedMessageAndroidStringViewModelOperationType;
        }

        // The listener never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnConsult.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the boxed value, which may be null, to the visibility adapter unchanged.
            BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOfflineGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadCompletedMessage, viewModelIsOfflineLoadCompletedMessageText);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAssetName, javaLangStringFormatResourcesGetStringOperationCompleteAssetInfoTvAssetNameAndroidStringViewModelAssetTypeAndroidStringViewModelAssetName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The status may be null when there is no model or no status value.
            com.briviza.wayload.utils.BindingAdaptersKt.setStatus(this.tvAssetStatus, viewModelAssetStatusGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.backToHomeButtonClick
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelBackToHomeButtonClick = null;
        // viewModel
        com.briviza.wayload.app.operationcompleted.OperationCompletedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback3 is the only callback; with no model or no
        // subject the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelBackToHomeButtonClick = viewModel.getBackToHomeButtonClick();

            if (viewModelBackToHomeButtonClick != null) {
                // A PublishSubject does not replay, so a click made while nobody is subscribed is
                // lost.
                viewModelBackToHomeButtonClick.onNext(java.lang.Boolean.TRUE);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOffline
        flag 1 (0x2L): viewModel.assetStatus
        flag 2 (0x4L): viewModel.asset
        flag 3 (0x8L): viewModel.assetType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): !viewModel.isOffline.get()
        flag 7 (0x80L): viewModel.isOffline.get()
    flag mapping end*/
}
