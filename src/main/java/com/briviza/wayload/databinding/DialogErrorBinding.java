/*
 * Declares the view holder for the error dialog layout: five non-null views and the bindable
 * ErrorVM, plus static factories that inflate or bind R.layout.dialog_error. The factories that
 * take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call into ViewDataBinding. setViewModel is abstract, so applying the model to the views is left
 * to the concrete subclass.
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
import com.briviza.wayload.model.vmentities.ErrorVM;

public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button confirmButtonWithCancel;

  @NonNull
  public final TextView noRightPopupMessage;

  @NonNull
  public final TextView noRightPopupTitle;

  /**
   * Returned by getViewModel; it stays null until something assigns a model.
   */
  @Bindable
  public ErrorVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored in the
   * final field of the same name.
   */
  public DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, Button confirmButtonWithCancel,
      TextView noRightPopupMessage, TextView noRightPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmButtonWithCancel = confirmButtonWithCancel;
    this.noRightPopupMessage = noRightPopupMessage;
    this.noRightPopupTitle = noRightPopupTitle;
  }

  public abstract void setViewModel(@Nullable ErrorVM viewModel);

  @Nullable
  public ErrorVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the other overload with a null root and attachToRoot false, so the returned view
    // stands alone.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_error, because bind looks the
    // binding up by that layout id.
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
