/*
 * Declares the view fields and bound variables for the transport-mean unload layout, along with
 * static ways to create the binding. Subclasses supply the setters for status and view model.
 * Every inflate overload ends in inflateInternal with R.layout.activity_unload_transport_mean, and
 * the bind overloads attach to an existing view of that layout.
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
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanViewModel;
import com.briviza.wayload.model.local.AssetStatusEnum;

public abstract class ActivityUnloadTransportMeanBinding extends ViewDataBinding {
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
  public final Button validateUnloadButton;

  /**
   * These bindable holders are returned by getStatus and getViewModel, and they are set by
   * subclass implementations of the abstract setters.
   */
  @Bindable
  public AssetStatusEnum mStatus;

  @Bindable
  public UnloadTransportMeanViewModel mViewModel;

  /**
   * Receives the views already located in the layout, plus the count of observable slots, which
   * goes to ViewDataBinding; each view is then stored in its own final field.
   */
  public ActivityUnloadTransportMeanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomContainer, Button btnSearchManually,
      RecyclerView deletedJigsList, Guideline guidelineTop8, RelativeLayout internetInformation,
      TextView internetInformationText, RecyclerView loadJigsList, ImageView offlineIcon,
      CoordinatorLayout rootCoordinator, LinearLayout scanAssetScanButton, TextView titleDeleted,
      TextView titleJigs, Button validateUnloadButton) {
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
    this.validateUnloadButton = validateUnloadButton;
  }

  public abstract void setStatus(@Nullable AssetStatusEnum Status);

  @Nullable
  public AssetStatusEnum getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable UnloadTransportMeanViewModel viewModel);

  @Nullable
  public UnloadTransportMeanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload then inflates the layout
    // under the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, because the two-argument overload passes
    // null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnloadTransportMeanBinding>inflateInternal(inflater, R.layout.activity_unload_transport_mean, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUnloadTransportMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnloadTransportMeanBinding>inflateInternal(inflater, R.layout.activity_unload_transport_mean, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component; the two-argument
   * overload casts the base class result to this type.
   */
  public static ActivityUnloadTransportMeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnloadTransportMeanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUnloadTransportMeanBinding)bind(component, view, R.layout.activity_unload_transport_mean);
  }
}
