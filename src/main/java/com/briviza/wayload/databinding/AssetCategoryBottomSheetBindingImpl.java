/*
 * Binds a bottom-sheet layout to a SelectAssetCategoryViewModel. The view model's category list
 * reaches the RecyclerView through a binding adapter, its inProgress flag sets the progress bar's
 * visibility, and the back button publishes true on its onBackTrigger subject. Setting the view
 * model, or a change in either observable, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views they cover.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class AssetCategoryBottomSheetBindingImpl extends AssetCategoryBottomSheetBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title and guideline are found by id, in slots 4 and 5. Slots 1 to 3 hold the
        // views that mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_title, 4);
        sViewsWithIds.put(R.id.guideline_middle, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback36;

    public AssetCategoryBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: slot 0 is the root ConstraintLayout, 1 the back button, 2 the
        // RecyclerView, 3 the progress bar, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AssetCategoryBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. Slot 0 is categoryList and slot 1 is
        // inProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.categoryBackButton.setTag(null);
        this.categoryRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone matches every mask in
                // executeBindings (0xf, 0xd, 0xe and 0x8), so a full invalidation rebinds the
                // list, the progress bar and the click listener.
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
        // 14 is the id this binding uses for viewModel, the same one setViewModel notifies. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe. A new view model therefore re-reads the list and
            // the progress flag and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.CategoryViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCategoryList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.CategoryViewModel> ViewModelCategoryList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding then sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelInProgress = null;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.CategoryViewModel> viewModelCategoryList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInProgress1 = null;
        com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is list 0x1, view model 0x4 and full 0x8. A change only to inProgress (0x2)
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryList
                        viewModelCategoryList = viewModel.getCategoryList();
                    }
                    // This runs even when the list is null, so slot 0 follows the current view
                    // model rather than keeping an old list registered.
                    updateRegistration(0, viewModelCategoryList);
            }
            // 0xe is inProgress 0x2, view model 0x4 and full 0x8. A change only to the list (0x1)
            // leaves the progress bar alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress1 = viewModel.getInProgress();
                    }
                    updateRegistration(1, viewModelInProgress1);


                    // If either the view model or its field is null, viewModelInProgress stays
                    // null, and that null is handed to setVisibility.
                    if (viewModelInProgress1 != null) {
                        // read viewModel.inProgress.get()
                        viewModelInProgress = viewModelInProgress1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, because mCallback36 is final and never
            // changes.
            this.categoryBackButton.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter may receive null here when there is no view model.
            com.briviza.wayload.utils.BindingAdaptersKt.setCategoryList(this.categoryRecyclerView, viewModelCategoryList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.progressBar, viewModelInProgress);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onBackTrigger != null
        boolean viewModelOnBackTriggerJavaLangObjectNull = false;
        // viewModel.onBackTrigger
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelOnBackTrigger = null;



        // With no view model, or no onBackTrigger subject, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnBackTrigger = viewModel.getOnBackTrigger();

            viewModelOnBackTriggerJavaLangObjectNull = (viewModelOnBackTrigger) != (null);
            if (viewModelOnBackTriggerJavaLangObjectNull) {

                // sourceId is not checked, because 1 is the only source id this binding creates.
                viewModelOnBackTrigger.onNext(true);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryList
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
