/*
 * Binds the status dialog layout to a StatusViewModel. The constructor locates the views, wires
 * two click callbacks and marks everything dirty; executeBindings later reads the model and pushes
 * a formatted title and the checked radio id into the views. Setters and the observed
 * assetStatusButton field set bits in mDirtyFlags under the binding's lock, and executeBindings
 * takes and clears those bits in one step so that only views tied to changed inputs are refreshed.
 * Choosing a radio button flows back through statusGroupandroidCheckedButtonAttrChanged into
 * assetStatusButton. Button clicks reach _internalCallbackOnClick, which emits true on the model's
 * cancel or confirm subject.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class DialogStatusBindingImpl extends DialogStatusBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are located by id; the values 5 to 7 are their slots
        // in the bindings array, after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_service, 5);
        sViewsWithIds.put(R.id.radio_maintenace, 6);
        sViewsWithIds.put(R.id.radio_quarantine, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the tagged views 0 to 4 plus the three id-located radio buttons, and
        // mapBindings fills them from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding can watch, matching the single
        // assetStatusButton registration at local id 0. The bindings indices are reordered to suit
        // the parent constructor's parameter order, so slot 5 is passed after slots 6 and 7.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; the id-located radio buttons
        // are not cleared here.
        this.deletePopupCancelButton.setTag(null);
        this.deletePopupConfirmButton.setTag(null);
        this.deletePopupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass so the listeners, title and checked button are set even before
        // a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 alone satisfies every mask in
                // executeBindings (0x7, 0x6 and 0x4), so all views are rebound.
                mDirtyFlags = 0x4L;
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
        // Only variable id 14 is accepted here; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.model.vmentities.StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.model.vmentities.StatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed, which reruns both the assetStatusButton
            // and the title branches but not the listener setup guarded by 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the assetStatusButton field registered in executeBindings; any
                // other id is ignored and returns false.
                return onChangeViewModelAssetStatusButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAssetStatusButton(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAssetStatusButton, int fieldId) {
        // Only property id 0 counts as a change; returning true signals that a rebind is needed,
        // and bit 0x1 limits that rebind to the checked button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAssetStatusButtonGet = 0;
        java.lang.String viewModelAssetTypeJavaLangStringFormatStatusPopupTitleViewModelAssetType = null;
        com.briviza.wayload.model.vmentities.StatusViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAssetStatusButton = null;
        java.lang.String viewModelAssetType = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.assetStatusButton
                    viewModelAssetStatusButton = viewModel.getAssetStatusButton();
                }
                // Re-registers under local id 0 for the current field, so replacing the model
                // moves observation to the new model's field; with a null model, null is
                // registered.
                updateRegistration(0, viewModelAssetStatusButton);


                if (viewModelAssetStatusButton != null) {
                    // read viewModel.assetStatusButton.get()
                    viewModelAssetStatusButtonGet = safeUnbox(viewModelAssetStatusButton.get());
                }
            // The title depends only on the model, so a bare field change skips this branch: with
            // flags 0x1, 0x1 & 0x6 is 0 and the title keeps its old text.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModel != null) {
                    // read viewModel.assetType
                    viewModelAssetType = viewModel.getAssetType();
                }


                // read String.format(@string/status_popup_title, viewModel.assetType)
                viewModelAssetTypeJavaLangStringFormatStatusPopupTitleViewModelAssetType = java.lang.String.format(deletePopupTitle.getResources().getString(R.string.status_popup_title), viewModelAssetType);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.deletePopupCancelButton.setOnClickListener(mCallback1);
            this.deletePopupConfirmButton.setOnClickListener(mCallback2);
            // No plain change listener is passed, only the inverse listener, so a user's selection
            // is written back to the model.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.statusGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, statusGroupandroidCheckedButtonAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deletePopupTitle, viewModelAssetTypeJavaLangStringFormatStatusPopupTitleViewModelAssetType);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits. For example, after the user picks a button, the
            // field write sets 0x1 and this pushes the stored id back to the group.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.statusGroup, viewModelAssetStatusButtonGet);
        }
    }
    /**
     * Invoked when the group's checked button changes. It reads the checked view id and stores it
     * in assetStatusButton, and does nothing when the model or the field is null.
     */
    public androidx.databinding.InverseBindingListener statusGroupandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.assetStatusButton
            //         is viewModel.assetStatusButton.set((Integer) callbackArg_0)
            int callbackArg_0 = statusGroup.getCheckedRadioButtonId();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.assetStatusButton
            androidx.databinding.ObservableField<java.lang.Integer> viewModelAssetStatusButton = null;
            // viewModel
            com.briviza.wayload.model.vmentities.StatusViewModel viewModel = mViewModel;
            // viewModel.assetStatusButton != null
            boolean viewModelAssetStatusButtonJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAssetStatusButton = viewModel.getAssetStatusButton();

                viewModelAssetStatusButtonJavaLangObjectNull = (viewModelAssetStatusButton) != (null);
                if (viewModelAssetStatusButtonJavaLangObjectNull) {



                    // This set notifies the field's listener, which lands in
                    // onChangeViewModelAssetStatusButton and schedules a rebind.
                    viewModelAssetStatusButton.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so the model current at that moment receives the
        // event; a null model or null subject drops the click.
        switch(sourceId) {
            case 1:
                {
                    // viewModel
                    com.briviza.wayload.model.vmentities.StatusViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.cancelButtonStatusPopupClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelCancelStatusButtonPopupClick = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCancelStatusButtonPopupClick = viewModel.getCancelButtonStatusPopupClick();

                        if (viewModelCancelStatusButtonPopupClick != null) {
                            // PublishSubject delivers only to observers subscribed at this moment,
                            // so a click with no subscriber is not replayed later.
                            viewModelCancelStatusButtonPopupClick.onNext(true);
                        }
                    }
                    break;
                }
            case 2:
                {
                    // viewModel
                    com.briviza.wayload.model.vmentities.StatusViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.confirmButtonStatusPopupClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelConfirmStatusButtonPopupClick = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelConfirmStatusButtonPopupClick = viewModel.getConfirmButtonStatusPopupClick();

                        if (viewModelConfirmStatusButtonPopupClick != null) {
                            viewModelConfirmStatusButtonPopupClick.onNext(true);
                        }
                    }
                    break;
                }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.assetStatusButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
