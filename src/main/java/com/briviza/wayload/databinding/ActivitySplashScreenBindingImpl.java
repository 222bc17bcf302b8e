package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briviza.wayload.R;
import com.briviza.wayload.app.splashscreen.SplashScreenViewModel;

/**
 * Implementation of data bindings for the splash screen.
 */
public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression go to fixed slots 3 to 8. Slots 0 to 2
        // hold the root and the two bound TextViews.
        sViewsWithIds.put(R.id.wayTitle, 3);
        sViewsWithIds.put(R.id.oversizeTitle, 4);
        sViewsWithIds.put(R.id.gemba_walk, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.color_indicator, 8);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    /**
     * Add the bindings for splash screen views.
     * @param bindingComponent the databinding framework component.
     * @param root the root view.
     */
    public ActivitySplashScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. Only viewModel.imei is watched, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.appVersion.setTag(null);
        this.imei.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Check if some bindings still have to be executed.
     * @return true, if any binding is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means at least one binding has not yet been written to its view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mark all bindings as dirty and request a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 2 alone reaches both text updates, because it is inside both masks 0x6 and
                // 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Set a specific Splash screen's viewmodel variable.
     * @param variableId the id of the variable.
     * @param variable the object to bind to this {@link ActivitySplashScreenBinding}.
     * @return  TRUE if the variableId is found.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: id of the viewModel variable
        if (14 == variableId) {
            // A value that is not a SplashScreenViewModel throws ClassCastException instead of
            // returning false.
            setViewModel((com.briviza.wayload.app.splashscreen.SplashScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Set Splash screen's viewmodel variable.
     * @param  ViewModel the {@link SplashScreenViewModel} to bind
     */
    @Override
    public void  setViewModel(@Nullable com.briviza.wayload.app.splashscreen.SplashScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 refreshes both the version text and the imei text.
            mDirtyFlags |= 0x2L;
        }
        // 14 is the viewModel variable id, the same id checked in setVariable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Handle changes on imei field change.
     * @param modelimei the splashscreen's imei field.
     * @param fieldId the id of the changed property.
     * @return TRUE if field updated.
     */
    public final boolean onChangeViewModelImei(androidx.databinding.ObservableField<java.lang.String> modelimei, int fieldId) {
        // ObservableField.set reports field id 0, so only whole-value changes mark the imei text
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 lies outside mask 0x6, so an imei change rewrites only the imei text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks if fields are updated and bindings must be synchronized.
     * @param localFieldId the local id of the observed field
     * @param object the object to check
     * @param fieldId the id of the changed property
     * @return TRUE is any field is updated.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImei((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bindings variable to the SplashScreenViewModel fields.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppversion = null;
        java.lang.String versionViewModelAppversion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImei = null;
        java.lang.String viewModelImeiGet = null;
        java.lang.String stringFormatViewModelImeiHardwareIDString = null;
        com.briviza.wayload.app.splashscreen.SplashScreenViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.appversion
                    viewModelAppversion = viewModel.getAppversion();
                }
                // With no view model or no appversion this shows "Version null".
                versionViewModelAppversion = "Version " + viewModelAppversion;
            }

            if (viewModel != null) {
                // read viewModel.imei
                viewModelImei = viewModel.getImei();
            }
            // Runs even when viewModelImei is null, so a listener left on a previous view model's
            // field is dropped.
            updateRegistration(0, viewModelImei);

            // A null field or value is formatted as "HardwareID: null".
            if (viewModelImei != null) {
                // read viewModel.imei.get()
                viewModelImeiGet = viewModelImei.get();
            }

                // read String.format("HardwareID: %s", viewModel.imei.get())
                stringFormatViewModelImeiHardwareIDString = java.lang.String.format("HardwareID: %s", viewModelImeiGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.appVersion, versionViewModelAppversion);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.imei, stringFormatViewModelImeiHardwareIDString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imei
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
