/*
 * Implements the choose-action screen binding. It keeps a bit set of dirty flags for the view
 * model and four of its observable fields: isOffline, assetStatus, asset and assetType. Field
 * changes and a new view model set bits and request a rebind. executeBindings then reads the
 * flags, refreshes only the views tied to those bits, and re-registers listeners on the current
 * observables. Click listeners route each button through one shared callback method by source id.
 * That method pushes true into the matching PublishSubject of the current view model.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class ActivityChooseActionBindingImpl extends ActivityChooseActionBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. Each is mapped to a fixed slot from 14 to
     * 19 in the bindings array, after the slots 0 to 13 used by bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.offline_icon, 15);
        sViewsWithIds.put(R.id.internet_information_text, 16);
        sViewsWithIds.put(R.id.cardView, 17);
        sViewsWithIds.put(R.id.guideline_bottom, 18);
        sViewsWithIds.put(R.id.guideline_bottom_2, 19);
    }
    /**
     * Bit layout: 0x1 to 0x8 mark the four observable fields in local-field order, 0x100 marks a
     * new view model, and 0x200 marks a full refresh. It starts at -1L, meaning every bit is set,
     * until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings fills a 20-slot array (0 to 19) with the layout's views, using sViewsWithIds for
     * slots 14 to 19.
     */
    public ActivityChooseActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityChooseActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observable fields tracked: ids 0 to 3 in onFieldChange and
        // updateRegistration. Each cast index must match the view placed in that slot by
        // mapBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the markers used to locate the bound views during mapping, so
        // a view's tag holds no stale value.
        this.backButton.setTag(null);
        this.btnLoad.setTag(null);
        this.btnUnload.setTag(null);
        this.imageAssetCategory.setTag(null);
        this.internetInformation.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootCoordinator.setTag(null);
        this.seeContent.setTag(null);
        this.tvAssetCategory.setTag(null);
        this.tvAssetName.setTag(null);
        this.tvAssetStatus.setTag(null);
        // Stores this binding on the root view so that the static bind method can find it later
        // for the same view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.briviza.wayload.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.briviza.wayload.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.briviza.wayload.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first binding pass, which also attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is included in every mask tested in executeBindings, so a full
                // invalidation makes each block run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids to setters and returns false for an id this layout does not use. For
     * example, id 14 goes to setViewModel and id 12 returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setStatus((com.briviza.wayload.model.local.AssetStatusEnum) variable);
        }
        else if (11 == variableId) {
            setStatuschange((com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel) variable);
        }
        else if (13 == variableId) {
            setType((com.briviza.wayload.model.local.AssetTypeEnum) variable);
        }
        else if (10 == variableId) {
            setStatusClick((io.reactivex.subjects.PublishSubject<java.lang.Boolean>) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.chooseaction.ChooseActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the three below only store the value. They set no dirty bit and request no
     * rebind, and executeBindings does not read these fields.
     */
    @Override
    public void setStatus(@Nullable com.briviza.wayload.model.local.AssetStatusEnum Status) {
        this.mStatus = Status;
    }

    @Override
    public void setStatuschange(@Nullable com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel Statuschange) {
        this.mStatuschange = Statuschange;
    }

    @Override
    public void setType(@Nullable com.briviza.wayload.model.local.AssetTypeEnum Type) {
        this.mType = Type;
    }

    @Override
    public void setStatusClick(@Nullable io.reactivex.subjects.PublishSubject<Boolean> StatusClick) {
        this.mStatusClick = StatusClick;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.chooseaction.ChooseActionViewModel ViewModel) {
        // A new view model sets 0x100, which is part of every field mask in executeBindings. As a
        // result, all four observable fields are re-read and re-registered from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells any observers of this binding that property id 14 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration. The fieldId 0 test in each handler
     * below means a whole-value change, which is the id ObservableField reports when set is
     * called. Any other id leaves the flags unchanged and returns false.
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
                return onChangeViewModelAssetType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which leads executeBindings to re-read isOffline and update the offline
     * banner.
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
    /**
     * Sets bit 0x2, which refreshes both action buttons, their icons, text colours and the status
     * text.
     */
    public final boolean onChangeViewModelAssetStatus(androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> ViewModelAssetStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which refreshes the asset icon, the asset name and the status view's enabled
     * state.
     */
    public final boolean onChangeViewModelAsset(androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> ViewModelAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which refreshes the asset category text.
     */
    public final boolean onChangeViewModelAssetType(androidx.databinding.ObservableField<java.lang.String> ViewModelAssetType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread after a rebind request. It applies only the groups whose bits were
     * set since the last run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a copy and clearing it under the lock means that changes arriving during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.app.chooseaction.ChooseActionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsOffline = null;
        boolean viewModelAssetStatusEqualsQuarantine = false;
        boolean viewModelAssetStatusNotQuarantine = false;
        java.lang.String viewModelAssetName = null;
        java.lang.String viewModelAssetType = null;
        android.graphics.drawable.Drawable btnLoadBackground = null;
        android.graphics.drawable.Drawable btnUnloadBackground = null;
        android.graphics.drawable.Drawable loadIcon = null;
        android.graphics.drawable.Drawable unloadIcon = null;
        int loadTextColor = 0;
        int unloadTextColor = 0;
        com.briviza.wayload.model.local.AssetStatusEnum viewModelAssetStatus = null;
        com.briviza.wayload.model.local.Asset viewModelAsset = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOffline1 = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> viewModelAssetStatus1 = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> viewModelAsset1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAssetType1 = null;

        // 0x30f covers the four field bits plus 0x100 and 0x200. If none is set, all view values
        // stay at their defaults and only the click-listener block can run.
        if ((dirtyFlags & 0x30fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOffline
                        viewModelIsOffline1 = viewModel.isOffline();
                    }
                    // Registering even when the observable is null replaces or drops the listener
                    // held for slot 0, so an old view model's field stops triggering rebinds.
                    updateRegistration(0, viewModelIsOffline1);


                    if (viewModelIsOffline1 != null) {
                        // read viewModel.isOffline.get()
                        viewModelIsOffline = viewModelIsOffline1.get();
                    }
            }
            // Worked case: if assetStatus holds QUARANTINE, the buttons get
            // consult_button_background, nearly_black text and the dark icons, and they are
            // disabled. If it is null or any other value, the equality test stays false, the load
            // and unload backgrounds, white text and white icons are used, and the buttons are
            // enabled.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assetStatus
                        viewModelAssetStatus1 = viewModel.getAssetStatus();
                    }
                    updateRegistration(1, viewModelAssetStatus1);


                    if (viewModelAssetStatus1 != null) {
                        // read viewModel.assetStatus.get()
                        viewModelAssetStatus = viewModelAssetStatus1.get();
                    }


                    if (viewModelAssetStatus != null) {
                        // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                        viewModelAssetStatusEqualsQuarantine = viewModelAssetStatus.equals(com.briviza.wayload.model.local.AssetStatusEnum.QUARANTINE);
                    }
                // These bits go only into the local copy of the flags. QUARANTINE adds 0x800
                // through 0x800000 at odd positions, and any other status adds 0x400 through
                // 0x400000.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelAssetStatusEqualsQuarantine) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                    viewModelAssetStatusNotQuarantine = !viewModelAssetStatusEqualsQuarantine;


                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @drawable/consult_button_background : @drawable/load_button_background
                    btnLoadBackground = ((viewModelAssetStatusEqualsQuarantine) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoad.getContext(), R.drawable.consult_button_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoad.getContext(), R.drawable.load_button_background)));
                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @color/nearly_black : @android:color/white
                    loadTextColor = ((viewModelAssetStatusEqualsQuarantine) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView10, R.color.nearly_black)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView10, android.R.color.white)));
                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @drawable/ic_unload : @drawable/ic_unload_white
                    unloadIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), (viewModelAssetStatusEqualsQuarantine) ? R.drawable.ic_unload : R.drawable.ic_unload_white);
                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @drawable/consult_button_background : @drawable/unload_button_background
                    btnUnloadBackground = ((viewModelAssetStatusEqualsQuarantine) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUnload.getContext(), R.drawable.consult_button_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUnload.getContext(), R.drawable.unload_button_background)));
                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @color/nearly_black : @android:color/white
                    unloadTextColor = ((viewModelAssetStatusEqualsQuarantine) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView13, R.color.nearly_black)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView13, android.R.color.white)));
                    // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE) ? @drawable/ic_load : @drawable/ic_load_white
                    loadIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), (viewModelAssetStatusEqualsQuarantine) ? R.drawable.ic_load : R.drawable.ic_load_white);
            }
            // A null view model, null field or null asset leaves viewModelAsset and the name as
            // null, and these nulls are still passed to the setters below.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.asset
                        viewModelAsset1 = viewModel.getAsset();
                    }
                    updateRegistration(2, viewModelAsset1);


                    if (viewModelAsset1 != null) {
                        // read viewModel.asset.get()
                        viewModelAsset = viewModelAsset1.get();
                    }


                    if (viewModelAsset != null) {
                        // read viewModel.asset.get().name
                        viewModelAssetName = viewModelAsset.name;
                    }
            }
            // The category text comes straight from the assetType string and is null when the view
            // model or the field is missing.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assetType
                        viewModelAssetType1 = viewModel.getAssetType();
                    }
                    updateRegistration(3, viewModelAssetType1);


                    if (viewModelAssetType1 != null) {
                        // read viewModel.assetType.get()
                        viewModelAssetType = viewModelAssetType1.get();
                    }
            }
        }
        // The views are written after all values are computed, and only for the groups whose bits
        // are set. This keeps the status text and the button state in step with a single
        // assetStatus read.
        if ((dirtyFlags & 0x302L) != 0) {

            this.btnLoad.setBackground(btnLoadBackground);
            // Both buttons use the same enabled value, so either both are enabled or both are
            // disabled.
            this.btnLoad.setEnabled(viewModelAssetStatusNotQuarantine);

            this.btnUnload.setBackground(btnUnloadBackground);
            this.btnUnload.setEnabled(viewModelAssetStatusNotQuarantine);


            this.mboundView10.setTextColor(loadTextColor);


            this.mboundView12.setImageDrawable(unloadIcon);


            this.mboundView13.setTextColor(unloadTextColor);


            this.mboundView9.setImageDrawable(loadIcon);
                com.briviza.wayload.utils.BindingAdaptersKt.setStatus(this.tvAssetStatus, viewModelAssetStatus);
        }
        // Only a full invalidation attaches the listeners. They are final and never change, so
        // setting them again on ordinary field changes is not needed.
        if ((dirtyFlags & 0x200L) != 0) {

            this.backButton.setOnClickListener(mCallback8);
            this.btnLoad.setOnClickListener(mCallback11);
            this.btnUnload.setOnClickListener(mCallback12);
            this.seeContent.setOnClickListener(mCallback10);
            this.tvAssetStatus.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Both asset-driven setters receive the whole Asset, which may be null, rather than a
            // single property.
            com.briviza.wayload.utils.BindingAdaptersKt.setAssetIcon(this.imageAssetCategory, viewModelAsset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAssetName, viewModelAssetName);
            com.briviza.wayload.utils.BindingAdaptersKt.setEnabled(this.tvAssetStatus, viewModelAsset);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The visibility of the offline banner is decided from the Boolean, which may be null,
            // by the project's setVisibility adapter.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOffline);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAssetCategory, viewModelAssetType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 belongs to the back button.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.chooseaction.ChooseActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.backButtonClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelBackButtonClick = viewModel.getBackButtonClick();
                    // viewModel.backButtonClick != null
                    boolean viewModelBackButtonClickJavaLangObjectNull = (viewModelBackButtonClick) != (null);
                    if (viewModelBackButtonClickJavaLangObjectNull) {
                        viewModelBackButtonClick.onNext(true);
                    }
                }
                break;
            }
            // Source id 4 belongs to the load button. That button is disabled while the status is
            // QUARANTINE, so the view should not report clicks in that state.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.chooseaction.ChooseActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.loadButtonClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelLoadButtonClick = viewModel.getLoadButtonClick();
                    // viewModel.loadButtonClick != null
                    boolean viewModelLoadButtonClickJavaLangObjectNull = (viewModelLoadButtonClick) != (null);
                    if (viewModelLoadButtonClickJavaLangObjectNull) {
                        viewModelLoadButtonClick.onNext(true);
                    }
                }
                break;
            }
            // Source id 5 belongs to the unload button, which is disabled under the same
            // QUARANTINE rule as load.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.chooseaction.ChooseActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.unloadButtonClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelUnloadButtonClick = viewModel.getUnloadButtonClick();
                    // viewModel.unloadButtonClick != null
                    boolean viewModelUnloadButtonClickJavaLangObjectNull = (viewModelUnloadButtonClick) != (null);
                    if (viewModelUnloadButtonClickJavaLangObjectNull) {
                        viewModelUnloadButtonClick.onNext(true);
                    }
                }
                break;
            }
            // Source id 2 belongs to the asset status text. This case emits on changeStatusClick,
            // not on the mStatusClick variable of the binding.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.chooseaction.ChooseActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.changeStatusClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelChangeStatusClick = viewModel.getChangeStatusClick();
                    // viewModelChangeStatusClick != null
                    boolean viewModelChangeStatusClickJavaLangObjectNull = (viewModelChangeStatusClick) != (null);
                    if (viewModelChangeStatusClickJavaLangObjectNull) {
                        viewModelChangeStatusClick.onNext(true);
                    }
                }
                break;
            }
            // Source id 3 belongs to the see-content row, whose clicks feed seeContentButtonClick.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.briviza.wayload.app.chooseaction.ChooseActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.seeContentButtonClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelSeeContentButtonClick = viewModel.getSeeContentButtonClick();
                    // viewModel.seeContentButtonClick != null
                    boolean viewModelSeeContentButtonClickJavaLangObjectNull = (viewModelSeeContentButtonClick) != (null);
                    if (viewModelSeeContentButtonClickJavaLangObjectNull) {
                        viewModelSeeContentButtonClick.onNext(true);
                    }
                }
                break;
            }
        }
    }
}
