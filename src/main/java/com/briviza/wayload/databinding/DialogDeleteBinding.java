/*
 * Abstract binding for the dialog_delete layout. It holds the title, the message text, the cancel
 * and confirm buttons, and a bindable DeleteViewModel. The overloads without a component fall back
 * to DataBindingUtil's default component and forward to the versions that pass
 * R.layout.dialog_delete to the base class. A concrete subclass provides setViewModel to push a
 * new model into the views.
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
import com.briviza.wayload.model.vmentities.DeleteViewModel;

public abstract class DialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final Button deletePopupCancelButton;

  @NonNull
  public final Button deletePopupConfirmButton;

  @NonNull
  public final TextView deletePopupText;

  @NonNull
  public final TextView deletePopupTitle;

  /**
   * Read through getViewModel. The subclass's setViewModel writes it.
   */
  @Bindable
  public DeleteViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass, and _localFieldCount sizes the base class's
   * observer slots.
   */
  public DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deletePopupCancelButton, Button deletePopupConfirmButton, TextView deletePopupText,
      TextView deletePopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletePopupCancelButton = deletePopupCancelButton;
    this.deletePopupConfirmButton = deletePopupConfirmButton;
    this.deletePopupText = deletePopupText;
    this.deletePopupTitle = deletePopupTitle;
  }

  public static DialogDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DeleteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DeleteViewModel viewModel);

  @Deprecated
  public static DialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class chooses the binding by the dialog_delete layout id, and the cast relies on
    // the view coming from that layout.
    return (DialogDeleteBinding)bind(component, view, R.layout.dialog_delete);
  }

  @Deprecated
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root or only takes its layout
    // parameters.
    return (DialogDeleteBinding)inflateInternal(inflater, R.layout.dialog_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot mean the returned root is detached until the caller adds
    // it to a container.
    return (DialogDeleteBinding)inflateInternal(inflater, R.layout.dialog_delete, null, false, component);
  }
}
