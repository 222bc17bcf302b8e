/*
 * Declares the binding for the activity_m2m layout. It holds final references to the layout's text
 * views, guideline, info panel and toolbar, the nested status card binding, and the bindable
 * M2MViewModel. The static inflate overloads inflate R.layout.activity_m2m through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones that
 * take an explicit component. The concrete subclass supplies setViewModel, which stores
 * mViewModel, marks it dirty and requests a rebind.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.machine2machine.M2MViewModel;

public abstract class ActivityM2mBinding extends ViewDataBinding {
  @NonNull
  public final TextView company;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNameMail;

  @NonNull
  public final TextView contactNameMailTitle;

  @NonNull
  public final TextView contactNameTitle;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contactPhoneTitle;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView hardwarePhoneNumber;

  @NonNull
  public final TextView hardwarePhoneNumberTitle;

  @NonNull
  public final TextView imei;

  @NonNull
  public final TextView imeiTitle;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final Toolbar m2mToolbar;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView modelTitle;

  /**
   * This is a nested binding, not a view, so the status card's own views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final M2mCardStatusBinding statusCard;

  /**
   * Only getViewModel and the subclass's executeBindings read this field, and only the subclass's
   * setViewModel writes it. It is null until a view model is set.
   */
  @Bindable
  public M2MViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * subclass passes 4. Each view argument is stored unchanged into the field of the same name.
   */
  public ActivityM2mBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView company, TextView companyTitle, TextView contactName, TextView contactNameMail,
      TextView contactNameMailTitle, TextView contactNameTitle, TextView contactPhone,
      TextView contactPhoneTitle, Guideline guidelineCenter, TextView hardwarePhoneNumber,
      TextView hardwarePhoneNumberTitle, TextView imei, TextView imeiTitle,
      ConstraintLayout infoPanel, Toolbar m2mToolbar, TextView model, TextView modelTitle,
      M2mCardStatusBinding statusCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.companyTitle = companyTitle;
    this.contactName = contactName;
    this.contactNameMail = contactNameMail;
    this.contactNameMailTitle = contactNameMailTitle;
    this.contactNameTitle = contactNameTitle;
    this.contactPhone = contactPhone;
    this.contactPhoneTitle = contactPhoneTitle;
    this.guidelineCenter = guidelineCenter;
    this.hardwarePhoneNumber = hardwarePhoneNumber;
    this.hardwarePhoneNumberTitle = hardwarePhoneNumberTitle;
    this.imei = imei;
    this.imeiTitle = imeiTitle;
    this.infoPanel = infoPanel;
    this.m2mToolbar = m2mToolbar;
    this.model = model;
    this.modelTitle = modelTitle;
    this.statusCard = statusCard;
  }

  /**
   * A null view model is accepted. In the subclass it makes every text field show "-" and passes
   * false to the info panel visibility adapter.
   */
  public abstract void setViewModel(@Nullable M2MViewModel viewModel);

  @Nullable
  public M2MViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static ActivityM2mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityM2mBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityM2mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityM2mBinding>inflateInternal(inflater, R.layout.activity_m2m, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityM2mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and root must then be
    // non-null for LayoutInflater to accept it.
    return ViewDataBinding.<ActivityM2mBinding>inflateInternal(inflater, R.layout.activity_m2m, root, attachToRoot, component);
  }

  public static ActivityM2mBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityM2mBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityM2mBinding)bind(component, view, R.layout.activity_m2m);
  }
}
