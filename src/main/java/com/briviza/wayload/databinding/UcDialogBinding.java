/*
 * Holds typed references to the two buttons and two text views of the uc_dialog layout and offers
 * static ways to inflate that layout or bind a view already inflated from it. The layout has no
 * variables, so the class has no setters. The shorter overloads supply the default binding
 * component and delegate to the deprecated ones, which call ViewDataBinding with
 * R.layout.uc_dialog.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;

public abstract class UcDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button ucCancelButton;

  @NonNull
  public final Button ucConfirmButton;

  @NonNull
  public final TextView validateLoadPopupText;

  @NonNull
  public final TextView validateLoadPopupTitle;

  /**
   * The fields are final and set once here; the concrete subclass passes in the views it found in
   * the layout.
   */
  public UcDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ucCancelButton, Button ucConfirmButton, TextView validateLoadPopupText,
      TextView validateLoadPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ucCancelButton = ucCancelButton;
    this.ucConfirmButton = ucConfirmButton;
    this.validateLoadPopupText = validateLoadPopupText;
    this.validateLoadPopupTitle = validateLoadPopupTitle;
  }

  @NonNull
  public static UcDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UcDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UcDialogBinding>inflateInternal(inflater, R.layout.uc_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UcDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<UcDialogBinding>inflateInternal(inflater, R.layout.uc_dialog, null, false, component);
  }

  public static UcDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UcDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the uc_dialog layout id, and the result is cast to
    // this type.
    return (UcDialogBinding)bind(component, view, R.layout.uc_dialog);
  }
}
