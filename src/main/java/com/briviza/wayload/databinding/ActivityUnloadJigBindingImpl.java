/*
 * Binds the unload-jig screen's views to an UnloadJigViewModel and sends two button clicks back to
 * it. setViewModel stores the model and raises a dirty bit. The observables read from the model
 * are registered in nine listener slots, and a change to any of them sets its own bit through
 * onFieldChange. executeBindings then takes and clears the bit mask, reads only the values whose
 * bits are set, and pushes them into the lists, titles, button styling and the included top bar,
 * finishing with the top bar's own bindings. Every write to the dirty mask after construction
 * happens under the object's lock.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

/**
 * Implements the click-callback listener interface so that both button listeners built in the
 * constructor come back into _internalCallbackOnClick on this instance.
 */
public class ActivityUnloadJigBindingImpl extends ActivityUnloadJigBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include table for mapBindings: slot 1, the ConstraintLayout, holds the included topbar
        // layout, whose binding lands in slot 10 of the 13-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {10},
            new int[] {com.briviza.wayload.R.layout.topbar});
        // Views that have an id but no binding expression are mapped to slots 11 and 12, so the
        // base class constructor still receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briviza.wayload.R.id.offline_icon, 11);
        sViewsWithIds.put(com.briviza.wayload.R.id.internet_information_text, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included top bar. It receives the asset, title, status, operation text and
     * the back and status click subjects. Its invalidation, lifecycle owner and pending state are
     * chained to this binding.
     */
    @Nullable
    public final com.briviza.wayload.databinding.TopbarBinding mboundView11;
    @NonNull
    public final android.widget.ImageButton mboundView7;
    @NonNull
    public final android.widget.ProgressBar mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    /**
     * Both click listeners are created once in the constructor, mCallback42 with source id 1 and
     * mCallback43 with source id 2. They are attached only when the full-invalidate bit is
     * processed.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 13-slot array using the include and id tables
     * above; the second constructor then unpacks that array.
     */
    public ActivityUnloadJigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, matching the observable slots 0 to 8 used by
     * onFieldChange and updateRegistration. Each located view has its tag cleared, and the top bar
     * binding is registered as contained so it is tied to this one. The constructor ends with
     * invalidateAll, so the first pass runs every section.
     */
    public ActivityUnloadJigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.deletedJigsList.setTag(null);
        this.internetInformation.setTag(null);
        this.loadJigsList.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.briviza.wayload.databinding.TopbarBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.rootCoordinator.setTag(null);
        this.titleDeleted.setTag(null);
        this.titleJigs.setTag(null);
        this.validateLoadButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x800 rather than OR-ing it in. Every section of executeBindings
     * tests 0x800, so the next pass rebinds everything, including the one-time click listeners and
     * operation text. The top bar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding still has any bit set, checked under the lock, or if
     * the included top bar has pending work.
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
     * Variable id 9 goes to setStatus and id 14 goes to setViewModel. Any other id changes nothing
     * and is reported as not set by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setStatus((com.briviza.wayload.model.local.AssetStatusEnum) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.unload.jig.UnloadJigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.briviza.wayload.model.local.AssetStatusEnum Status) {
        this.mStatus = Status;
    }
    /**
     * Sets bit 0x400, which every model-reading section of executeBindings tests, so a new model
     * causes all nine observables to be re-read and re-registered. notifyPropertyChanged uses 14,
     * the same id that setVariable maps to this setter.
     */
    public void setViewModel(@Nullable com.briviza.wayload.app.unload.jig.UnloadJigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, from 0 for
     * isOffline to 8 for unloadedJigsList. Each handler sets the matching dirty bit, and a true
     * result tells the base class that a rebind is needed. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAssetStatus((androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum>) object, fieldId);
            case 2 :
                return onChangeViewModelAsset((androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowUnloadedtem((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUnloadedNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDeletedJigsList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM>) object, fieldId);
            case 7 :
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUnloadedJigsList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets bit 0x1; any other property id is ignored and
     * returns false. The eight handlers below follow the same pattern, using bits 0x2 to 0x100 in
     * slot order.
     */
    public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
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
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowUnloadedtem(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowUnloadedtem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUnloadedNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUnloadedNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeletedJigsList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM> ViewModelDeletedJigsList, int fieldId) {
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
    public final boolean onChangeViewModelUnloadedJigsList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM> ViewModelUnloadedJigsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 to 0x100 are the nine observable slots, 0x400 is a replaced view model and
     * 0x800 is a full invalidate. Each section tests its own bit plus 0x400 and 0x800; for
     * example, 0xc02 runs when assetStatus changed, the model was replaced, or everything was
     * invalidated. The method reads and registers values first, then writes them to views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. When it is null, every lookup below is skipped and
        // the views receive null, zero or false defaults.
        com.briviza.wayload.app.unload.jig.UnloadJigViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowUnloadedtemGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowUnloadedtem = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMboundView7ContextArrowDownArrowUp = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> viewModelAssetStatus = null;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM> viewModelDeletedJigsList = null;
        int viewModelDeletedJigsListSize = 0;
        java.lang.String viewModelTitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUnloadedNumber = null;
        java.lang.Integer viewModelUnloadedNumberGetValue = null;
        com.briviza.wayload.model.local.AssetStatusEnum viewModelAssetStatusGetValue = null;
        boolean viewModelAssetStatusNotEqualsAssetStatusEnumQUARANTINE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUnloadedtemGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOffline = null;
        int validateLoadButtonTextColor = 0;
        boolean viewModelAssetStatusEqualsAssetStatusEnumQUARANTINE = false;
        androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM> viewModelUnloadedJigsList = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        java.lang.Boolean viewModelIsOfflineGetValue = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> viewModelAsset = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableValidateLoadButtonGetContextR_drawable_consult_button_backgroundAppCompatResourcesGetDrawableValidateLoadButtonGetContextR_drawable_load_button_background = null;
        java.lang.String stringFormatStringGetStringTitleJigsGetResourcesR_string_load_section_number0Int = null;
        java.lang.String stringFormatStringGetStringTitleDeletedGetResourcesR_string_unload_number0Int = null;
        com.briviza.wayload.model.local.Asset viewModelAssetGetValue = null;
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelBackButtonClick = null;
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelChangeStatusClick = null;

        // 0xdff covers the nine observable bits, 0x400 and 0x800, but not 0x200, so the read phase
        // is skipped when only that bit is set.
        if ((dirtyFlags & 0xdffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOffline
                        viewModelIsOffline = viewModel.isOffline();
                    }
                    // Registering in slot 0 points the listener at the current observable, which
                    // also covers a replaced model; a null observable leaves slot 0 with nothing
                    // to watch.
                    updateRegistration(0, viewModelIsOffline);


                    if (viewModelIsOffline != null) {
                        // read viewModel.isOffline.get()
                        viewModelIsOfflineGetValue = viewModelIsOffline.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.assetStatus
                        viewModelAssetStatus = viewModel.getAssetStatus();
                    }
                    updateRegistration(1, viewModelAssetStatus);


                    if (viewModelAssetStatus != null) {
                        // read viewModel.assetStatus.get()
                        viewModelAssetStatusGetValue = viewModelAssetStatus.get();
                    }


                    // A null status leaves the flag false, so it counts as not quarantined.
                    // Example: with no status, the button gets load_button_background and white
                    // text and stays enabled; with QUARANTINE, it gets consult_button_background
                    // and nearly_black text and is disabled.
                    if (viewModelAssetStatusGetValue != null) {
                        // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                        viewModelAssetStatusEqualsAssetStatusEnumQUARANTINE = viewModelAssetStatusGetValue.equals(com.briviza.wayload.model.local.AssetStatusEnum.QUARANTINE);
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelAssetStatusEqualsAssetStatusEnumQUARANTINE) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read !viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                    viewModelAssetStatusNotEqualsAssetStatusEnumQUARANTINE = !viewModelAssetStatusEqualsAssetStatusEnumQUARANTINE;


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(validateLoadButton.getContext(), viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? R.drawable.consult_button_background : R.drawable.load_button_background)
                    androidxAppCompatResourcesGetDrawableValidateLoadButtonGetContextR_drawable_consult_button_backgroundAppCompatResourcesGetDrawableValidateLoadButtonGetContextR_drawable_load_button_background = androidx.appcompat.content.res.AppCompatResources.getDrawable(validateLoadButton.getContext(), viewModelAssetStatusEqualsAssetStatusEnumQUARANTINE ? R.drawable.consult_button_background : R.drawable.load_button_background);


                    // read androidx.databinding.ViewDataBinding.getColorFromResource(validateLoadButton, viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? R.color.nearly_black : android.R.color.white)
                    validateLoadButtonTextColor = getColorFromResource(validateLoadButton, viewModelAssetStatusEqualsAssetStatusEnumQUARANTINE ? R.color.nearly_black : android.R.color.white);
            }
            // The click subjects have no observable slot, so they are fetched only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backButtonClick
                        viewModelBackButtonClick = viewModel.getBackButtonClick();
                        // read viewModel.changeStatusClick
                        viewModelChangeStatusClick = viewModel.getChangeStatusClick();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.asset
                        viewModelAsset = viewModel.getAsset();
                    }
                    updateRegistration(2, viewModelAsset);


                    if (viewModelAsset != null) {
                        // read viewModel.asset.get()
                        viewModelAssetGetValue = viewModelAsset.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showUnloadedtem
                        viewModelShowUnloadedtem = viewModel.getShowUnloadedtem();
                    }
                    updateRegistration(4, viewModelShowUnloadedtem);


                    // safeUnbox turns a null flag into false. Example: an unset showUnloadedtem
                    // gives false, so the arrow button shows the upward arrow, while true shows
                    // the downward arrow. The raw Boolean, not the unboxed one, goes to
                    // setVisibility later.
                    if (viewModelShowUnloadedtem != null) {
                        // read viewModel.showUnloadedtem.get()
                        viewModelShowUnloadedtemGetValue = viewModelShowUnloadedtem.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUnloadedtem.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUnloadedtemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUnloadedtemGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowUnloadedtemGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUnloadedtem.get()) ? R.drawable.ic_baseline_keyboard_arrow_down_24 : R.drawable.ic_baseline_keyboard_arrow_up_24)
                    androidxAppCompatResourcesGetDrawableMboundView7ContextArrowDownArrowUp = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelShowUnloadedtemGetValue ? R.drawable.ic_baseline_keyboard_arrow_down_24 : R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.unloadedNumber
                        viewModelUnloadedNumber = viewModel.getUnloadedNumber();
                    }
                    updateRegistration(5, viewModelUnloadedNumber);


                    // The Integer is passed as read into the load_section_number format; unlike
                    // the deleted count below, no default replaces a missing value.
                    if (viewModelUnloadedNumber != null) {
                        // read viewModel.unloadedNumber.get()
                        viewModelUnloadedNumberGetValue = viewModelUnloadedNumber.get();
                    }


                    // read @string/load_section_number
                    stringFormatStringGetStringTitleJigsGetResourcesR_string_load_section_number0Int = java.lang.String.format(titleJigs.getResources().getString(R.string.load_section_number), viewModelUnloadedNumberGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deletedJigsList
                        viewModelDeletedJigsList = viewModel.getDeletedJigsList();
                    }
                    updateRegistration(6, viewModelDeletedJigsList);


                    // With no list, the size stays 0, so the deleted-jigs title is still
                    // formatted, using 0.
                    if (viewModelDeletedJigsList != null) {
                        // read viewModel.deletedJigsList.size()
                        viewModelDeletedJigsListSize = viewModelDeletedJigsList.size();
                    }


                    // read @string/unload_number
                    stringFormatStringGetStringTitleDeletedGetResourcesR_string_unload_number0Int = java.lang.String.format(titleDeleted.getResources().getString(R.string.unload_number), java.lang.Integer.valueOf(viewModelDeletedJigsListSize));
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    updateRegistration(7, viewModelInProgress);


                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.get()
                        viewModelInProgressGetValue = viewModelInProgress.get();
                    }
            }
            // For the unloaded list, only the observable list object is registered and later
            // handed whole to setUnloadJigs; its contents are not read here.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.unloadedJigsList
                        viewModelUnloadedJigsList = viewModel.getUnloadedJigsList();
                    }
                    updateRegistration(8, viewModelUnloadedJigsList);
            }
        }
        // Second phase: each block tests the same mask as its read section, so a view is only
        // given values computed in this pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOfflineGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.validateLoadButton.setBackground(androidxAppCompatResourcesGetDrawableValidateLoadButtonGetContextR_drawable_consult_button_backgroundAppCompatResourcesGetDrawableValidateLoadButtonGetContextR_drawable_load_button_background);
            // Enabling follows the same QUARANTINE test as the background: the button is clickable
            // only when the status is not QUARANTINE.
            this.validateLoadButton.setEnabled(viewModelAssetStatusNotEqualsAssetStatusEnumQUARANTINE);
            this.validateLoadButton.setTextColor(validateLoadButtonTextColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView11.setAsset(viewModelAssetGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView11.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.deletedJigsList, viewModelShowUnloadedtemGetValue);
            this.mboundView7.setImageDrawable(androidxAppCompatResourcesGetDrawableMboundView7ContextArrowDownArrowUp);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleJigs, stringFormatStringGetStringTitleJigsGetResourcesR_string_load_section_number0Int);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDeleted, stringFormatStringGetStringTitleDeletedGetResourcesR_string_unload_number0Int);
        }
        // The operation label and both click listeners are set only on a full invalidate, that is,
        // the first pass after construction or a later invalidateAll. A model change does not
        // reset them, which is fine because the listeners read mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView11.setOperation(getRoot().getResources().getString(com.briviza.wayload.R.string.unload));


            this.mboundView7.setOnClickListener(mCallback43);
            this.validateLoadButton.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setUnloadJigs(this.loadJigsList, viewModelUnloadedJigsList);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView9, viewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView11.setBackClick(viewModelBackButtonClick);
            this.mboundView11.setStatusClick(viewModelChangeStatusClick);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The top bar's status comes from the same value that chose the button styling above.
            this.mboundView11.setStatus(viewModelAssetStatusGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setDeletedJigs(this.deletedJigsList, viewModelDeletedJigsList);
        }
        // Runs the top bar's pending bindings last, so it applies the values set on it earlier in
        // this same pass.
        executeBindingsOn(mboundView11);
    }
    /**
     * Dispatches on the source id given in the constructor: id 2, the arrow button, emits true on
     * showUnloaded, and id 1, the validate button, emits true on validateUnloadClick. The model is
     * read at click time, and a null model or null subject makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.unload.jig.UnloadJigViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelShowUnloaded = viewModel.getShowUnloaded();

                    if (viewModelShowUnloaded != null) {
                        viewModelShowUnloaded.onNext(true);
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.unload.jig.UnloadJigViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelValidateUnloadClick = viewModel.getValidateUnloadClick();

                    if (viewModelValidateUnloadClick != null) {
                        viewModelValidateUnloadClick.onNext(true);
                    }
                }
                break;
            }
        }
    }
}
