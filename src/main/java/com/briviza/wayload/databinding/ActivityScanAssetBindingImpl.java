/*
 * Connects the scan-asset screen's views to a ScanAssetViewModel through data binding.
 * Construction maps the inflated view tree into a 15-slot array, wires the included notification
 * layout as a child binding, creates three click callbacks and marks everything dirty. Observable
 * fields read from the view model report changes through onFieldChange, which sets bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock and pushes
 * only the affected values into the views and the child binding. Clicks come back through
 * _internalCallbackOnClick, which emits true on one of the view model's PublishSubjects.
 */
package com.briviza.wayload.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.BR;
import com.briviza.wayload.R;

public class ActivityScanAssetBindingImpl extends ActivityScanAssetBinding
        implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    /**
     * Declares that binding slot 5, the container view, holds the m2m_certificate_notification
     * layout, whose binding lands in slot 6; 15 is the total slot count, which mapBindings is
     * given again.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5, 
            new String[] {"m2m_certificate_notification"},
            new int[] {6},
            new int[] {R.layout.m2m_certificate_notification});
        // Maps views that have ids but no binding expressions to slots 7 through 14 so mapBindings
        // can still place them; slots 0 to 5 are the views this class binds directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blue_container, 7);
        sViewsWithIds.put(R.id.guideline_top_7, 8);
        sViewsWithIds.put(R.id.guideline_top_5, 9);
        sViewsWithIds.put(R.id.home_title, 10);
        sViewsWithIds.put(R.id.offline_icon, 11);
        sViewsWithIds.put(R.id.internet_information_text, 12);
        sViewsWithIds.put(R.id.world_icon, 13);
        sViewsWithIds.put(R.id.tv_scan_your_asset, 14);
    }
    /**
     * Container for the included notification layout; its visibility follows whether a
     * notification value is present.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Click callbacks whose source ids 1, 2 and 3 select the branch in _internalCallbackOnClick;
     * they are attached to views only when flag 0x40 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks root and fills a 15-element array using sIncludes and sViewsWithIds, then
     * the array constructor takes over.
     */
    public ActivityScanAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityScanAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one observer slot for each localFieldId 0 to 4
        // handled in onFieldChange; each cast must match the slot number set up in the static
        // block, or construction fails with ClassCastException.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.briviza.wayload.databinding.M2mCertificateNotificationBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
        );
        // Clears the tags on every view this class binds directly; the root instead gets the
        // binding's own tag through setRootTag.
        this.btnSearchManually.setTag(null);
        this.internetInformation.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included notification binding as a contained child of this one.
        setContainedBinding(this.notification);
        this.rootCoordinator.setTag(null);
        this.scanAssetScanButton.setTag(null);
        this.worldIcon2.setTag(null);
        setRootTag(root);
        // Each callback carries its source id back to this object's _internalCallbackOnClick: id 1
        // ends up on worldIcon2, 2 on scanAssetScanButton and 3 on btnSearchManually.
        mCallback24 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.briviza.wayload.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x40 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Flag 0x40 alone makes every branch of executeBindings run, because each mask there (0x7d,
     * 0x61, 0x64, 0x68, 0x70, 0x40) includes it; the child notification binding is invalidated as
     * well before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        notification.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding still has dirty bits or the included notification
     * binding has its own; the flag read is locked because onFieldChange and setViewModel write
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves state untouched, while
     * a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.wayload.app.scanasset.ScanAssetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x20, which every read mask in executeBindings includes, so all four observable
     * fields are read again from the new view model and re-registered; click listeners are not
     * reattached since 0x20 is outside 0x40.
     */
    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.scanasset.ScanAssetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to the included notification binding so both use one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.notification.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes an observed change by the slot it was registered under: slots 0, 2, 3 and 4 are view
     * model fields from updateRegistration and slot 1 is the notification binding; any other slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNotification((com.briviza.wayload.databinding.M2mCertificateNotificationBinding) object, fieldId);
            case 2 :
                return onChangeViewModelM2mNotification((androidx.databinding.ObservableField<com.briviza.wayload.model.vmentities.M2MNotificationViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCodeAndInfoLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets only its own bit and returns true when fieldId is BR._all, the id
     * used when the whole object is reported changed; a property-specific field id returns false
     * and no bit is set.
     */
    public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is set here but no mask in executeBindings tests it, so a change reported by the
     * child binding leads to a pass that re-reads no view model value here.
     */
    public final boolean onChangeNotification(com.briviza.wayload.databinding.M2mCertificateNotificationBinding Notification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelM2mNotification(androidx.databinding.ObservableField<com.briviza.wayload.model.vmentities.M2MNotificationViewModel> ViewModelM2mNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsCodeAndInfoLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCodeAndInfoLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits and zeroes the field under the lock, so a change arriving while views
     * are being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelIsOfflineGet = null;
        java.lang.Boolean viewModelIsCodeAndInfoLoadingGet = null;
        java.lang.Boolean viewModelInProgressGet = null;
        com.briviza.wayload.model.vmentities.M2MNotificationViewModel viewModelM2mNotificationGet = null;
        com.briviza.wayload.app.scanasset.ScanAssetViewModel viewModel = mViewModel;
        boolean viewModelM2mNotificationIsVisible = false;

        // 0x7d combines every bit that forces a read: 0x1, 0x4, 0x8, 0x10, the view model bit 0x20
        // and the full-refresh bit 0x40. Example: only isOffline changed, so dirtyFlags is 0x1;
        // 0x61 matches and isOffline is read again, while 0x64, 0x68 and 0x70 do not and those
        // values stay unread.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline = null;
                if (viewModel != null) {
                    // read ViewModel.isOffline
                    ViewModelIsOffline = viewModel.isOffline();
                }
                // Re-points observer slot 0 at the current field, replacing the previous one when
                // the view model or field changed; with a null view model the slot is cleared and
                // the value stays null.
                updateRegistration(0, ViewModelIsOffline);
                if (ViewModelIsOffline != null) {
                    // read ViewModel.isOffline.get()
                    ViewModelIsOfflineGet = ViewModelIsOffline.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<com.briviza.wayload.model.vmentities.M2MNotificationViewModel> ViewModelM2mNotification = null;
                if (viewModel != null) {
                    // read ViewModel.m2mNotification
                    ViewModelM2mNotification = viewModel.getM2mNotification();
                }
                // Same pattern for slots 2, 3 and 4, each matching its case in onFieldChange.
                updateRegistration(2, ViewModelM2mNotification);
                if (ViewModelM2mNotification != null) {
                    // read ViewModel.m2mNotification.get()
                    viewModelM2mNotificationGet = ViewModelM2mNotification.get();
                }
                // the notification container is shown only while a notification is set
                viewModelM2mNotificationIsVisible = viewModelM2mNotificationGet != null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCodeAndInfoLoading = null;
                if (viewModel != null) {
                    // read ViewModel.isCodeAndInfoLoading
                    ViewModelIsCodeAndInfoLoading = viewModel.isCodeAndInfoLoading();
                }
                updateRegistration(3, ViewModelIsCodeAndInfoLoading);
                if (ViewModelIsCodeAndInfoLoading != null) {
                    // read ViewModel.isCodeAndInfoLoading.get()
                    viewModelIsCodeAndInfoLoadingGet = ViewModelIsCodeAndInfoLoading.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress = null;
                if (viewModel != null) {
                    // read ViewModel.inProgress
                    ViewModelInProgress = viewModel.getInProgress();
                }
                updateRegistration(4, ViewModelInProgress);
                if (ViewModelInProgress != null) {
                    // read ViewModel.inProgress.get()
                    viewModelInProgressGet = ViewModelInProgress.get();
                }
            }
        }
        // Listeners are set only on a full refresh, which the constructor's invalidateAll
        // provides; the callbacks read mViewModel at click time, so replacing the view model does
        // not require setting them again.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnSearchManually.setOnClickListener(mCallback26);
            this.scanAssetScanButton.setOnClickListener(mCallback25);
            this.worldIcon2.setOnClickListener(mCallback24);
        }
        // The Boolean passed may be null when the view model or its field is null; the masks here
        // repeat those of the read blocks so a view is written only when its value was just read.
        if ((dirtyFlags & 0x61L) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.internetInformation, ViewModelIsOfflineGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView5, viewModelM2mNotificationIsVisible);
            // The child receives the notification value even when it is null, at the same moment
            // its container's visibility is updated.
            this.notification.setViewModel(viewModelM2mNotificationGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.notification.setInProgress(viewModelInProgressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.notification.setIsCodeAndInfoLoading(viewModelIsCodeAndInfoLoadingGet);
        }
        // Runs the child's pending bindings right after its inputs are set, so it shows the values
        // pushed in this pass.
        executeBindingsOn(notification);
    }

    /**
     * sourceId is the id given to each callback in the constructor. Each branch copies mViewModel
     * once; a click is dropped when the view model or its subject is null, otherwise true is
     * emitted to whatever subscribes to that subject.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.scanasset.ScanAssetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.m2mButtonCLick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelM2mButtonCLick = viewModel.getM2mButtonCLick();
                    // viewModel.m2mButtonCLick != null
                    boolean viewModelM2mButtonCLickJavaLangObjectNull = false;

                    viewModelM2mButtonCLickJavaLangObjectNull = (viewModelM2mButtonCLick) != (null);
                    if (viewModelM2mButtonCLickJavaLangObjectNull) {
                        viewModelM2mButtonCLick.onNext(true);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.scanasset.ScanAssetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.searchButtonClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelSearchButtonClick = viewModel.getSearchButtonClick();
                    // viewModel.searchButtonClick != null
                    boolean viewModelSearchButtonClickJavaLangObjectNull = false;

                    viewModelSearchButtonClickJavaLangObjectNull = (viewModelSearchButtonClick) != (null);
                    if (viewModelSearchButtonClickJavaLangObjectNull) {
                        viewModelSearchButtonClick.onNext(true);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.scanasset.ScanAssetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.scanButtonClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelScanButtonClick = viewModel.getScanButtonClick();
                    // viewModel.scanButtonClick != null
                    boolean viewModelScanButtonClickJavaLangObjectNull = false;

                    viewModelScanButtonClickJavaLangObjectNull = (viewModelScanButtonClick) != (null);
                    if (viewModelScanButtonClickJavaLangObjectNull) {
                        viewModelScanButtonClick.onNext(true);
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40. Reads
     * and writes go through synchronized(this), and the bit meanings are listed below.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOffline
        flag 1 (0x2L): notification
        flag 2 (0x4L): viewModel.m2mNotification
        flag 3 (0x8L): viewModel.isCodeAndInfoLoading
        flag 4 (0x10L): viewModel.inProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
