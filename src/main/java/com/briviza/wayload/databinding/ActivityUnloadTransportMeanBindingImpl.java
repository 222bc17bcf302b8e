/*
 * Binds the unload-transport-mean screen layout to an UnloadTransportMeanViewModel. It reads eight
 * observable fields and lists from the view model, pushes their values into views and the included
 * topbar binding, and turns four button clicks into onNext(TRUE) emissions on the view model's
 * PublishSubjects. State flows through the mDirtyFlags bit mask. setViewModel, invalidateAll and
 * the onChange handlers set bits under the object's lock, and requestRebind schedules a pass.
 * executeBindings snapshots and clears the mask, then refreshes only the views whose bits are set.
 * Bits 0x1 to 0x80 match local field ids 0 to 7 used by updateRegistration, 0x200 marks a new view
 * model and 0x400 a full refresh.
 */
package com.briviza.wayload.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briviza.wayload.BR;
import com.briviza.wayload.R;
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanViewModel;
import com.briviza.wayload.generated.callback.OnClickListener;
import com.briviza.wayload.model.local.Asset;
import com.briviza.wayload.model.local.AssetStatusEnum;
import com.briviza.wayload.model.vmentities.TransportMeanItemVM;
import com.briviza.wayload.utils.BindingAdaptersKt;

import io.reactivex.subjects.PublishSubject;

/**
 * Each click listener is an OnClickListener holding this object and a source id, and it calls back
 * into _internalCallbackOnClick; the superclass receives the layout's views taken from fixed
 * indices of the bindings array.
 */
