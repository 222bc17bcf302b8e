/*
 * Abstract binding for the dialog_abandon layout. It holds the title, the message text, the cancel
 * and confirm buttons, and a bindable AbandonViewModel. The overloads without a component use
 * DataBindingUtil's default component and forward to the ones that pass R.layout.dialog_abandon to
 * the base class. A concrete subclass provides setViewModel, which decides how a new model reaches
 * the views.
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
import com.briviza.wayload.model.vmentities.AbandonViewModel;

public abstract class DialogAbandonBinding extends ViewDataBinding {
  @NonNull
  public final Button abandonPopupCancelButton;

  @NonNull
  public final Button abandonPopupConfirmButton;

  @NonNull
  public final TextView abandonPopupText;

  @NonNull
  public final TextView abandonPopupTitle;

  /**
   * Read through getViewModel. The subclass's setViewModel writes it and schedules the rebind.
   */
  @Bindable
  public AbandonViewModel mViewModel;

  /**
   * The four views arrive already located and cast by the subclass. The base only stores them in
   * these final fields.
   */
  public DialogAbandonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button abandonPopupCancelButton, Button abandonPopupConfirmButton, TextView abandonPopupText,
      TextView abandonPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abandonPopupCancelButton = abandonPopupCancelButton;
    this.abandonPopupConfirmButton = abandonPopupConfirmButton;
    this.abandonPopupText = abandonPopupText;
    this.abandonPopupTitle = abandonPopupTitle;
  }

  public static DialogAbandonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AbandonViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AbandonViewModel viewModel);

  @Deprecated
  public static DialogAbandonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_abandon, since that id selects the
    // binding.
    return (DialogAbandonBinding)bind(component, view, R.layout.dialog_abandon);
  }

  @Deprecated
  @NonNull
  public static DialogAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or only uses it for layout
    // parameters.
    return (DialogAbandonBinding)inflateInternal(inflater, R.layout.dialog_abandon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAbandonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (DialogAbandonBinding)inflateInternal(inflater, R.layout.dialog_abandon, null, false, component);
  }
}
