/*
 * Declares the base binding for the status dialog layout: cancel and confirm buttons, a title,
 * three radio buttons inside a RadioGroup, and a bindable StatusViewModel. Every inflate and bind
 * factory resolves to R.layout.dialog_status. The subclass must supply setViewModel, and that is
 * where any wiring between these views and the model would live.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.StatusViewModel;

public abstract class DialogStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button deletePopupCancelButton;

  @NonNull
  public final Button deletePopupConfirmButton;

  @NonNull
  public final TextView deletePopupTitle;

  @NonNull
  public final AppCompatRadioButton radioMaintenace;

  @NonNull
  public final AppCompatRadioButton radioQuarantine;

  @NonNull
  public final AppCompatRadioButton radioService;

  /**
   * The RadioGroup holds the three AppCompatRadioButton fields, and its checked state is read
   * through this reference.
   */
  @NonNull
  public final RadioGroup statusGroup;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns null until then.
   */
  @Bindable
  public StatusViewModel mViewModel;

  public DialogStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deletePopupCancelButton, Button deletePopupConfirmButton, TextView deletePopupTitle,
      AppCompatRadioButton radioMaintenace, AppCompatRadioButton radioQuarantine,
      AppCompatRadioButton radioService, RadioGroup statusGroup) {
    // _localFieldCount sets how many observable slots the subclass tracks. The view arguments are
    // stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.deletePopupCancelButton = deletePopupCancelButton;
    this.deletePopupConfirmButton = deletePopupConfirmButton;
    this.deletePopupTitle = deletePopupTitle;
    this.radioMaintenace = radioMaintenace;
    this.radioQuarantine = radioQuarantine;
    this.radioService = radioService;
    this.statusGroup = statusGroup;
  }

  public abstract void setViewModel(@Nullable StatusViewModel viewModel);

  @Nullable
  public StatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogStatusBinding>inflateInternal(inflater, R.layout.dialog_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogStatusBinding>inflateInternal(inflater, R.layout.dialog_status, null, false, component);
  }

  public static DialogStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes that view was inflated from dialog_status.
    return (DialogStatusBinding)bind(component, view, R.layout.dialog_status);
  }
}
