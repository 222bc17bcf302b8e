/*
 * Binds a new-section dialog to a LoadJigViewModel: a section spinner, an MSN autocomplete field
 * whose text is two-way, and cancel and confirm buttons. Observable view-model properties report
 * changes through onFieldChange, which sets one bit per property in mDirtyFlags. executeBindings
 * later takes those bits, clears them, rereads only the affected properties and pushes them to the
 * views. User actions flow back the other way: typed text is written into viewModel.msn, a spinner
 * choice goes to onSectionChanged, and each button emits TRUE on its own subject. The constructor
 * has to end with invalidateAll, because the listeners are attached only in the pass that carries
 * bit 0x40.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

/**
 * Implements both callback listener interfaces so that the callback objects built in the
 * constructor with `this` and an id report back into _internalCallbackOnItemSelected and
 * _internalCallbackOnClick, carrying that id as sourceId.
 */
public class DialogNewSectionBindingImpl extends DialogNewSectionBinding implements com.briviza.wayload.generated.callback.OnItemSelected.Listener, com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three title TextViews are found by resource id, in slots 5, 6 and 7. Slots 1–4
        // and the root in slot 0 are the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_new_section_title, 5);
        sViewsWithIds.put(R.id.popup_type_title, 6);
        sViewsWithIds.put(R.id.popup_msn_title, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchMsnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.msn.get()
            //         is viewModel.msn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchMsn);
            // viewModel
            com.briviza.wayload.app.load.jig.LoadJigViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.msn != null
            boolean viewModelMsnJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMsnJavaLangObjectNull = (viewModel.getMsn()) != (null);
                if (viewModelMsnJavaLangObjectNull) {




                    viewModel.getMsn().set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogNewSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, slots 0 to 7, from the inflated root. The next
        // constructor casts each slot to its expected widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogNewSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0–4, that onFieldChange handles. The widgets
        // are passed in the order the superclass declares them, not in slot order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once they have been mapped, so the views keep no
        // leftover binding markers.
        this.mboundView0.setTag(null);
        this.popupNewSectionCancelButton.setTag(null);
        this.popupNewSectionConfirmButton.setTag(null);
        this.popupNewSectionTypeSpinner.setTag(null);
        this.searchMsn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.briviza.wayload.generated.callback.OnItemSelected(this, 1);
        mCallback29 = new com.briviza.wayload.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        // Without this call, no pass would ever run with bit 0x40, and the buttons, spinner and
        // text watcher would never get their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x40 is left set. Every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68 and 0x70) contains 0x40, so this one bit
                // forces every block to run.
                mDirtyFlags = 0x40L;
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

    /**
     * Only variable id 14 is accepted. Any other id returns false so the caller can tell the
     * variable does not apply here. Passing an object that is not a LoadJigViewModel fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.load.jig.LoadJigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briviza.wayload.app.load.jig.LoadJigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five property masks but is not the 0x40 bit that attaches
            // listeners. Swapping the view model therefore rereads and re-registers every property
            // while leaving the listeners alone. That is enough, because the listeners read
            // mViewModel when they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 sectionList,
        // 1 msnList, 2 msn, 3 isLoadNewSectionEnabled, 4 msnAdapter. A return of true asks for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSectionList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMsnList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMsn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoadNewSectionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMsnAdapter((androidx.databinding.ObservableField<com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomObservableAutoCompleteAdapter>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five handlers sets only its own bit. For example, a sectionList change sets 0x1,
     * so only the 0x61 block, which updates the spinner, runs on the next pass.
     */
    public final boolean onChangeViewModelSectionList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSectionList, int fieldId) {
        // fieldId 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMsnList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelMsnList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMsn(androidx.databinding.ObservableField<java.lang.String> ViewModelMsn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoadNewSectionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadNewSectionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMsnAdapter(androidx.databinding.ObservableField<com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomObservableAutoCompleteAdapter> ViewModelMsnAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSectionList = null;
        java.lang.String viewModelMsnGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMsn = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoadNewSectionEnabled = null;
        com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomObservableAutoCompleteAdapter viewModelMsnAdapterGet = null;
        boolean viewModelMsnListSizeLargerThanInt0 = false;
        android.widget.AdapterView.OnItemClickListener viewModelSearchMsnListener = null;
        com.briviza.wayload.app.load.jig.LoadJigViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelMsnList = null;
        java.lang.Boolean viewModelIsLoadNewSectionEnabledGet = null;
        int viewModelMsnListSize = 0;
        boolean viewModelIsLoadNewSectionEnabledGetUnboxed = false;
        androidx.databinding.ObservableField<com.briviza.wayload.app.scanasset.searchmanually.adapter.CustomObservableAutoCompleteAdapter> viewModelMsnAdapter = null;

        // 0x61 is sectionList (0x1), viewModel (0x20) or the initial pass (0x40).
        if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
                // read viewModel.sectionList
                viewModelSectionList = viewModel.getSectionList();
            }
            // Re-points observation for slot 0 at the current list. When viewModel is null the
            // list is null, so the slot stops observing anything.
            updateRegistration(0, viewModelSectionList);

        }
        if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
                // read viewModel.msnList
                viewModelMsnList = viewModel.getMsnList();
            }
            updateRegistration(1, viewModelMsnList);


                // The size stays 0 when msnList is null, so a null list and an empty one both give
                // false. A list with 3 items gives true.
                if (viewModelMsnList != null) {
                    // read viewModel.msnList.size()
                    viewModelMsnListSize = viewModelMsnList.size();
                }


                // read viewModel.msnList.size() > 0
                viewModelMsnListSizeLargerThanInt0 = (viewModelMsnListSize) > (0);
        }
        // searchMsnListener is read here but never registered. It is refreshed only when
        // msnAdapter (0x10) or the view model (0x20) changes, or on the first pass.
        if ((dirtyFlags & 0x70L) != 0) {

            if (viewModel != null) {
                // read viewModel.searchMsnListener
                viewModelSearchMsnListener = viewModel.getSearchMsnListener();
                // read viewModel.msnAdapter
                viewModelMsnAdapter = viewModel.getMsnAdapter();
            }
            updateRegistration(4, viewModelMsnAdapter);


                if (viewModelMsnAdapter != null) {
                    // read viewModel.msnAdapter.get()
                    viewModelMsnAdapterGet = viewModelMsnAdapter.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if (viewModel != null) {
                // read viewModel.msn
                viewModelMsn = viewModel.getMsn();
            }
            updateRegistration(2, viewModelMsn);



            if (viewModelMsn != null) {
                // read viewModel.msn.get()
                viewModelMsnGet = viewModelMsn.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoadNewSectionEnabled
                viewModelIsLoadNewSectionEnabled = viewModel.isLoadNewSectionEnabled();
            }
            updateRegistration(3, viewModelIsLoadNewSectionEnabled);


            // A null isLoadNewSectionEnabled field leaves the value null, and the unbox below
            // turns that into false.
            if (viewModelIsLoadNewSectionEnabled != null) {
                // read viewModel.isLoadNewSectionEnabled.get()
                viewModelIsLoadNewSectionEnabledGet = viewModelIsLoadNewSectionEnabled.get();
            }
            // unboxed viewModel.isLoadNewSectionEnabled.get(), false when null
            viewModelIsLoadNewSectionEnabledGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadNewSectionEnabledGet);
        }
            // Runs only for bit 0x40, so the listeners are attached once after invalidateAll and
            // are not reattached when the view model changes.
            if ((dirtyFlags & 0x40L) != 0) {

                this.popupNewSectionCancelButton.setOnClickListener(mCallback28);
                this.popupNewSectionConfirmButton.setOnClickListener(mCallback29);
                androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.popupNewSectionTypeSpinner, mCallback27, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
                // Only the inverse listener is supplied, which makes the text watcher the path
                // that carries edits back into viewModel.msn.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchMsn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchMsnandroidTextAttrChanged);
            }
            if((dirtyFlags & 0x68L) != 0) {
                // The confirm button stays disabled whenever the flag or its field is null.
                this.popupNewSectionConfirmButton.setEnabled(viewModelIsLoadNewSectionEnabledGetUnboxed);
            }
            if((dirtyFlags & 0x61L) != 0) {
                com.briviza.wayload.utils.BindingAdaptersKt.setSectionSpinnerItems(this.popupNewSectionTypeSpinner, viewModelSectionList);
            }
            if((dirtyFlags & 0x64L) != 0) {
                // This also runs after the user types, because the write-back sets bit 0x4.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchMsn, viewModelMsnGet);
            }
            if((dirtyFlags & 0x62L) != 0) {
                // Receives true only when msnList has at least one entry.
                com.briviza.wayload.utils.BindingAdaptersKt.setTouchListener(this.searchMsn, viewModelMsnListSizeLargerThanInt0);
            }
            if((dirtyFlags & 0x70L) != 0) {
                // The adapter and the item-click listener are always passed together, and either
                // one may be null.
                com.briviza.wayload.utils.BindingAdaptersKt.setSearchItemAdapter(this.searchMsn, viewModelMsnAdapterGet, viewModelSearchMsnListener);
            }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.briviza.wayload.app.load.jig.LoadJigViewModel viewModel = mViewModel;
        // viewModel.onSectionChanged
        io.reactivex.subjects.PublishSubject<java.lang.String> viewModelOnSectionChanged = null;
        // callbackArg_0.getSelectedItem()
        java.lang.Object callbackArg_0GetSelectedItem = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onSectionChanged != null
        boolean viewModelOnSectionChangedJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // callbackArg_0.getSelectedItem() != null
        boolean callbackArg_0GetSelectedItemJavaLangObjectNull = false;



        // The event is dropped if there is no view model, no onSectionChanged subject, no
        // AdapterView or no selected item. sourceId is ignored because the spinner callback, id 1,
        // is the only item-selected source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.onSectionChanged
            viewModelOnSectionChanged = viewModel.getOnSectionChanged();

            viewModelOnSectionChangedJavaLangObjectNull = (viewModelOnSectionChanged) != (null);
            if (viewModelOnSectionChangedJavaLangObjectNull) {


                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (callbackArg_0JavaLangObjectNull) {


                    // read callbackArg_0.getSelectedItem()
                    callbackArg_0GetSelectedItem = callbackArg_0.getSelectedItem();


                    callbackArg_0GetSelectedItemJavaLangObjectNull = (callbackArg_0GetSelectedItem) != (null);
                    if (callbackArg_0GetSelectedItemJavaLangObjectNull) {


                        // The subject receives the selected item's toString(), not the item
                        // itself.
                        viewModelOnSectionChanged.onNext(callbackArg_0GetSelectedItem.toString());
                    }
                }
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 3 is the confirm button and signals loadNewSectionPopup. Id 2 is the cancel button
        // and signals cancelNewSectionPopup. Any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.load.jig.LoadJigViewModel viewModel = mViewModel;
                // viewModel.loadNewSectionPopup
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelLoadNewSectionPopup = null;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.loadNewSectionPopup != null
                boolean viewModelLoadNewSectionPopupJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made while no view model or subject is set is dropped without error.
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.loadNewSectionPopup
                    viewModelLoadNewSectionPopup = viewModel.getLoadNewSectionPopup();

                    viewModelLoadNewSectionPopupJavaLangObjectNull = (viewModelLoadNewSectionPopup) != (null);
                    if (viewModelLoadNewSectionPopupJavaLangObjectNull) {




                        viewModelLoadNewSectionPopup.onNext(java.lang.Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.load.jig.LoadJigViewModel viewModel = mViewModel;
                // viewModel.cancelNewSectionPopup
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelCancelNewSectionPopup = null;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.cancelNewSectionPopup != null
                boolean viewModelCancelNewSectionPopupJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The same null guards as the confirm branch apply to the cancel subject.
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.cancelNewSectionPopup
                    viewModelCancelNewSectionPopup = viewModel.getCancelNewSectionPopup();

                    viewModelCancelNewSectionPopupJavaLangObjectNull = (viewModelCancelNewSectionPopup) != (null);
                    if (viewModelCancelNewSectionPopupJavaLangObjectNull) {




                        viewModelCancelNewSectionPopup.onNext(java.lang.Boolean.TRUE);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sectionList
        flag 1 (0x2L): viewModel.msnList
        flag 2 (0x4L): viewModel.msn
        flag 3 (0x8L): viewModel.isLoadNewSectionEnabled
        flag 4 (0x10L): viewModel.msnAdapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
