/*
 * Implements the activity_m2m binding. It maps the inflated view tree into a 22-slot array, wires
 * in the nested status card binding and copies M2MViewModel values into the views. Changes come
 * from setViewModel and from onFieldChange callbacks for three observable fields and the status
 * card; each sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the object's lock, then recomputes only the groups whose bits are set:
 * certificate status (info panel and status card), M2M info (text fields and mboundView1), and
 * in-progress (progress bar). Bit 0x20 is part of every group mask, so invalidateAll refreshes
 * everything.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityM2mBindingImpl extends ActivityM2mBinding {

    /**
     * The include in slot 10 (mboundView10) is the m2m_card_status layout, and its binding is
     * placed in slot 12 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(10, 
            new String[] {"m2m_card_status"},
            new int[] {12},
            new int[] {com.briviza.wayload.R.layout.m2m_card_status});
        // Views found by id go into slots 13 to 21. executeBindings never writes to any of them;
        // they are only handed to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briviza.wayload.R.id.m2m_toolbar, 13);
        sViewsWithIds.put(com.briviza.wayload.R.id.guideline_center, 14);
        sViewsWithIds.put(com.briviza.wayload.R.id.imei_title, 15);
        sViewsWithIds.put(com.briviza.wayload.R.id.hardware_phone_number_title, 16);
        sViewsWithIds.put(com.briviza.wayload.R.id.model_title, 17);
        sViewsWithIds.put(com.briviza.wayload.R.id.contact_phone_title, 18);
        sViewsWithIds.put(com.briviza.wayload.R.id.contact_name_title, 19);
        sViewsWithIds.put(com.briviza.wayload.R.id.contact_name_mail_title, 20);
        sViewsWithIds.put(com.briviza.wayload.R.id.company_title, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible only while demandM2MInfos holds a value.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Container of the included status card layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * Progress bar whose visibility follows viewModel.inProgress.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView11;

    public ActivityM2mBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 22-element array using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityM2mBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the status card (0), certificateStatus (1), demandM2MInfos (2)
        // and inProgress (3), matching the ids in onFieldChange. The array indexes match the
        // layout's slots; for example, slot 9 is company and slot 2 is infoPanel.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (com.briviza.wayload.databinding.M2mCardStatusBinding) bindings[12]
            );
        // Clears the tags of the bound views. The root is tagged separately by setRootTag below,
        // so that bind() can find this binding from its view.
        this.company.setTag(null);
        this.contactName.setTag(null);
        this.contactNameMail.setTag(null);
        this.contactPhone.setTag(null);
        this.hardwarePhoneNumber.setTag(null);
        this.imei.setTag(null);
        this.infoPanel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.model.setTag(null);
        // Registers statusCard as a child binding, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.statusCard);
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls statusCard.invalidateAll and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR. This drops other pending bits, which is harmless
                // because 0x20 is included in every group mask that executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        // The child binding keeps its own dirty flags, so it has to be invalidated separately.
        statusCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that every writer uses, then asks the child
            // binding for its pending state as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the viewModel variable id, the same one passed to notifyPropertyChanged in
        // setViewModel. Any other id is ignored and reported as false.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.machine2machine.M2MViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.machine2machine.M2MViewModel ViewModel) {
        // The field is set before the flag, so the rebind triggered below reads the new value. Bit
        // 0x10 is in all three group masks; for example, 0x10 & 0x32 is 0x10, which is not 0. A
        // new view model therefore refreshes every group.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child binding so that both observe with the same lifecycle.
        statusCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (1 to 3) or to the contained
        // binding (0). Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusCard((com.briviza.wayload.databinding.M2mCardStatusBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCertificateStatus((androidx.databinding.ObservableField<com.briviza.wayload.model.vmentities.CertificateStatusViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelDemandM2MInfos((androidx.databinding.ObservableField<com.briviza.wayload.model.remote.DemandM2MResponseEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusCard(com.briviza.wayload.databinding.M2mCardStatusBinding StatusCard, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the card dirty. Bit 0x1 is in none of the
        // group masks in executeBindings, so the resulting pass only re-runs
        // executeBindingsOn(statusCard).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCertificateStatus(androidx.databinding.ObservableField<com.briviza.wayload.model.vmentities.CertificateStatusViewModel> ViewModelCertificateStatus, int fieldId) {
        // ObservableField reports its changes with fieldId 0, so set() on certificateStatus lands
        // here and marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDemandM2MInfos(androidx.databinding.ObservableField<com.briviza.wayload.model.remote.DemandM2MResponseEntity> ViewModelDemandM2MInfos, int fieldId) {
        // Marks bit 0x4, so the next pass refills all seven M2M text fields and the visibility of
        // mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Marks bit 0x8, so the next pass only updates the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them inside one lock. A change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or an observable field is null, and
        // they are what the view setters then receive.
        java.lang.String machineIdViewModelDemandM2MInfosGet = null;
        java.lang.String machineIdText = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.remote.DemandM2MResponseEntity> viewModelDemandM2MInfos = null;
        java.lang.String nameViewModelDemandM2MInfosGet = null;
        java.lang.String nameText = null;
        java.lang.String mailViewModelDemandM2MInfosGet = null;
        java.lang.String mailText = null;
        androidx.databinding.ObservableField<com.briviza.wayload.model.vmentities.CertificateStatusViewModel> viewModelCertificateStatus = null;
        java.lang.String phoneModelViewModelDemandM2MInfosGet = null;
        java.lang.String phoneModelText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInProgress = null;
        com.briviza.wayload.app.machine2machine.M2MViewModel viewModel = mViewModel;
        boolean shouldIShowInfoPanelViewModelCertificateStatusGet = false;
        java.lang.String phoneNumViewModelDemandM2MInfosGet = null;
        java.lang.String phoneNumText = null;
        java.lang.Boolean viewModelInProgressGet = null;
        com.briviza.wayload.model.remote.CertificateStatus certificateStatusStatusGetStatus = null;
        com.briviza.wayload.model.vmentities.CertificateStatusViewModel viewModelCertificateStatusGet = null;
        com.briviza.wayload.model.remote.CertificateStatusEntity certificateStatusStatus = null;
        com.briviza.wayload.model.remote.DemandM2MResponseEntity viewModelDemandM2MInfosGet = null;
        boolean viewModelDemandM2MInfosGetNotNull = false;
        java.lang.String userPhoneNumViewModelDemandM2MInfosGet = null;
        java.lang.String userPhoneNumText = null;
        java.lang.String companyViewModelDemandM2MInfosGet = null;
        java.lang.String companyText = null;

        // 0x3e covers every bit except the status card's 0x1. If only the card changed, no view
        // model values are read.
        if ((dirtyFlags & 0x3eL) != 0) {



                // 0x32 combines certificateStatus (0x2), viewModel (0x10) and invalidate-all
                // (0x20).
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.certificateStatus
                            viewModelCertificateStatus = viewModel.getCertificateStatus();
                        }
                        // Moves listener slot 1 onto the current field, or clears it when the
                        // field is null, so replacing the view model moves observation to the new
                        // instance.
                        updateRegistration(1, viewModelCertificateStatus);


                        if (viewModelCertificateStatus != null) {
                            // read viewModel.certificateStatus.get()
                            viewModelCertificateStatusGet = viewModelCertificateStatus.get();
                        }


                        // A null at any point in this chain leaves the status null.
                        if (viewModelCertificateStatusGet != null) {
                            // read viewModel.certificateStatus.get().status
                            certificateStatusStatus = viewModelCertificateStatusGet.getStatus();
                        }


                        if (certificateStatusStatus != null) {
                            // read viewModel.certificateStatus.get().status.status
                            certificateStatusStatusGetStatus = certificateStatusStatus.getStatus();
                        }


                        // shouldIShowInfoPanel is called even when the status is null. With no
                        // view model, the result stays false.
                        if (viewModel != null) {
                            // read viewModel.shouldIShowInfoPanel(viewModel.certificateStatus.get().status.status)
                            shouldIShowInfoPanelViewModelCertificateStatusGet = viewModel.shouldIShowInfoPanel(certificateStatusStatusGetStatus);
                        }
                }
                // 0x34 combines demandM2MInfos (0x4), viewModel and invalidate-all.
                if ((dirtyFlags & 0x34L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.demandM2MInfos
                            viewModelDemandM2MInfos = viewModel.getDemandM2MInfos();
                        }
                        // Moves listener slot 2 onto the current demandM2MInfos field, or clears
                        // it when the field is null.
                        updateRegistration(2, viewModelDemandM2MInfos);


                        if (viewModelDemandM2MInfos != null) {
                            // read viewModel.demandM2MInfos.get()
                            viewModelDemandM2MInfosGet = viewModelDemandM2MInfos.get();
                        }


                        if (viewModelDemandM2MInfosGet != null) {
                            // read viewModel.demandM2MInfos.get().phoneNum
                            phoneNumViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getPhoneNum();
                            // read viewModel.demandM2MInfos.get().company
                            companyViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getCompany();
                            // read viewModel.demandM2MInfos.get().machineId
                            machineIdViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getMachineId();
                            // read viewModel.demandM2MInfos.get().userPhoneNum
                            userPhoneNumViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getUserPhoneNum();
                            // read viewModel.demandM2MInfos.get().phoneModel
                            phoneModelViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getPhoneModel();
                            // read viewModel.demandM2MInfos.get().name
                            nameViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getName();
                            // read viewModel.demandM2MInfos.get().mail
                            mailViewModelDemandM2MInfosGet = viewModelDemandM2MInfosGet.getMail();
                        }


                        // read viewModel.demandM2MInfos.get() != null
                        viewModelDemandM2MInfosGetNotNull = viewModelDemandM2MInfosGet != null;


                        // missing or empty values are shown as "-"
                        phoneNumText = (phoneNumViewModelDemandM2MInfosGet == null || phoneNumViewModelDemandM2MInfosGet.equals("")) ? "-" : phoneNumViewModelDemandM2MInfosGet;
                        // Only null or the exact empty string becomes "-". For example, null and
                        // "" show "-", while " " is shown unchanged.
                        companyText = (companyViewModelDemandM2MInfosGet == null || companyViewModelDemandM2MInfosGet.equals("")) ? "-" : companyViewModelDemandM2MInfosGet;
                        machineIdText = (machineIdViewModelDemandM2MInfosGet == null || machineIdViewModelDemandM2MInfosGet.equals("")) ? "-" : machineIdViewModelDemandM2MInfosGet;
                        userPhoneNumText = (userPhoneNumViewModelDemandM2MInfosGet == null || userPhoneNumViewModelDemandM2MInfosGet.equals("")) ? "-" : userPhoneNumViewModelDemandM2MInfosGet;
                        phoneModelText = (phoneModelViewModelDemandM2MInfosGet == null || phoneModelViewModelDemandM2MInfosGet.equals("")) ? "-" : phoneModelViewModelDemandM2MInfosGet;
                        nameText = (nameViewModelDemandM2MInfosGet == null || nameViewModelDemandM2MInfosGet.equals("")) ? "-" : nameViewModelDemandM2MInfosGet;
                        mailText = (mailViewModelDemandM2MInfosGet == null || mailViewModelDemandM2MInfosGet.equals("")) ? "-" : mailViewModelDemandM2MInfosGet;
                }
                // 0x38 combines inProgress (0x8), viewModel and invalidate-all.
                if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.inProgress
                            viewModelInProgress = viewModel.getInProgress();
                        }
                        // Moves listener slot 3 onto the current inProgress field, or clears it
                        // when the field is null.
                        updateRegistration(3, viewModelInProgress);


                        if (viewModelInProgress != null) {
                            // read viewModel.inProgress.get()
                            viewModelInProgressGet = viewModelInProgress.get();
                        }
                }
        }
        // Each write block uses the same mask as its compute block, so the values written were all
        // computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.infoPanel, shouldIShowInfoPanelViewModelCertificateStatusGet);
            // May pass null; the card applies the value when its bindings run at the end of this
            // method.
            this.statusCard.setCertificateStatus(viewModelCertificateStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company, companyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameMail, mailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhone, userPhoneNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hardwarePhoneNumber, phoneNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imei, machineIdText);

            // Depends only on whether the response object exists; a response whose strings are all
            // empty still makes this container visible, with "-" shown in each field.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView1, viewModelDemandM2MInfosGetNotNull);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, phoneModelText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives null when the view model or the inProgress field is absent.
            com.briviza.wayload.utils.BindingAdaptersKt.setVisibility(this.mboundView11, viewModelInProgressGet);
        }
        // The child runs after the parent's writes so that setCertificateStatus from this pass is
        // applied in the same frame.
        executeBindingsOn(statusCard);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusCard
        flag 1 (0x2L): viewModel.certificateStatus
        flag 2 (0x4L): viewModel.demandM2MInfos
        flag 3 (0x8L): viewModel.inProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
