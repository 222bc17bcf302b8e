/*
 * Declares the views and bindable values of the top bar layout. The views are a back button, a
 * screen title, the toolbar and an asset status text. The six bindable values are an operation, an
 * asset, its status, a title and two Boolean PublishSubject streams for back and status taps.
 * Getters return the stored fields, and the setters are abstract. The static factories inflate or
 * bind R.layout.topbar and return the binding typed as this class.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.model.local.Asset;
import com.briviza.wayload.model.local.AssetStatusEnum;

import io.reactivex.subjects.PublishSubject;

public abstract class TopbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView screenTitle;
    @NonNull
    public final Toolbar topBar;
    @NonNull
    public final TextView tvAssetStatus;
    @Bindable
    public String mOperation;
    @Bindable
    public Asset mAsset;
    @Bindable
    public PublishSubject<Boolean> mBackClick;
    @Bindable
    public String mTitle;
    @Bindable
    public PublishSubject<Boolean> mStatusClick;
    @Bindable
    public AssetStatusEnum mStatus;

    /**
     * Every view reference is final and assigned once here from the views mapped out of the
     * layout.
     */
    public TopbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView screenTitle, Toolbar topBar, TextView tvAssetStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.screenTitle = screenTitle;
        this.topBar = topBar;
        this.tvAssetStatus = tvAssetStatus;
    }

    public abstract void setOperation(@Nullable String operation);

    @Nullable
    public String getOperation() {
        return mOperation;
    }

    public abstract void setAsset(@Nullable Asset asset);

    @Nullable
    public Asset getAsset() {
        return mAsset;
    }

    public abstract void setBackClick(@Nullable PublishSubject<Boolean> backClick);

    @Nullable
    public PublishSubject<Boolean> getBackClick() {
        return mBackClick;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setStatusClick(@Nullable PublishSubject<Boolean> statusClick);

    @Nullable
    public PublishSubject<Boolean> getStatusClick() {
        return mStatusClick;
    }

    public abstract void setStatus(@Nullable AssetStatusEnum status);

    @Nullable
    public AssetStatusEnum getStatus() {
        return mStatus;
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component-taking overloads pass straight through to inflateInternal with the topbar
        // layout id.
        return ViewDataBinding.<TopbarBinding>inflateInternal(inflater, R.layout.topbar, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopbarBinding>inflateInternal(inflater, R.layout.topbar, root, attachToRoot, component);
    }

    public static TopbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated topbar view and casts the result to this type.
        return (TopbarBinding) bind(component, view, R.layout.topbar);
    }
}
