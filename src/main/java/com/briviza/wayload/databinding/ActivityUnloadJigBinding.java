/*
 * Abstract data-binding base for the unload-jig layout: it keeps final references to nine views
 * taken from the layout, two bindable variables (a status and a view model), and static factories
 * that create or attach the binding. Each inflate overload without a component argument fills in
 * DataBindingUtil's default component and ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_unload_jig. The bind overloads do the same for an already inflated view. The
 * setters are abstract, while the getters simply return the stored fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.wayload.R;
import com.briviza.wayload.app.unload.jig.UnloadJigViewModel;
import com.briviza.wayload.model.local.AssetStatusEnum;

public abstract class ActivityUnloadJigBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView deletedJigsList;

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
  public final TextView titleDeleted;

  @NonNull
  public final TextView titleJigs;

  @NonNull
  public final Button validateLoadButton;

  /**
   * Returned as-is by getStatus; nothing in this class assigns it, so it reads null until a setter
   * implementation or other code stores a value.
   */
  @Bindable
  public AssetStatusEnum mStatus;

  @Bindable
  public UnloadJigViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields; each view argument is stored unchanged, with no null check.
   */
  public ActivityUnloadJigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deletedJigsList, RelativeLayout internetInformation,
      TextView internetInformationText, RecyclerView loadJigsList, ImageView offlineIcon,
      CoordinatorLayout rootCoordinator, TextView titleDeleted, TextView titleJigs,
      Button validateLoadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletedJigsList = deletedJigsList;
    this.internetInformation = internetInformation;
    this.internetInformationText = internetInformationText;
    this.loadJigsList = loadJigsList;
    this.offlineIcon = offlineIcon;
    this.rootCoordinator = rootCoordinator;
    this.titleDeleted = titleDeleted;
    this.titleJigs = titleJigs;
    this.validateLoadButton = validateLoadButton;
  }

  public abstract void setStatus(@Nullable AssetStatusEnum status);

  @Nullable
  public AssetStatusEnum getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable UnloadJigViewModel viewModel);

  @Nullable
  public UnloadJigViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the single-argument route to the overload at 318, so the layout is inflated with a null
   * parent and attachToRoot false, giving a detached view tree.
   */
  @NonNull
  public static ActivityUnloadJigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnloadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null only together
   * with attachToRoot false, as LayoutInflater requires.
   */
  @NonNull
  @Deprecated
  public static ActivityUnloadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnloadJigBinding>inflateInternal(inflater, R.layout.activity_unload_jig, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUnloadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnloadJigBinding>inflateInternal(inflater, R.layout.activity_unload_jig, null, false, component);
  }

  public static ActivityUnloadJigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnloadJigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework check and build the matching binding for a view inflated
    // from activity_unload_jig; the result is cast to this type.
    return (ActivityUnloadJigBinding)bind(component, view, R.layout.activity_unload_jig);
  }
}
