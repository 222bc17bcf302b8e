/*
 * Declares the view holder for the new-section dialog layout: seven non-null views, including a
 * type spinner and an auto-complete search field, plus the bindable LoadJigViewModel. Static
 * inflate and bind methods create or attach the binding for R.layout.dialog_new_section. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call into ViewDataBinding. setViewModel is abstract, so pushing model values into
 * the views is left to a concrete subclass.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.load.jig.LoadJigViewModel;

public abstract class DialogNewSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupMsnTitle;

  @NonNull
  public final Button popupNewSectionCancelButton;

  @NonNull
  public final Button popupNewSectionConfirmButton;

  @NonNull
  public final TextView popupNewSectionTitle;

  @NonNull
  public final Spinner popupNewSectionTypeSpinner;

  @NonNull
  public final TextView popupTypeTitle;

  @NonNull
  public final AppCompatAutoCompleteTextView searchMsn;

  /**
   * Returned by getViewModel; it stays null until a model is assigned.
   */
  @Bindable
  public LoadJigViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and each view argument is kept in the
   * final field of the same name.
   */
  public DialogNewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupMsnTitle, Button popupNewSectionCancelButton, Button popupNewSectionConfirmButton,
      TextView popupNewSectionTitle, Spinner popupNewSectionTypeSpinner, TextView popupTypeTitle,
      AppCompatAutoCompleteTextView searchMsn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupMsnTitle = popupMsnTitle;
    this.popupNewSectionCancelButton = popupNewSectionCancelButton;
    this.popupNewSectionConfirmButton = popupNewSectionConfirmButton;
    this.popupNewSectionTitle = popupNewSectionTitle;
    this.popupNewSectionTypeSpinner = popupNewSectionTypeSpinner;
    this.popupTypeTitle = popupTypeTitle;
    this.searchMsn = searchMsn;
  }

  /**
   * Abstract, so this class itself never writes model values into the views.
   */
  public abstract void setViewModel(@Nullable LoadJigViewModel viewModel);

  @Nullable
  public LoadJigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated dialog view has no parent and uses its
    // own layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_section, null, false, component);
  }

  @Deprecated
  public static DialogNewSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_new_section, because bind looks
    // the binding up by that layout id.
    return (DialogNewSectionBinding)bind(component, view, R.layout.dialog_new_section);
  }
}
