/*
 * Declares the typed view references and the viewModel variable for the transport-mean bottom
 * sheet layout, plus factory methods that inflate that layout or bind an existing view. The short
 * inflate and bind overloads pass the default binding component to the deprecated overloads, which
 * call ViewDataBinding with the fixed layout resource. The concrete subclass supplies setViewModel
 * and the view updates.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.searchmanually.transportmean.SelectTransportMeanViewModel;

public abstract class TransportMeanBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton categoryBackButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView transportMeanSearchList;

  /**
   * Written by the concrete setViewModel; getViewModel only reads it and returns null until a
   * model is set.
   */
  @Bindable
  public SelectTransportMeanViewModel mViewModel;

  public TransportMeanBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton categoryBackButton, TextView categoryTitle,
      RecyclerView transportMeanSearchList) {
    // _localFieldCount tells the base class how many observable fields this binding can register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBackButton = categoryBackButton;
    this.categoryTitle = categoryTitle;
    this.transportMeanSearchList = transportMeanSearchList;
  }

  public abstract void setViewModel(@Nullable SelectTransportMeanViewModel viewModel);

  @Nullable
  public SelectTransportMeanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TransportMeanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransportMeanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransportMeanBottomSheetBinding>inflateInternal(inflater, R.layout.transport_mean_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TransportMeanBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransportMeanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TransportMeanBottomSheetBinding>inflateInternal(inflater, R.layout.transport_mean_bottom_sheet, null, false, component);
  }

  public static TransportMeanBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransportMeanBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from transport_mean_bottom_sheet; the base bind looks the
    // binding up by that layout id and the result is cast to this type.
    return (TransportMeanBottomSheetBinding)bind(component, view, R.layout.transport_mean_bottom_sheet);
  }
}
