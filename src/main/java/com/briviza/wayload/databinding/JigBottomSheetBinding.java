/*
 * Declares the views of the jig_bottom_sheet layout: a back ImageButton, three title TextViews, a
 * next Button and two AppCompatAutoCompleteTextView search fields. It also holds a
 * SelectJigViewModel variable and provides static inflate and bind factories that return the
 * concrete binding for that layout. The subclass implements setViewModel and applies the model to
 * the views.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.searchmanually.jig.SelectJigViewModel;

abstract public class JigBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton categoryBackButton;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final TextView familyTitle;

    @NonNull
    public final TextView nameTitle;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final AppCompatAutoCompleteTextView searchFamily;

    @NonNull
    public final AppCompatAutoCompleteTextView searchName;

    /**
     * getViewModel returns this field as stored; nothing in this class writes it.
     */
    @Bindable
    public SelectJigViewModel mViewModel;

    public JigBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton categoryBackButton
        , TextView categoryTitle
        , TextView familyTitle
        , TextView nameTitle
        , Button nextButton
        , AppCompatAutoCompleteTextView searchFamily
        , AppCompatAutoCompleteTextView searchName
    ) {
        // Each view is stored exactly as passed, so the order of the arguments must match the
        // order of the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryBackButton = categoryBackButton;
        this.categoryTitle = categoryTitle;
        this.familyTitle = familyTitle;
        this.nameTitle = nameTitle;
        this.nextButton = nextButton;
        this.searchFamily = searchFamily;
        this.searchName = searchName;
    }

    /**
     * Abstract; the model reaches the views only through the subclass's rebinding.
     */
    public abstract void setViewModel(@Nullable SelectJigViewModel viewModel);

    @Nullable
    public SelectJigViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static JigBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JigBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates R.layout.jig_bottom_sheet into root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<JigBottomSheetBinding>inflateInternal(inflater, R.layout.jig_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JigBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JigBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Without a parent, the returned root is unattached and the caller must add it.
        return ViewDataBinding.<JigBottomSheetBinding>inflateInternal(inflater, R.layout.jig_bottom_sheet, null, false, bindingComponent);
    }

    @NonNull
    public static JigBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JigBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of an inflated jig_bottom_sheet layout.
        return (JigBottomSheetBinding)bind(bindingComponent, view, R.layout.jig_bottom_sheet);
    }
}
