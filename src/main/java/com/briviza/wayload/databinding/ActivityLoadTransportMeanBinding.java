/*
 * Ties the activity_load_transport_mean layout to typed references for its views and to two
 * bindable variables, an asset status and a view model. An instance comes from inflate, which
 * builds the view tree from the layout, or from bind, which wraps a view that already exists. Both
 * paths go through ViewDataBinding, which hands the found views to the constructor. A concrete
 * subclass implements setStatus and setViewModel. The getters simply return mStatus and
 * mViewModel, so they stay null until those setters store a value.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.wayload.R;
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel;
import com.briviza.wayload.model.local.AssetStatusEnum;

public abstract class ActivityLoadTransportMeanBinding extends ViewDataBinding {
  /**
   * Read by getStatus. This class has no code that assigns it, so it holds whatever the subclass's
   * setStatus last stored, and null before that.
   */
  @Bindable
  public AssetStatusEnum mStatus;

  /**
   * Read by getViewModel. It is filled only through the subclass's setViewModel, and is null until
   * then.
   */
  @Bindable
  public LoadTransportMeanViewModel mViewModel;

  @NonNull
  public final View bottomContainer;

  @NonNull
  public final Button btnSearchManually;

  @NonNull
  public final RecyclerView deletedJigsList;

  @NonNull
  public final Guideline guidelineTop8;

  @NonNull
  public final RelativeLayout internetInformation;

  @NonNull
  public final TextView internetInformationText;

  @NonNull
  public final RecyclerView loadJigsList;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final LinearLayout scanAssetScanButton;

  @NonNull
  public final TextView titleDeleted;

  @NonNull
  public final TextView titleJigs;

  @NonNull
  public final Button validateLoadButton;

  /**
   * Takes views already located in the inflated tree and keeps each in a final field.
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding.
   */
  public ActivityLoadTransportMeanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomContainer, Button btnSearchManually,
      RecyclerView deletedJigsList, Guideline guidelineTop8, RelativeLayout internetInformation,
      TextView internetInformationText, RecyclerView loadJigsList, ImageView offlineIcon,
      CoordinatorLayout rootCoordinator, LinearLayout scanAssetScanButton, TextView titleDeleted,
      TextView titleJigs, Button validateLoadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnSearchManually = btnSearchManually;
    this.deletedJigsList = deletedJigsList;
    this.guidelineTop8 = guidelineTop8;
    this.internetInformation = internetInformation;
    this.internetInformationText = internetInformationText;
    this.loadJigsList = loadJigsList;
    this.offlineIcon = offlineIcon;
    this.rootCoordinator = rootCoordinator;
    this.scanAssetScanButton = scanAssetScanButton;
    this.titleDeleted = titleDeleted;
    this.titleJigs = titleJigs;
    this.validateLoadButton = validateLoadButton;
  }

  /**
   * Implemented by the subclass, which is expected to store the value in mStatus for getStatus to
   * return.
   */
  public abstract void setStatus(@Nullable AssetStatusEnum status);

  @Nullable
  public AssetStatusEnum getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable LoadTransportMeanViewModel viewModel);

  @Nullable
  public LoadTransportMeanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil, so callers don't need to pass one.
   */
  @NonNull
  public static ActivityLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root as a
    // child. Otherwise root at most supplies layout parameters.
    return ViewDataBinding.<ActivityLoadTransportMeanBinding>inflateInternal(inflater, R.layout.activity_load_transport_mean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned view detached. The caller must add
    // it to a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityLoadTransportMeanBinding>inflateInternal(inflater, R.layout.activity_load_transport_mean, null, false, component);
  }

  public static ActivityLoadTransportMeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadTransportMeanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout resource.
    return (ActivityLoadTransportMeanBinding)bind(component, view, R.layout.activity_load_transport_mean);
  }
}
