/*
 * Declares the typed view holder for the activity_scan_asset layout. Fourteen final fields hold
 * the layout's parts, one of them, notification, being a binding object of its own rather than a
 * view, and mViewModel holds the ScanAssetViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_scan_asset, so
 * callers get back whichever subclass the library builds for that layout. setViewModel is abstract
 * so the subclass can store the model and schedule a rebind; getViewModel only returns the field.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.ScanAssetViewModel;

public abstract class ActivityScanAssetBinding extends ViewDataBinding {
  @NonNull
  public final View blueContainer;

  @NonNull
  public final Button btnSearchManually;

  @NonNull
  public final Guideline guidelineTop5;

  @NonNull
  public final Guideline guidelineTop7;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final RelativeLayout internetInformation;

  @NonNull
  public final TextView internetInformationText;

  /**
   * A binding rather than a view: reach its views through its own fields or its getRoot.
   */
  @NonNull
  public final M2mCertificateNotificationBinding notification;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final Button scanAssetScanButton;

  @NonNull
  public final TextView tvScanYourAsset;

  @NonNull
  public final ImageView worldIcon;

  @NonNull
  public final ImageView worldIcon2;

  /**
   * Null until setViewModel is called; getViewModel returns it as it is.
   */
  @Bindable
  public ScanAssetViewModel mViewModel;

  /**
   * Every view and the nested binding are looked up by the caller; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  public ActivityScanAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blueContainer, Button btnSearchManually, Guideline guidelineTop5,
      Guideline guidelineTop7, TextView homeTitle, RelativeLayout internetInformation,
      TextView internetInformationText, M2mCertificateNotificationBinding notification,
      ImageView offlineIcon, CoordinatorLayout rootCoordinator, Button scanAssetScanButton,
      TextView tvScanYourAsset, ImageView worldIcon, ImageView worldIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueContainer = blueContainer;
    this.btnSearchManually = btnSearchManually;
    this.guidelineTop5 = guidelineTop5;
    this.guidelineTop7 = guidelineTop7;
    this.homeTitle = homeTitle;
    this.internetInformation = internetInformation;
    this.internetInformationText = internetInformationText;
    this.notification = notification;
    this.offlineIcon = offlineIcon;
    this.rootCoordinator = rootCoordinator;
    this.scanAssetScanButton = scanAssetScanButton;
    this.tvScanYourAsset = tvScanYourAsset;
    this.worldIcon = worldIcon;
    this.worldIcon2 = worldIcon2;
  }

  @Nullable
  public ScanAssetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Callers rely on this to store the model for getViewModel and to refresh the views from it.
   */
  public abstract void setViewModel(@Nullable ScanAssetViewModel viewModel);

  @NonNull
  public static ActivityScanAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must set it as content or add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with root null the layout parameters
    // of the XML root are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanAssetBinding>inflateInternal(inflater, R.layout.activity_scan_asset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanAssetBinding>inflateInternal(inflater, R.layout.activity_scan_asset, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from activity_scan_asset, since the library matches
   * the view against that layout id.
   */
  public static ActivityScanAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityScanAssetBinding)bind(component, view, R.layout.activity_scan_asset);
  }
}
