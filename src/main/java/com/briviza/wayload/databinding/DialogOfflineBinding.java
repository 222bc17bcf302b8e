/*
 * Declares the base binding for the offline dialog layout: the confirm button and two TextViews as
 * final fields, plus a bindable ScanAssetViewModel. Its static inflate and bind factories all
 * resolve to R.layout.dialog_offline. The subclass returned by those factories supplies
 * setViewModel and wires the button.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.ScanAssetViewModel;

public abstract class DialogOfflineBinding extends ViewDataBinding {
  @NonNull
  public final Button offlinePopupConfirmButton;

  @NonNull
  public final TextView offlinePopupMessage;

  @NonNull
  public final TextView offlinePopupTitle;

  /**
   * Written only by the subclass's setViewModel. It stays null until that is called, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public ScanAssetViewModel mViewModel;

  public DialogOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button offlinePopupConfirmButton, TextView offlinePopupMessage, TextView offlinePopupTitle) {
    // _localFieldCount sets how many observable slots the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.offlinePopupConfirmButton = offlinePopupConfirmButton;
    this.offlinePopupMessage = offlinePopupMessage;
    this.offlinePopupTitle = offlinePopupTitle;
  }

  public abstract void setViewModel(@Nullable ScanAssetViewModel viewModel);

  @Nullable
  public ScanAssetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, null, false, component);
  }

  public static DialogOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view was inflated from dialog_offline.
    return (DialogOfflineBinding)bind(component, view, R.layout.dialog_offline);
  }
}
