/*
 * Declares the views of the validate dialog layout and the ValidateViewModel slot, and offers
 * static inflate and bind entry points that resolve to an implementation of this abstract type.
 * The plain overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal or bind with R.layout.dialog_validate. setViewModel is left to the subclass so
 * it can mark its dirty flags and request a rebind.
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
import com.briviza.wayload.model.vmentities.ValidateViewModel;

public abstract class DialogValidateBinding extends ViewDataBinding {
    @NonNull
    public final Button deletePopupCancelButton;
    @NonNull
    public final Button deletePopupConfirmButton;
    @NonNull
    public final TextView validateLoadPopupFirstText;
    @NonNull
    public final TextView validateLoadPopupList;
    @NonNull
    public final TextView validateLoadPopupSecondText;
    @NonNull
    public final TextView validateLoadPopupTitle;
    @Bindable
    public ValidateViewModel mViewModel;
    /**
     * _localFieldCount tells the parent how many observable fields the subclass may register; the
     * view arguments are stored as given, already located by the subclass.
     */
    public DialogValidateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button deletePopupCancelButton, Button deletePopupConfirmButton,
            TextView validateLoadPopupFirstText, TextView validateLoadPopupList,
            TextView validateLoadPopupSecondText, TextView validateLoadPopupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deletePopupCancelButton = deletePopupCancelButton;
        this.deletePopupConfirmButton = deletePopupConfirmButton;
        this.validateLoadPopupFirstText = validateLoadPopupFirstText;
        this.validateLoadPopupList = validateLoadPopupList;
        this.validateLoadPopupSecondText = validateLoadPopupSecondText;
        this.validateLoadPopupTitle = validateLoadPopupTitle;
    }

    @Nullable
    public ValidateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ValidateViewModel viewModel);

    @NonNull
    public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogValidateBinding>inflateInternal(inflater, R.layout.dialog_validate, root, attachToRoot, component);
    }

    @NonNull
    public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated unattached, with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogValidateBinding>inflateInternal(inflater, R.layout.dialog_validate, null, false, component);
    }

    public static DialogValidateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogValidateBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against the dialog_validate layout id and casts the result
        // to this type.
        return (DialogValidateBinding)bind(component, view, R.layout.dialog_validate);
    }
}