public class ActivityUnloadTransportMeanBindingImpl extends ActivityUnloadTransportMeanBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 17 view slots; the view at index 1 hosts the topbar include, whose
        // binding lands at index 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {12},
            new int[] {R.layout.topbar});
        // Views that have ids but no bound expressions, placed at indices 13 to 16 so the
        // constructor can still pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_icon, 13);
        sViewsWithIds.put(R.id.internet_information_text, 14);
        sViewsWithIds.put(R.id.guideline_top_8, 15);
        sViewsWithIds.put(R.id.bottom_container, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Binding of the included topbar; executeBindings feeds it the asset, title, status, both
     * click subjects and an operation string.
     */
    @Nullable
    public final TopbarBinding mboundView11;
    /**
     * Progress bar whose visibility follows viewModel.inProgress.
     */
    @NonNull
    public final ProgressBar mboundView111;
    /**
     * Toggle button whose icon follows showUnloadedtem and whose click emits on showUnloaded.
     */
    @NonNull
    public final ImageButton mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback30;
    @Nullable
    public final View.OnClickListener mCallback32;
    @Nullable
    public final View.OnClickListener mCallback31;
    @Nullable
    public final View.OnClickListener mCallback33;

    public ActivityUnloadTransportMeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 17 slots with the views
        // and the include binding described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityUnloadTransportMeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields, matching ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.btnSearchManually.setTag(null);
        this.deletedJigsList.setTag(null);
        this.internetInformation.setTag(null);
        this.loadJigsList.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.briviza.wayload.databinding.TopbarBinding) bindings[12];
        // Registers the topbar binding as a child of this one, so it is managed together with this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.ProgressBar) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.rootCoordinator.setTag(null);
        this.scanAssetScanButton.setTag(null);
        this.titleDeleted.setTag(null);
        this.titleJigs.setTag(null);
        this.validateUnloadButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.briviza.wayload.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.briviza.wayload.generated.callback.OnClickListener(this, 4);
        // Leaves the mask at 0x400, so the first pass attaches the listeners and reads every view
        // model field; this overwrites the all-ones value from the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 is enough because every block mask in executeBindings includes
                // 0x400, so this one bit reruns all of them.
                mDirtyFlags = 0x400L;
        }
        // The topbar is invalidated as well, so both bindings refresh in the same pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or the included topbar still has bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: status
        if (9 == variableId) {
            setStatus((com.briviza.wayload.model.local.AssetStatusEnum) variable);
        }
        // 14: viewModel
        else if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.briviza.wayload.model.local.AssetStatusEnum Status) {
        this.mStatus = Status;
    }
    public void setViewModel(@Nullable com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 makes every block of executeBindings reread its value from the new view
            // model and move its listener registration to that model's observables.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 14 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration when the observable was read; for
        // example, a change on the list registered as 2 lands in case 2 and sets bit 0x4. Unknown
        // ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeletedTransportMeanList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUnloadedTransportMeanList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM>) object, fieldId);
            case 3 :
                return onChangeViewModelAssetStatus((androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum>) object, fieldId);
            case 4 :
                return onChangeViewModelAsset((androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowUnloadedtem((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDeletedTransportMeanList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM> ViewModelDeletedTransportMeanList, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; true tells the caller a rebind
        // is due, and false leaves the mask unchanged. The seven handlers below follow the same
        // pattern with bits 0x2 through 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUnloadedTransportMeanList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM> ViewModelUnloadedTransportMeanList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAssetStatus(androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> ViewModelAssetStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAsset(androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> ViewModelAsset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the deleted list visibility and the toggle icon in executeBindings.
     */
    public final boolean onChangeViewModelShowUnloadedtem(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowUnloadedtem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the topbar include so both bindings use the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes arriving during this pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single view model instance
        // even if setViewModel runs meanwhile.
        UnloadTransportMeanViewModel viewModel = mViewModel;
        // Locals start at null, 0 or false, and these defaults are what the views receive when the
        // view model or one of its fields is null.
        int viewModelDeletedTransportMeanListSize = 0;
        java.lang.String stringFormatTitleDeletedGetResourcesGetStringRStringUnloadNumberViewModelDeletedTransportMeanListSize = null;
        Asset viewModelAsset = null;
        ObservableArrayList<TransportMeanItemVM> viewModelUnloadedTransportMeanList = null;
        int viewModelUnloadedTransportMeanListSize = 0;
        AssetStatusEnum viewModelAssetStatus1Get = null;
        int validateUnloadButtonTextColor = 0;
        PublishSubject<Boolean> viewModelChangeStatusClick = null;
        ObservableArrayList<TransportMeanItemVM> viewModelDeletedTransportMeanList = null;
        Drawable mboundView7Drawable = null;
        ObservableField<Boolean> viewModelIsOffline = null;
        java.lang.Boolean viewModelIsOfflineGet = null;
        ObservableField<AssetStatusEnum> viewModelAssetStatus1 = null;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelAssetStatusEnumQuarantine = false;
        boolean viewModelAssetStatusEnumQuarantineInternalCaseViewColorFalse = false;
        PublishSubject<Boolean> viewModelBackButtonClick = null;
        Drawable validateUnloadButtonBackground = null;
        ObservableField<Asset> viewModelAsset1 = null;
        ObservableField<Boolean> viewModelShowUnloadedtem = null;
        java.lang.Boolean viewModelShowUnloadedtemGet = null;
        boolean viewModelShowUnloadedtemGetSafe = false;
        java.lang.String stringFormatTitleJigsGetResourcesGetStringRStringLoadJigsNumberViewModelUnloadedTransportMeanListSize = null;
        ObservableField<Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGet = null;

        // 0x6ff covers the observable bits 0x1 to 0x80, the view model bit 0x200 and the
        // full-refresh bit 0x400, and each inner block tests its own bit plus 0x600. Example: a
        // change only to isOffline gives 0x2, so only the 0x602 blocks run and only
        // internetInformation's visibility is updated.
        if ((dirtyFlags & 0x6ffL) != 0) {
                if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deletedTransportMeanList
                            viewModelDeletedTransportMeanList = viewModel.getDeletedTransportMeanList();
                        }
                        // Registering on each pass moves the local field 0 listener onto the
                        // current view model's list, so later list changes reach
                        // onChangeViewModelDeletedTransportMeanList.
                        updateRegistration(0, viewModelDeletedTransportMeanList);


                        // With no view model or no list the size stays 0, so the title is still
                        // formatted, with a count of 0.
                        if (viewModelDeletedTransportMeanList != null) {
                            // read viewModel.deletedTransportMeanList.size()
                            viewModelDeletedTransportMeanListSize = viewModelDeletedTransportMeanList.size();
                        }


                        // read String.format(@string/unload_number, viewModel.deletedTransportMeanList.size())
                        stringFormatTitleDeletedGetResourcesGetStringRStringUnloadNumberViewModelDeletedTransportMeanListSize = java.lang.String.format(titleDeleted.getResources().getString(R.string.unload_number), viewModelDeletedTransportMeanListSize);
                }
                // The raw Boolean, possibly null, is kept for the visibility adapter rather than
                // unboxed.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isOffline
                            viewModelIsOffline = viewModel.isOffline();
                        }
                        updateRegistration(1, viewModelIsOffline);


                        if (viewModelIsOffline != null) {
                            // read viewModel.isOffline.get()
                            viewModelIsOfflineGet = viewModelIsOffline.get();
                        }
                }
                // Same pattern as the deleted list, for local field 2 and the titleJigs counter
                // formatted with load_jigs_number.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.unloadedTransportMeanList
                            viewModelUnloadedTransportMeanList = viewModel.getUnloadedTransportMeanList();
                        }
                        updateRegistration(2, viewModelUnloadedTransportMeanList);


                        if (viewModelUnloadedTransportMeanList != null) {
                            // read viewModel.unloadedTransportMeanList.size()
                            viewModelUnloadedTransportMeanListSize = viewModelUnloadedTransportMeanList.size();
                        }


                        // read String.format(@string/load_jigs_number, viewModel.unloadedTransportMeanList.size())
                        stringFormatTitleJigsGetResourcesGetStringRStringLoadJigsNumberViewModelUnloadedTransportMeanListSize = java.lang.String.format(titleJigs.getResources().getString(R.string.load_jigs_number), viewModelUnloadedTransportMeanListSize);
                }
                // A null status or null field counts as not quarantined, so the validate button
                // ends up enabled with white text and the load background; QUARANTINE disables it
                // and switches to nearly_black text on the consult background.
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.assetStatus
                            viewModelAssetStatus1 = viewModel.getAssetStatus();
                        }
                        updateRegistration(3, viewModelAssetStatus1);


                        if (viewModelAssetStatus1 != null) {
                            // read viewModel.assetStatus.get()
                            viewModelAssetStatus1Get = viewModelAssetStatus1.get();
                        }


                        // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                        if (viewModelAssetStatus1Get != null) {
                            viewModelAssetStatusEnumQuarantine = viewModelAssetStatus1Get.equals(AssetStatusEnum.QUARANTINE);
                        }
                    if((dirtyFlags & 0x608L) != 0) {
                            if(viewModelAssetStatusEnumQuarantine) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                    }
                    // read !viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                    viewModelAssetStatusEnumQuarantineInternalCaseViewColorFalse = !viewModelAssetStatusEnumQuarantine;
                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @color/nearly_black : @android:color/white
                    validateUnloadButtonTextColor = getColorFromResource(validateUnloadButton, viewModelAssetStatusEnumQuarantine ? R.color.nearly_black : android.R.color.white);
                    validateUnloadButtonBackground = viewModelAssetStatusEnumQuarantine ? AppCompatResources.getDrawable(validateUnloadButton.getContext(), R.drawable.consult_button_background) : AppCompatResources.getDrawable(validateUnloadButton.getContext(), R.drawable.load_button_background);
                }
                // The back and status-change subjects are plain getters with no registration, so
                // they are reread only when the view model changes or on a full refresh.
                if ((dirtyFlags & 0x600L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backButtonClick
                            viewModelBackButtonClick = viewModel.getBackButtonClick();
                            // read viewModel.changeStatusClick
                            viewModelChangeStatusClick = viewModel.getChangeStatusClick();
                        }
                }
                // The Asset value is forwarded unchanged to the topbar, and a null field or view
                // model sends null.
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.asset
                            viewModelAsset1 = viewModel.getAsset();
                        }
                        updateRegistration(4, viewModelAsset1);


                        if (viewModelAsset1 != null) {
                            // read viewModel.asset.get()
                            viewModelAsset = viewModelAsset1.get();
                        }
                }
                // Local field 5; the title string goes to the topbar, null when unavailable.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(5, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showUnloadedtem
                            viewModelShowUnloadedtem = viewModel.getShowUnloadedtem();
                        }
                        updateRegistration(6, viewModelShowUnloadedtem);


                        if (viewModelShowUnloadedtem != null) {
                            // read viewModel.showUnloadedtem.get()
                            viewModelShowUnloadedtemGet = viewModelShowUnloadedtem.get();
                        }


                        // safeUnbox turns a null showUnloadedtem into false, so the toggle shows
                        // the up arrow until the flag is true; the visibility adapter receives the
                        // raw, possibly null, Boolean instead.
                        viewModelShowUnloadedtemGetSafe = safeUnbox(viewModelShowUnloadedtemGet);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelShowUnloadedtemGetSafe) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read viewModel.showUnloadedtem.get() ? @drawable/ic_baseline_keyboard_arrow_down_24 : @drawable/ic_baseline_keyboard_arrow_up_24
                    mboundView7Drawable = AppCompatResources.getDrawable(mboundView7.getContext(), viewModelShowUnloadedtemGetSafe ? R.drawable.ic_baseline_keyboard_arrow_down_24 : R.drawable.ic_baseline_keyboard_arrow_up_24);
                }
                // Local field 7; it controls only the progress bar's visibility.
                if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inProgress
                            viewModelInProgress = viewModel.getInProgress();
                        }
                        updateRegistration(7, viewModelInProgress);


                        if (viewModelInProgress != null) {
                            // read viewModel.inProgress.get()
                            viewModelInProgressGet = viewModelInProgress.get();
                        }
                }
        }
        // Runs only on a full refresh, because the click listeners and the topbar's operation text
        // do not depend on view model data.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnSearchManually.setOnClickListener(mCallback33);
            this.mboundView11.setOperation(getRoot().getResources().getString(R.string.unload));
            this.mboundView7.setOnClickListener(mCallback31);
            this.scanAssetScanButton.setOnClickListener(mCallback32);
            this.validateUnloadButton.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView11.setAsset(viewModelAsset);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView11.setTitle(viewModelTitleGet);
        }
        // Null subjects are passed through when there is no view model.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView11.setBackClick(viewModelBackButtonClick);
            this.mboundView11.setStatusClick(viewModelChangeStatusClick);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The deleted list's visibility follows the same showUnloadedtem value that picks the
            // toggle icon.
            BindingAdaptersKt.setVisibility(this.deletedJigsList, viewModelShowUnloadedtemGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Hands the list object itself to the adapter and the formatted count to the title,
            // both computed in the 0x601 block above.
            com.briviza.wayload.utils.BindingAdaptersKt.setDeletedTransportMean(this.deletedJigsList, viewModelDeletedTransportMeanList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDeleted, stringFormatTitleDeletedGetResourcesGetStringRStringUnloadNumberViewModelDeletedTransportMeanListSize);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOfflineGet);
        }
        // The unloaded list and its counter title, computed in the 0x604 block above.
        if ((dirtyFlags & 0x604L) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setUnloadTransport(this.loadJigsList, viewModelUnloadedTransportMeanList);
            TextViewBindingAdapter.setText(this.titleJigs, stringFormatTitleJigsGetResourcesGetStringRStringLoadJigsNumberViewModelUnloadedTransportMeanListSize);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView111, viewModelInProgressGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView7.setImageDrawable(mboundView7Drawable);
        }
        // Enabled is the negation of the quarantine test, so the button accepts clicks for every
        // status other than QUARANTINE, including null.
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView11.setStatus(viewModelAssetStatus1Get);
            this.validateUnloadButton.setBackground(validateUnloadButtonBackground);
            this.validateUnloadButton.setEnabled(viewModelAssetStatusEnumQuarantineInternalCaseViewColorFalse);
            this.validateUnloadButton.setTextColor(validateUnloadButtonTextColor);
        }
        // Runs the topbar's own pending bindings after this pass has pushed its values into it.
        executeBindingsOn(this.mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local and emits TRUE only if the view model and
        // its subject are both non-null, so a click before a view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                UnloadTransportMeanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNull = false;
                // viewModel.validateUnloadClick
                PublishSubject<Boolean> viewModelValidateUnloadClick = null;



                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModelValidateUnloadClick = viewModel.getValidateUnloadClick();
                    if (viewModelValidateUnloadClick != null) {
                        viewModelValidateUnloadClick.onNext(Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                UnloadTransportMeanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNull = false;
                // viewModel.showUnloaded
                PublishSubject<Boolean> viewModelShowUnloaded = null;



                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    // The expand toggle only emits on showUnloaded; the icon changes when the view
                    // model updates showUnloadedtem, which executeBindings then reads.
                    viewModelShowUnloaded = viewModel.getShowUnloaded();
                    if (viewModelShowUnloaded != null) {
                        viewModelShowUnloaded.onNext(Boolean.TRUE);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                UnloadTransportMeanViewModel viewModel = mViewModel;
                // viewModel.scanJigsClick
                PublishSubject<Boolean> viewModelScanJigsClick = null;
                // viewModel != null
                boolean viewModelNull = false;



                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    // Fed by scanAssetScanButton through source id 3.
                    viewModelScanJigsClick = viewModel.getScanJigsClick();
                    if (viewModelScanJigsClick != null) {
                        viewModelScanJigsClick.onNext(Boolean.TRUE);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNull = false;
                // viewModel
                UnloadTransportMeanViewModel viewModel = mViewModel;
                // viewModel.searchButtonClick
                PublishSubject<Boolean> viewModelSearchButtonClick = null;



                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    // Fed by btnSearchManually through source id 4.
                    viewModelSearchButtonClick = viewModel.getSearchButtonClick();
                    if (viewModelSearchButtonClick != null) {
                        viewModelSearchButtonClick.onNext(Boolean.TRUE);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
