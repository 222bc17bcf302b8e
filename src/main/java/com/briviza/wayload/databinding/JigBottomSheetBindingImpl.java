/*
 * Binds a bottom sheet to a SelectJigViewModel: a back button, a formatted title, two autocomplete
 * search fields, a next button and a progress bar. Changes in the view model's observable fields
 * set bits in mDirtyFlags through onFieldChange, and each rebind runs executeBindings. That method
 * takes and clears the bits, then re-reads and writes only the groups whose bits are set. Edits in
 * the two search fields flow back into the view model's family and name fields through the inverse
 * listeners. Clicks reach _internalCallbackOnClick by id and emit TRUE on the view model's
 * subjects. With no view model set, every read yields null or false and clicks and edits are
 * dropped.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomAutoCompleteAdapter;

public class JigBottomSheetBindingImpl extends JigBottomSheetBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null, so mapBindings handles no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions are listed here, so mapBindings can place them in the
     * slot given by the second number.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 are the bindings[7] and bindings[8] that the constructor passes to the
        // superclass as the two title views.
        sViewsWithIds.put(R.id.family_title, 7);
        sViewsWithIds.put(R.id.name_title, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 6, whose visibility follows viewModel.inProgress.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView6;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchFamilyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in searchFamily: it copies the current text into
        // viewModel.family, and does nothing if the view model or its family field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.family.get()
            //         is viewModel.family.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchFamily);
            // localize variables for thread safety
            // viewModel.family
            androidx.databinding.ObservableField<java.lang.String> viewModelFamily = null;
            // viewModel
            com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel viewModel = mViewModel;
            // viewModel.family != null
            boolean viewModelFamilyJavaLangObjectNull = false;



            // The same boolean first holds the view model check and is then reused for the field
            // check.
            viewModelFamilyJavaLangObjectNull = (viewModel != null);
            if (viewModelFamilyJavaLangObjectNull) {


                viewModelFamily = viewModel.getFamily();

                viewModelFamilyJavaLangObjectNull = (viewModelFamily) != (null);
                if (viewModelFamilyJavaLangObjectNull) {




                    // Setting the field can notify this binding through slot 1, which sets flag
                    // 0x2, so the next executeBindings writes this same text back into
                    // searchFamily.
                    viewModelFamily.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener searchNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the family listener, but from searchName into viewModel.name, which
        // notifies through slot 4 and flag 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchName);
            // localize variables for thread safety
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelNameJavaLangObjectNull = (viewModel != null);
            if (viewModelNameJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Built in the constructor with id 2 and set on nextButton; mCallback44 uses id 1 and is set
     * on categoryBackButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback44;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each OnClickListener in the constructor: 1 is the back button
    // and 2 is the next button. Any other id matches no case and the click is ignored.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel.onBackTrigger
            io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelOnBackTrigger = null;
            // viewModel
            com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.onBackTrigger != null
            boolean viewModelOnBackTriggerJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOnBackTrigger = viewModel.getOnBackTrigger();

                viewModelOnBackTriggerJavaLangObjectNull = (viewModelOnBackTrigger) != (null);
                if (viewModelOnBackTriggerJavaLangObjectNull) {




                    // Emits TRUE on the back subject for its subscribers; if the view model or the
                    // subject is null, the click is dropped without notice.
                    viewModelOnBackTrigger.onNext(java.lang.Boolean.TRUE);
                }
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel.searchNext
            io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelSearchNext = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel viewModel = mViewModel;
            // viewModel.searchNext != null
            boolean viewModelSearchNextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchNext = viewModel.getSearchNext();

                viewModelSearchNextJavaLangObjectNull = (viewModelSearchNext) != (null);
                if (viewModelSearchNextJavaLangObjectNull) {




                    // Emits TRUE on searchNext; like the back case, a null view model or subject
                    // drops the click.
                    viewModelSearchNext.onNext(java.lang.Boolean.TRUE);
                }
            }
            break;
        }
    }
    }
    // Binding Implementation

    public JigBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree into a 9-slot array: slot 0 is the root, slots 1 to 6
        // are the bound views and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JigBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that onFieldChange and updateRegistration
        // use, one per view-model field.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
            );
        // Clears the tags the layout put on bound views to find them, so those tags don't stay on
        // the views.
        this.categoryBackButton.setTag(null);
        this.categoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.nextButton.setTag(null);
        this.searchFamily.setTag(null);
        this.searchName.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback45 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        // Done last, after the views and click listeners exist, because the first executeBindings
        // attaches mCallback44 and mCallback45.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 alone already selects every block, because every
                // mask in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel ViewModel) {
        // Flag 0x40 is in every read and write mask, so a new view model re-reads all fields and
        // moves every observable registration to the new model's fields.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id matches an updateRegistration call in executeBindings and a flag bit: slot
        // n sets bit 1 shifted left by n, so slot 3 sets 0x8. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoNextEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFamily((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNameEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNameAdapter((androidx.databinding.ObservableField<CustomAutoCompleteAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    public final boolean onChangeViewModelGoNextEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGoNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking 0x2 so only the family text block reruns.
     */
    public final boolean onChangeViewModelFamily(androidx.databinding.ObservableField<java.lang.String> ViewModelFamily, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which reruns only the block that enables searchName.
     */
    public final boolean onChangeViewModelIsNameEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNameEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which reruns the name adapter and listener block.
     */
    public final boolean onChangeViewModelNameAdapter(androidx.databinding.ObservableField<CustomAutoCompleteAdapter> ViewModelNameAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which rewrites searchName's text.
     */
    public final boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which updates the progress bar's visibility.
     */
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGoNextEnableGetBoolean = false;
        java.lang.String viewModelFamilyGetString = null;
        java.lang.String stringFormatSearchAssetTypeTitleCategoryTitleGetResourcesAssetType = null;
        com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomAutoCompleteAdapter viewModelFamilyAdapter = null;
        boolean viewModelIsNameEnableGetBoolean = false;
        android.widget.AdapterView.OnItemClickListener viewModelSearchFamilyListener = null;
        android.widget.AdapterView.OnItemClickListener viewModelSearchNameListener = null;
        java.lang.Boolean viewModelInProgressGet = null;
        com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGoNextEnable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNameEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomAutoCompleteAdapter> viewModelNameAdapter = null;
        com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomAutoCompleteAdapter viewModelNameAdapterGet = null;
        java.lang.String viewModelAssetType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamily = null;

        // Locals keep null or false when their block is skipped. Each write below uses the same
        // mask as its read block, so no view gets an unread default.
        if ((dirtyFlags & 0xffL) != 0) {

            // assetType, familyAdapter and searchFamilyListener are read only here, on 0x40 or
            // 0x80, since no observable slot tracks them.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchFamilyListener
                        viewModelSearchFamilyListener = viewModel.getSearchFamilyListener();
                        // read viewModel.familyAdapter
                        viewModelFamilyAdapter = viewModel.getFamilyAdapter();
                        // read viewModel.assetType
                        viewModelAssetType = viewModel.getAssetType();
                    }


                    // read categoryTitle.getResources().getString(R.string.search_asset_type_title)
                    stringFormatSearchAssetTypeTitleCategoryTitleGetResourcesAssetType = categoryTitle.getResources()
                                                                                                       .getString(R.string.search_asset_type_title);


                    // read String.format(categoryTitle.getResources().getString(R.string.search_asset_type_title), viewModel.assetType)
                    stringFormatSearchAssetTypeTitleCategoryTitleGetResourcesAssetType = java.lang.String.format(stringFormatSearchAssetTypeTitleCategoryTitleGetResourcesAssetType, viewModelAssetType);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goNextEnable
                        viewModelGoNextEnable = viewModel.getGoNextEnable();
                    }
                    // Binds slot 0 to the current goNextEnable; with a new view model, the old
                    // field stops driving this binding.
                    updateRegistration(0, viewModelGoNextEnable);


                    // read viewModel.goNextEnable.get()
                    viewModelGoNextEnableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoNextEnable != null ? viewModelGoNextEnable.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.family
                        viewModelFamily = viewModel.getFamily();
                    }
                    updateRegistration(1, viewModelFamily);


                    // The family text stays null if the field is missing.
                    if (viewModelFamily != null) {
                        // read viewModel.family.get()
                        viewModelFamilyGetString = viewModelFamily.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNameEnabled
                        viewModelIsNameEnabled = viewModel.isNameEnabled();
                    }
                    // Slot 2 follows isNameEnabled; a null value later unboxes to false and
                    // disables searchName.
                    updateRegistration(2, viewModelIsNameEnabled);


                    // read viewModel.isNameEnabled.get()
                    viewModelIsNameEnableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNameEnabled != null ? viewModelIsNameEnabled.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameAdapter
                        viewModelNameAdapter = viewModel.getNameAdapter();
                        // read viewModel.searchNameListener
                        viewModelSearchNameListener = viewModel.getSearchNameListener();
                    }
                    // Slot 3 follows only the nameAdapter field; searchNameListener is read with
                    // it but isn't observed.
                    updateRegistration(3, viewModelNameAdapter);


                    if (viewModelNameAdapter != null) {
                        // read viewModel.nameAdapter.get()
                        viewModelNameAdapterGet = viewModelNameAdapter.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 4 follows the name field, which searchNameandroidTextAttrChanged also
                    // writes.
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    updateRegistration(5, viewModelInProgress);


                    // This value stays a possibly null Boolean and goes to setVisibility
                    // unchanged.
                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.get()
                        viewModelInProgressGet = viewModelInProgress.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Click listeners and text watchers are attached only on 0x80, that is from the
            // constructor or invalidateAll, not on each view-model change.
            this.categoryBackButton.setOnClickListener(mCallback44);
            this.nextButton.setOnClickListener(mCallback45);
            com.briviza.wayload.utils.BindingAdaptersKt.setTouchListener(this.searchFamily, true);
            // Only the after-change slot is given, so each edit runs the inverse listener and
            // copies the text into viewModel.family.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchFamily, null, null, null, searchFamilyandroidTextAttrChanged);
            com.briviza.wayload.utils.BindingAdaptersKt.setTouchListener(this.searchName, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchName, null, null, null, searchNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, stringFormatSearchAssetTypeTitleCategoryTitleGetResourcesAssetType);
            // The family adapter and its item-click listener are refreshed together, only when the
            // view model is replaced or everything is invalidated.
            com.briviza.wayload.utils.BindingAdaptersKt.setSearchItemAdapter(this.searchFamily, viewModelFamilyAdapter, viewModelSearchFamilyListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Driven by flag 0x20 or a view-model change, with the Boolean that may be null.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView6, viewModelInProgressGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Example: goNextEnable set to true sets 0x1, so 0x1 & 0xc1 is nonzero and only this
            // write and its read run.
            this.nextButton.setEnabled(viewModelGoNextEnableGetBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchFamily, viewModelFamilyGetString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // isNameEnabled false, or missing, turns false here and disables searchName.
            this.searchName.setEnabled(viewModelIsNameEnableGetBoolean);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Writes the name text; after an edit in searchName this puts back the text that field
            // already holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The name adapter and listener change when the nameAdapter field fires (0x8) or the
            // view model changes.
            com.briviza.wayload.utils.BindingAdaptersKt.setSearchItemAdapter(this.searchName, viewModelNameAdapterGet, viewModelSearchNameListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goNextEnable
        flag 1 (0x2L): viewModel.family
        flag 2 (0x4L): viewModel.isNameEnabled
        flag 3 (0x8L): viewModel.nameAdapter
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.inProgress
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
