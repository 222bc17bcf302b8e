/*
 * Abstract binding for the custom_dialog layout. It exposes the close button and the info text and
 * holds a bindable ScanAssetActivity. The overloads that take no component use DataBindingUtil's
 * default component and delegate to the versions that pass R.layout.custom_dialog to the base
 * class. A concrete subclass must supply setActivity.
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
import com.briviza.wayload.app.scanasset.ScanAssetActivity;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button customPopupCloseAppButton;

  @NonNull
  public final TextView infoTextCustomDialog;

  /**
   * Read through getActivity and written by the subclass's setActivity.
   */
  @Bindable
  public ScanAssetActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track.
   */
  public CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button customPopupCloseAppButton, TextView infoTextCustomDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPopupCloseAppButton = customPopupCloseAppButton;
    this.infoTextCustomDialog = infoTextCustomDialog;
  }

  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ScanAssetActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable ScanAssetActivity activity);

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by the custom_dialog layout id, and the cast assumes the
    // view was inflated from that layout.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return (CustomDialogBinding)inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached anywhere, so
    // the caller must add it to a container.
    return (CustomDialogBinding)inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }
}
