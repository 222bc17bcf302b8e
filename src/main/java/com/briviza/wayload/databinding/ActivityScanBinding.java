/*
 * Declares the typed binding for the activity_scan layout: it holds one final reference per named
 * view, set once by the constructor, plus the bindable ScanViewModel that a concrete subclass
 * supplies through setViewModel. The static inflate and bind methods all pass
 * R.layout.activity_scan to ViewDataBinding, using the default component from DataBindingUtil when
 * none is given.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briviza.wayload.R;
import com.briviza.wayload.app.scan.ScanViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityScanBinding extends ViewDataBinding {
    @NonNull
    public final View bottomContainer;
    @NonNull
    public final LottieAnimationView checkAnimation;
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final Guideline guidelineTop8;
    @NonNull
    public final RelativeLayout internetInformation;
    @NonNull
    public final TextView internetInformationText;
    @NonNull
    public final RelativeLayout lastScannedItemLayout;
    @NonNull
    public final TextView lastScannedItemText;
    @NonNull
    public final GifImageView nfcImage1;
    @NonNull
    public final TextView nfcInprogressLabel;
    @NonNull
    public final ImageView offlineIcon;
    @NonNull
    public final CoordinatorLayout rootCoordinator;
    @NonNull
    public final Button scanDoneButton;
    @NonNull
    public final View scanZone;
    @NonNull
    public final RecyclerView scannedItemList;
    @NonNull
    public final RelativeLayout titleListLayout;
    @NonNull
    public final ToggleButton toggleNfcCamera;
    @NonNull
    public final PreviewView viewFinder;
    /**
     * Holds the view model last given to setViewModel; null until one is set, and getViewModel
     * returns it as is.
     */
    @Bindable
    public ScanViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding to size the observer slots the subclass
     * registers; each view argument is stored in the field of the same name.
     */
    public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomContainer, LottieAnimationView checkAnimation, TextView errorTv,
        Guideline guidelineTop8, RelativeLayout internetInformation,
        TextView internetInformationText, RelativeLayout lastScannedItemLayout,
        TextView lastScannedItemText, GifImageView nfcImage1, TextView nfcInprogressLabel,
        ImageView offlineIcon, CoordinatorLayout rootCoordinator, Button scanDoneButton,
        View scanZone, RecyclerView scannedItemList, RelativeLayout titleListLayout,
        ToggleButton toggleNfcCamera, PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.checkAnimation = checkAnimation;
        this.errorTv = errorTv;
        this.guidelineTop8 = guidelineTop8;
        this.internetInformation = internetInformation;
        this.internetInformationText = internetInformationText;
        this.lastScannedItemLayout = lastScannedItemLayout;
        this.lastScannedItemText = lastScannedItemText;
        this.nfcImage1 = nfcImage1;
        this.nfcInprogressLabel = nfcInprogressLabel;
        this.offlineIcon = offlineIcon;
        this.rootCoordinator = rootCoordinator;
        this.scanDoneButton = scanDoneButton;
        this.scanZone = scanZone;
        this.scannedItemList = scannedItemList;
        this.titleListLayout = titleListLayout;
        this.toggleNfcCamera = toggleNfcCamera;
        this.viewFinder = viewFinder;
    }

    /**
     * Left to the concrete subclass, which decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable ScanViewModel viewModel);

    @Nullable
    public ScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates activity_scan under root, attaching only when attachToRoot is true, with the
     * default binding component.
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so root-level layout parameters that need a
     * parent are not applied.
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_scan, using the default component.
     */
    public static ActivityScanBinding bind(@NonNull View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
    }

    /**
     * The result of ViewDataBinding.bind is cast to this type, so the view must come from the
     * activity_scan layout named here.
     */
    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
    }
}
