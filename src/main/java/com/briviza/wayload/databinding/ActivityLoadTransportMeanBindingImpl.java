/*
 * Binds the load screen's views to a LoadTransportMeanViewModel: two transport-mean lists with
 * count titles, an offline banner, a progress bar, a validate button styled by asset status, and
 * an included top bar. Setting the view model, or a change in one of its eight observable fields,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose mask matches. Clicks on four views go through
 * OnClickListener instances carrying ids 1 to 4 into _internalCallbackOnClick, which pushes true
 * into the matching PublishSubject on the view model. The included top bar gets its values from
 * executeBindings and is flushed at the end of each pass; its invalidation, pending state and
 * lifecycle owner follow this binding's.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;

/**
 * Also acts as the click target: each OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityLoadTransportMeanBindingImpl extends ActivityLoadTransportMeanBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: in the 17-slot view array, the view in slot 1 holds the top
     * bar layout, whose binding lands in slot 12.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag, mapped to slots 13 to 16 of the
     * bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array, the same count passed to mapBindings in the first
        // constructor, so valid slots run 0 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {12},
            new int[] {com.briviza.wayload.R.layout.topbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briviza.wayload.R.id.offline_icon, 13);
        sViewsWithIds.put(com.briviza.wayload.R.id.internet_information_text, 14);
        sViewsWithIds.put(com.briviza.wayload.R.id.guideline_top_8, 15);
        sViewsWithIds.put(com.briviza.wayload.R.id.bottom_container, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included top bar. executeBindings feeds it title, asset, status and click
     * subjects, and the lifecycle owner, invalidation and pending checks are forwarded to it.
     */
    @Nullable
    public final com.briviza.wayload.databinding.TopbarBinding mboundView11;
    @NonNull
    public final android.widget.ProgressBar mboundView111;
    @NonNull
    public final android.widget.ImageButton mboundView7;
    /**
     * The number in each name differs from the source id it carries: mCallback16 carries 1,
     * mCallback17 carries 2, mCallback18 carries 3 and mCallback19 carries 4.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root's view tree and fills a 17-slot array using sIncludes and
     * sViewsWithIds; the array constructor then wires the fields from it.
     */
    public ActivityLoadTransportMeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below fixes which slot a view lives in. If the layout's slot order changed without
     * these indices changing, the wrong view would be cast.
     */
    public ActivityLoadTransportMeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 handled in
        // onFieldChange and registered in executeBindings.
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
        // Clears the tags on the tag-mapped views once they are captured. The views mapped by id
        // in slots 13 to 16 are not touched.
        this.btnSearchManually.setTag(null);
        this.deletedJigsList.setTag(null);
        this.internetInformation.setTag(null);
        this.loadJigsList.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The top bar binding is registered as contained so that it belongs to this binding's
        // tree. It gets no null tag like the plain views.
        this.mboundView11 = (com.briviza.wayload.databinding.TopbarBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.ProgressBar) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.rootCoordinator.setTag(null);
        this.scanAssetScanButton.setTag(null);
        this.titleDeleted.setTag(null);
        this.titleJigs.setTag(null);
        this.validateLoadButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.briviza.wayload.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.briviza.wayload.generated.callback.OnClickListener(this, 3);
        // The field initializer has set mDirtyFlags to all ones before this body runs. This call
        // replaces that value with the full-rebind bit 0x400, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * 0x400 is part of every mask tested in executeBindings (0x6ff, 0x601, 0x640 and the rest), so
     * every block runs on the next pass. The top bar is invalidated too, so it also rebinds in
     * that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any dirty bit is set here or if the included top bar still has work. The lock is
     * held only while reading this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 9 routes to setStatus and id 14 to setViewModel. Any other id returns false so
     * the caller knows the value was not taken. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setStatus((com.briviza.wayload.model.local.AssetStatusEnum) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns mStatus. Unlike setViewModel, it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setStatus(@Nullable com.briviza.wayload.model.local.AssetStatusEnum Status) {
        this.mStatus = Status;
    }
    /**
     * Bit 0x200 is in every mask except the 0x400-only one. The next pass therefore rereads every
     * field from the new model and re-registers each observable slot against the new model's
     * fields.
     */
    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // 14 is the same id that setVariable maps to the view model, so observers of this binding
        // learn that the view-model property changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The included top bar gets the same owner, so its own observations follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 deleted list, 1
     * offline flag, 2 loaded list, 3 asset status, 4 asset, 5 title, 6 show-unloaded flag, 7
     * in-progress flag. Returning true tells the caller a rebind is needed; an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeletedTransportMeanList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadedTransportMeanList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM>) object, fieldId);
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
    /**
     * Each handler here sets one dirty bit for its slot (slot n sets 1 << n, from 0x1 to 0x80),
     * and only when fieldId is 0. Any other fieldId returns false and causes no rebind. For
     * example, a change on the deleted list sets 0x1, which the 0x601 mask in executeBindings
     * catches.
     */
    public final boolean onChangeViewModelDeletedTransportMeanList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM> ViewModelDeletedTransportMeanList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadedTransportMeanList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM> ViewModelLoadedTransportMeanList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAssetStatus(androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> ViewModelAssetStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAsset(androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> ViewModelAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowUnloadedtem(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowUnloadedtem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first and applies them to views afterwards. Each block is gated by a
     * mask made of its own field bit plus 0x200 (view model replaced) and 0x400 (full rebind). For
     * example, if only isOffline changed, the flags are 0x2: only the 0x602 blocks run, and only
     * internetInformation's visibility is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while views
            // are being updated therefore sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModeljavaLangStringViewModelDeletedTransportMeanListCount = 0;
        java.lang.String jigsTitle = null;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM> viewModelDeletedTransportMeanList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowUnloadedtem = null;
        com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel viewModel = mViewModel;
        com.briviza.wayload.model.local.AssetStatusEnum viewModelAssetStatusGet = null;
        java.lang.Boolean viewModelShowUnloadedtemGet = null;
        int viewModeljavaLangStringViewModelLoadedTransportMeanListCount = 0;
        java.lang.String viewModelTitleGet = null;
        com.briviza.wayload.model.local.Asset viewModelAssetGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.TransportMeanItemVM> viewModelLoadedTransportMeanList = null;
        boolean statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue = false;
        boolean statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue1 = false;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> viewModelAssetStatus = null;
        java.lang.Boolean viewModelIsOfflineGet1 = null;
        java.lang.String javaLangStringFormatResourc = null;
        android.graphics.drawable.Drawable validateLoadButtonAndroidDrawableValidateLo = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> viewModelAsset = null;
        int validateLoadButtonAndroidColorNearlyBlack = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOffline = null;
        android.graphics.drawable.Drawable mboundView7AndroidDrawableIcBaselineKeyb = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGet = null;
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelBackButtonClick = null;
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelChangeStatusClick = null;

        // 0x6ff covers the full bit, the view model bit and all eight field bits; the whole read
        // phase is skipped when none of them is set.
        if ((dirtyFlags & 0x6ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deletedTransportMeanList
                        viewModelDeletedTransportMeanList = viewModel.getDeletedTransportMeanList();
                    }
                    // Registration runs whether or not a view model is present, which keeps slot 0
                    // tied to the list read here.
                    updateRegistration(0, viewModelDeletedTransportMeanList);


                    // A null list leaves the count at 0, so the title is formatted with 0. With
                    // three deleted items, the format receives 3.
                    if (viewModelDeletedTransportMeanList != null) {
                        // read viewModel.deletedTransportMeanList.size()
                        viewModeljavaLangStringViewModelDeletedTransportMeanListCount = viewModelDeletedTransportMeanList.size();
                    }


                    // read @{String.format(@string/removed_number, viewModel.deletedTransportMeanList.size())}
                    jigsTitle = java.lang.String.format(titleDeleted.getResources().getString(R.string.removed_number), viewModeljavaLangStringViewModelDeletedTransportMeanListCount);
            }
            // The offline Boolean may be null; it is passed as is to setVisibility later.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOffline
                        viewModelIsOffline = viewModel.isOffline();
                    }
                    updateRegistration(1, viewModelIsOffline);


                    if (viewModelIsOffline != null) {
                        // read viewModel.isOffline.get()
                        viewModelIsOfflineGet1 = viewModelIsOffline.get();
                    }
            }
            // Follows the same pattern as the deleted list, using slot 2, the load_jigs_number
            // string and titleJigs. A null list again formats with 0.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadedTransportMeanList
                        viewModelLoadedTransportMeanList = viewModel.getLoadedTransportMeanList();
                    }
                    updateRegistration(2, viewModelLoadedTransportMeanList);


                    if (viewModelLoadedTransportMeanList != null) {
                        // read viewModel.loadedTransportMeanList.size()
                        viewModeljavaLangStringViewModelLoadedTransportMeanListCount = viewModelLoadedTransportMeanList.size();
                    }


                    // read @{String.format(@string/load_jigs_number, viewModel.loadedTransportMeanList.size())}
                    javaLangStringFormatResourc = java.lang.String.format(titleJigs.getResources().getString(R.string.load_jigs_number), viewModeljavaLangStringViewModelLoadedTransportMeanListCount);
            }
            // A null status field, or a null status, compares unequal to QUARANTINE and is styled
            // as not quarantined.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assetStatus
                        viewModelAssetStatus = viewModel.getAssetStatus();
                    }
                    updateRegistration(3, viewModelAssetStatus);


                    if (viewModelAssetStatus != null) {
                        // read viewModel.assetStatus.get()
                        viewModelAssetStatusGet = viewModelAssetStatus.get();
                    }


                    // read (viewModel.assetStatus.get()) == (QUARANTINE)
                    statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue = (viewModelAssetStatusGet) == (com.briviza.wayload.model.local.AssetStatusEnum.QUARANTINE);
                if((dirtyFlags & 0x608L) != 0) {
                    if(statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue) {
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
                    // read (viewModel.assetStatus.get()) == (QUARANTINE) ? @color/nearly_black : @android:color/white
                    validateLoadButtonAndroidColorNearlyBlack = ViewDataBinding.getColorFromResource(validateLoadButton, statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue ? R.color.nearly_black : android.R.color.white);
                    // read (viewModel.assetStatus.get()) == (QUARANTINE) ? @drawable/consult_button_background : @drawable/load_button_background
                    validateLoadButtonAndroidDrawableValidateLo = androidx.appcompat.content.res.AppCompatResources.getDrawable(validateLoadButton.getContext(), statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue ? R.drawable.consult_button_background : R.drawable.load_button_background);
                    // read !((viewModel.assetStatus.get()) == (QUARANTINE))
                    statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue1 = !statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue;
            }
            // The back and change-status subjects are not observable. They are reread only when
            // the view model is replaced (0x200) or on a full rebind (0x400).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backButtonClick
                        viewModelBackButtonClick = viewModel.getBackButtonClick();
                        // read viewModel.changeStatusClick
                        viewModelChangeStatusClick = viewModel.getChangeStatusClick();
                    }
            }
            // Title (slot 5, bit 0x20) is read before asset (slot 4, bit 0x10). Each block fills
            // only its own locals, so their order does not matter.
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
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.asset
                        viewModelAsset = viewModel.getAsset();
                    }
                    updateRegistration(4, viewModelAsset);


                    if (viewModelAsset != null) {
                        // read viewModel.asset.get()
                        viewModelAssetGet = viewModelAsset.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing or unset show-unloaded value
            // picks the up arrow.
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
                if((dirtyFlags & 0x640L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUnloadedtemGet)) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showUnloadedtem.get() ? @drawable/ic_baseline_keyboard_arrow_down_24 : @drawable/ic_baseline_keyboard_arrow_up_24
                    mboundView7AndroidDrawableIcBaselineKeyb = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUnloadedtemGet) ? R.drawable.ic_baseline_keyboard_arrow_down_24 : R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
            // The in-progress Boolean, possibly null, later drives the progress bar's visibility.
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
        // Listeners and the top bar's operation text are set only on a full rebind. Replacing the
        // view model alone does not reattach them; the callbacks still reach the new model because
        // they read mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnSearchManually.setOnClickListener(mCallback19);
            // The operation text is looked up from the root view's resources on each full rebind.
            this.mboundView11.setOperation((getRoot().getResources().getString(R.string.load)));
            this.mboundView7.setOnClickListener(mCallback17);
            this.scanAssetScanButton.setOnClickListener(mCallback18);
            this.validateLoadButton.setOnClickListener(mCallback16);
        }
        // The deleted list's visibility and the arrow icon share one condition, so they switch
        // together. True is passed to setVisibility along with the down arrow; false or null gives
        // the up arrow.
        if ((dirtyFlags & 0x640L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.deletedJigsList, viewModelShowUnloadedtemGet);
            this.mboundView7.setImageDrawable(mboundView7AndroidDrawableIcBaselineKeyb);
        }
        // The count in the title comes from the same list object passed to setDeletedTransportMean
        // in this pass.
        if ((dirtyFlags & 0x601L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setDeletedTransportMean(this.deletedJigsList, viewModelDeletedTransportMeanList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDeleted, jigsTitle);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOfflineGet1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setTransportMean(this.loadJigsList, viewModelLoadedTransportMeanList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleJigs, javaLangStringFormatResourc);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView11.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView11.setAsset(viewModelAssetGet);
        }
        // Status goes to the top bar and also styles the validate button. QUARANTINE gives
        // consult_button_background, nearly_black text and a disabled button; any other status
        // gives load_button_background, white text and an enabled button.
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView11.setStatus(viewModelAssetStatusGet);
            this.validateLoadButton.setBackground(validateLoadButtonAndroidDrawableValidateLo);
            // Uses the negated comparison, so the button is enabled exactly when the status is not
            // QUARANTINE.
            this.validateLoadButton.setEnabled(statusEqualsQUARANTINEViewModelJavaLangBooleanFalseViewModelJavaLangBooleanTrue1);
            this.validateLoadButton.setTextColor(validateLoadButtonAndroidColorNearlyBlack);
        }
        // Passes the same subject instances read from the view model, so the top bar and the view
        // model share them.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView11.setBackClick(viewModelBackButtonClick);
            this.mboundView11.setStatusClick(viewModelChangeStatusClick);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView111, viewModelInProgressGet);
        }
        // Runs after all the top bar setters above, so the included binding applies this pass's
        // values right away.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id matches a listener from the constructor: 1 is the validate button, 2 the
        // arrow button, 3 the scan button and 4 the manual search button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel viewModel = mViewModel;
                // viewModel.validateLoadClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelValidateLoadClick = null;
                // viewModel.validateLoadClick != null
                boolean viewModelValidateLoadClickJavaLangObjectNull = false;



                // If the view model or its subject is null, the click is dropped. Nothing is kept
                // for a model set later.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelValidateLoadClick = viewModel.getValidateLoadClick();

                    viewModelValidateLoadClickJavaLangObjectNull = (viewModelValidateLoadClick) != (null);
                    if (viewModelValidateLoadClickJavaLangObjectNull) {




                        // Emits true on a PublishSubject, so only subscribers present at that
                        // moment receive the click.
                        viewModelValidateLoadClick.onNext(true);
                    }
                }
                break;
            }
            // Arrow button: reads mViewModel once so the null check and the call below see the
            // same object.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel viewModel = mViewModel;
                // viewModel.showUnloaded
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelShowUnloaded = null;
                // viewModel.showUnloaded != null
                boolean viewModelShowUnloadedJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelShowUnloaded = viewModel.getShowUnloaded();

                    viewModelShowUnloadedJavaLangObjectNull = (viewModelShowUnloaded) != (null);
                    if (viewModelShowUnloadedJavaLangObjectNull) {




                        // Emits true whichever way the list is currently shown; the current
                        // direction is not passed along.
                        viewModelShowUnloaded.onNext(true);
                    }
                }
                break;
            }
            // Scan button: same null guards as the other cases, with scanJigsClick as the target
            // subject.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel viewModel = mViewModel;
                // viewModel.scanJigsClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelScanJigsClick = null;
                // viewModel.scanJigsClick != null
                boolean viewModelScanJigsClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelScanJigsClick = viewModel.getScanJigsClick();

                    viewModelScanJigsClickJavaLangObjectNull = (viewModelScanJigsClick) != (null);
                    if (viewModelScanJigsClickJavaLangObjectNull) {




                        viewModelScanJigsClick.onNext(true);
                    }
                }
                break;
            }
            // Manual search button: same null guards, with searchButtonClick as the target
            // subject.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel viewModel = mViewModel;
                // viewModel.searchButtonClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelSearchButtonClick = null;
                // viewModel.searchButtonClick != null
                boolean viewModelSearchButtonClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSearchButtonClick = viewModel.getSearchButtonClick();

                    viewModelSearchButtonClickJavaLangObjectNull = (viewModelSearchButtonClick) != (null);
                    if (viewModelSearchButtonClickJavaLangObjectNull) {




                        // As in the other cases, the value is always true; a subscriber learns
                        // only that a click happened.
                        viewModelSearchButtonClick.onNext(true);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
