/*
 * Keeps the transport-mean bottom sheet in step with a SelectTransportMeanViewModel: the title is
 * formatted from its asset type, a progress bar follows its inProgress flag and the list follows
 * its asset list. setViewModel and the two observable fields set bits in mDirtyFlags.
 * executeBindings takes a snapshot of the bits, registers listeners on the current observables and
 * updates only the affected views. The back button's click is routed through
 * _internalCallbackOnClick into the view model's back trigger.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class TransportMeanBottomSheetBindingImpl extends TransportMeanBottomSheetBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView4;
    // View Listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    /**
     * Bits: 0x1 inProgress changed, 0x2 asset list changed, 0x4 viewModel replaced, 0x8 full
     * refresh; starts at -1 until invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public TransportMeanBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TransportMeanBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches inProgress and slot 1 the asset list, matching the
        // updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.categoryBackButton.setTag(null);
        this.categoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.transportMeanSearchList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 14 is the viewModel variable id; any other id is rejected with false.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanViewModel viewModel) {
        // Sets only the 0x4 bit; the observables of the new model are registered during the next
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever being registered with the inProgress field,
                // and slot 1 with the asset list.
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAssetList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.AssetCategoryVM>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true tells the base class to
        // schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAssetList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.AssetCategoryVM> ViewModelAssetList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelInProgressGetValue = null;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.AssetCategoryVM> viewModelAssetList = null;
        java.lang.String categoryTitleText = null;

        // 0xf covers every bit, so the view-model reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // The title needs only the model reference, so it depends on 0x4 and 0x8. For example,
            // dirtyFlags 0x4 after setViewModel gives 0x4 & 0xc nonzero and the title is
            // reformatted; a null model passes a null asset type to the format.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read viewModel != null ? viewModel.assetType : null
                    java.lang.String viewModelAssetType = (viewModel != null) ? viewModel.getAssetType() : null;

                    // read String.format(categoryTitle.getResources().getString(R.string.search_asset_type_title), viewModel.assetType)
                    categoryTitleText = String.format(categoryTitle.getResources().getString(R.string.search_asset_type_title), viewModelAssetType);
            }
            // 0xd is the inProgress bit plus the model and full-refresh bits; a list change alone
            // (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.inProgress : null
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelInProgress = (viewModel != null) ? viewModel.getInProgress() : null;
                    // Registers on the current field, or drops the old registration when it is
                    // null, so a replaced model stops driving this binding.
                    updateRegistration(0, viewModelInProgress);
                    // read viewModel.inProgress.get()
                    if (viewModelInProgress != null) {
                        // The value stays null when there is no model or field, and the adapter
                        // then receives null.
                        viewModelInProgressGetValue = viewModelInProgress.get();
                    }
            }
            // 0xe is the list bit, the model bit or the full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.assetList
                    if (viewModel != null) {
                        viewModelAssetList = viewModel.getAssetList();
                    }
                    updateRegistration(1, viewModelAssetList);
            }
        }
        // The back button's listener is attached once, on the full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.categoryBackButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, categoryTitleText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView4, viewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setAsset(this.transportMeanSearchList, viewModelAssetList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onBackTrigger
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelOnBackTrigger = null;
        // viewModel.onBackTrigger != null
        boolean viewModelOnBackTriggerJavaLangObjectNull = false;



        // Both the model and its trigger are checked, so a click with neither set does nothing;
        // sourceId is not checked because only one callback, id 1, exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnBackTrigger = viewModel.getOnBackTrigger();

            viewModelOnBackTriggerJavaLangObjectNull = (viewModelOnBackTrigger) != (null);
            if (viewModelOnBackTriggerJavaLangObjectNull) {




                viewModelOnBackTrigger.onNext(true);
            }
        }
    }
}
