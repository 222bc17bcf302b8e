/*
 * Holds typed references to the views of the load-jig layout and its two layout variables, and
 * offers the static calls that create a binding for that layout. The inflate overloads create a
 * new view tree through ViewDataBinding.inflateInternal with R.layout.activity_load_jig. The bind
 * overloads wrap a tree that is already inflated. Views are set once in the constructor, while
 * status and viewModel can be replaced later through the abstract setters, whose rebind behavior
 * the subclass decides.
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
import com.briviza.wayload.app.load.jig.LoadJigViewModel;
import com.briviza.wayload.model.local.AssetStatusEnum;

/**
 * Abstract, so the subclass supplies the setters and the work of turning variable values into view
 * state.
 */
public abstract class ActivityLoadJigBinding extends ViewDataBinding {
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

  @Bindable
  public AssetStatusEnum mStatus;

  @Bindable
  public LoadJigViewModel mViewModel;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView titleDeleted;

  @NonNull
  public final TextView titleJigs;

  @NonNull
  public final Button validateLoadButton;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; the subclass passes
   * 9, one slot per observed view-model field.
   */
  public ActivityLoadJigBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setStatus(@Nullable AssetStatusEnum Status);

  @Nullable
  public AssetStatusEnum getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable LoadJigViewModel ViewModel);

  @Nullable
  public LoadJigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadJigBinding>inflateInternal(inflater, R.layout.activity_load_jig, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadJigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadJigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned unattached, so the caller
    // must add it somewhere, such as an activity's content view.
    return ViewDataBinding.<ActivityLoadJigBinding>inflateInternal(inflater, R.layout.activity_load_jig, null, false, component);
  }

  public static ActivityLoadJigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use <code>DataBindingUtil.getDefaultComponent</code> if you must pass a valid
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoadJigBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against this layout id and returns the matching binding, and the
    // cast relies on that binding being of this type.
    return (ActivityLoadJigBinding)bind(component, view, R.layout.activity_load_jig);
  }
}
