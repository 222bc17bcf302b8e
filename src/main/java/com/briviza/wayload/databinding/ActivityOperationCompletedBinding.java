/*
 * Declares the typed view holder for the activity_operation_completed layout. Ten final fields
 * hold views from the inflated layout, and mViewModel holds the OperationCompletedViewModel whose
 * values fill them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_operation_completed, so callers get back whichever
 * subclass the data binding library builds for that layout. setViewModel is abstract so that the
 * subclass can both store the model and schedule a rebind, while getViewModel only returns the
 * field.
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
import com.briviza.wayload.app.operationcompleted.OperationCompletedViewModel;

public abstract class ActivityOperationCompletedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConsult;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageCheckCircle;

  @NonNull
  public final RelativeLayout internetInformation;

  @NonNull
  public final TextView internetInformationText;

  @NonNull
  public final TextView loadCompletedMessage;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvAssetStatus;

  /**
   * Null until setViewModel is called; getViewModel hands back this field as it is.
   */
  @Bindable
  public OperationCompletedViewModel mViewModel;

  /**
   * The caller has already looked up every view; _localFieldCount tells the base class how many
   * observable slots to track, and the subclass passes 4.
   */
  public ActivityOperationCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConsult, Guideline guidelineBottom,
      ImageView imageCheckCircle, RelativeLayout internetInformation,
      TextView internetInformationText, TextView loadCompletedMessage, ImageView offlineIcon,
      CoordinatorLayout rootCoordinator, TextView tvAssetName, TextView tvAssetStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsult = btnConsult;
    this.guidelineBottom = guidelineBottom;
    this.imageCheckCircle = imageCheckCircle;
    this.internetInformation = internetInformation;
    this.internetInformationText = internetInformationText;
    this.loadCompletedMessage = loadCompletedMessage;
    this.offlineIcon = offlineIcon;
    this.rootCoordinator = rootCoordinator;
    this.tvAssetName = tvAssetName;
    this.tvAssetStatus = tvAssetStatus;
  }

  @Nullable
  public OperationCompletedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Callers rely on this to store the model for getViewModel and to refresh the views; storing the
   * field alone would leave old values on screen.
   */
  public abstract void setViewModel(
      @Nullable OperationCompletedViewModel viewModel);

  @NonNull
  public static ActivityOperationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must pass getRoot to setContentView or add it
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOperationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with root null the layout parameters
    // from the XML root are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOperationCompletedBinding>inflateInternal(inflater, R.layout.activity_operation_completed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOperationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOperationCompletedBinding>inflateInternal(inflater, R.layout.activity_operation_completed, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from activity_operation_completed, since the library
   * matches the view against that layout id.
   */
  public static ActivityOperationCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperationCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityOperationCompletedBinding)bind(component, view, R.layout.activity_operation_completed);
  }
}
