/*
 * Declares the views and bindable values of the certificate notification layout. The views are a
 * loading spinner for code and info, a download spinner, an action text, a colored band image, and
 * the message and title texts. The bindable values are two loading Booleans and a notification
 * view model. Getters return the stored fields, and the setters are abstract. The static factories
 * inflate or bind R.layout.m2m_certificate_notification through ViewDataBinding and return the
 * binding typed as this class.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.vmentities.M2MNotificationViewModel;

public abstract class M2mCertificateNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar codeAndFocalPointLoading;
    @NonNull
    public final ProgressBar downloading;
    @NonNull
    public final TextView notificationAction;
    @NonNull
    public final ImageView notificationBand;
    @NonNull
    public final TextView notificationMessage;
    @NonNull
    public final TextView notificationTitle;
    /**
     * Both flags are nullable Boolean objects, so null is a possible value besides true and false.
     */
    @Bindable
    public Boolean mIsCodeAndInfoLoading;
    @Bindable
    public Boolean mInProgress;
    @Bindable
    public M2MNotificationViewModel mViewModel;

    /**
     * The message parameter is stored in notificationMessage. Every view reference is final and
     * assigned once here.
     */
    public M2mCertificateNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar codeAndFocalPointLoading, ProgressBar downloading, TextView notificationAction,
            ImageView notificationBand, TextView message, TextView notificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeAndFocalPointLoading = codeAndFocalPointLoading;
        this.downloading = downloading;
        this.notificationAction = notificationAction;
        this.notificationBand = notificationBand;
        this.notificationMessage = message;
        this.notificationTitle = notificationTitle;
    }

    public abstract void setIsCodeAndInfoLoading(@Nullable Boolean isCodeAndInfoLoading);

    @Nullable
    public Boolean getIsCodeAndInfoLoading() {
        return mIsCodeAndInfoLoading;
    }

    public abstract void setInProgress(@Nullable Boolean inProgress);

    @Nullable
    public Boolean getInProgress() {
        return mInProgress;
    }

    public abstract void setViewModel(@Nullable M2MNotificationViewModel viewModel);

    @Nullable
    public M2MNotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static M2mCertificateNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static M2mCertificateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static M2mCertificateNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<M2mCertificateNotificationBinding>inflateInternal(inflater, R.layout.m2m_certificate_notification, null, false, component);
    }

    @Deprecated
    @NonNull
    public static M2mCertificateNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<M2mCertificateNotificationBinding>inflateInternal(inflater, R.layout.m2m_certificate_notification, root, attachToRoot, component);
    }

    public static M2mCertificateNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static M2mCertificateNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (M2mCertificateNotificationBinding) bind(component, view, R.layout.m2m_certificate_notification);
    }
}
