/*
 * Holds the views of the certificate status card layout and its certificateStatus variable, and
 * gives static helpers to inflate or bind that layout. The base class finds the views, and the
 * constructor stores them in final fields. A subclass provides setCertificateStatus. The inflate
 * overloads without a component pass DataBindingUtil's default component on, and all of them go
 * through inflateInternal with R.layout.m2m_card_status.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.CertificateStatusViewModel;

public abstract class M2mCardStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expirationDateMessage;

  @NonNull
  public final TextView expirationDateTitle;

  @NonNull
  public final ImageView expirationImage;

  @NonNull
  public final ImageView expirationImageDanger;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView statusSubInfo;

  @NonNull
  public final TextView statusTitle;

  /**
   * Holds the bound variable; getCertificateStatus returns it, and the subclass's setter is what
   * writes it.
   */
  @Bindable
  public CertificateStatusViewModel mCertificateStatus;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views come in the
   * order the subclass passes them.
   */
  public M2mCardStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expirationDate, TextView expirationDateMessage, TextView expirationDateTitle,
      ImageView expirationImage, ImageView expirationImageDanger, Guideline guideline,
      ImageView statusImg, TextView statusInfo, TextView statusSubInfo, TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expirationDate = expirationDate;
    this.expirationDateMessage = expirationDateMessage;
    this.expirationDateTitle = expirationDateTitle;
    this.expirationImage = expirationImage;
    this.expirationImageDanger = expirationImageDanger;
    this.guideline = guideline;
    this.statusImg = statusImg;
    this.statusInfo = statusInfo;
    this.statusSubInfo = statusSubInfo;
    this.statusTitle = statusTitle;
  }

  /**
   * Implemented by the subclass, which stores the value and asks for a rebind.
   */
  public abstract void setCertificateStatus(@Nullable CertificateStatusViewModel certificateStatus);

  @Nullable
  public CertificateStatusViewModel getCertificateStatus() {
    return mCertificateStatus;
  }

  @NonNull
  public static M2mCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent and attach flag go unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static M2mCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static M2mCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and no attach, the card's root is returned with no parent.
    return ((M2mCardStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m2m_card_status, null, false, _bindingComponent));
  }

  @Deprecated
  @NonNull
  public static M2mCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ((M2mCardStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m2m_card_status, root, attachToRoot, _bindingComponent));
  }

  public static M2mCardStatusBinding bind(@NonNull View view) {
    // Uses the default component to get a binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static M2mCardStatusBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (M2mCardStatusBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.m2m_card_status);
  }
}
