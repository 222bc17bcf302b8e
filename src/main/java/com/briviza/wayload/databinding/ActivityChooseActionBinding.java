/*
 * Declares the view-binding contract for the activity_choose_action layout: one final field per
 * view the code needs, five bindable variables, and factory methods that create an instance. Each
 * factory that takes no component passes DataBindingUtil.getDefaultComponent() to its overload
 * that does. Those overloads hand the layout id to ViewDataBinding, which inflates or binds the
 * views and returns the concrete binding cast to this type. Subclasses supply the variable
 * setters, and the getters here return whatever those setters last stored.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.chooseaction.ChooseActionViewModel;
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanViewModel;
import com.briviza.wayload.model.local.AssetStatusEnum;
import com.briviza.wayload.model.local.AssetTypeEnum;

import io.reactivex.subjects.PublishSubject;

public abstract class ActivityChooseActionBinding extends ViewDataBinding {

    @NonNull
    public final Button backButton;

    @NonNull
    public final LinearLayout btnLoad;

    @NonNull
    public final LinearLayout btnUnload;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineBottom2;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView imageAssetCategory;

    @NonNull
    public final RelativeLayout internetInformation;

    @NonNull
    public final TextView internetInformationText;

    @NonNull
    public final ImageView offlineIcon;

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final LinearLayout seeContent;

    @NonNull
    public final TextView tvAssetCategory;

    @NonNull
    public final TextView tvAssetName;

    @NonNull
    public final TextView tvAssetStatus;

    /**
     * Bindable variables start as null. The setters in the subclass store them, and the getters
     * below return them unchanged.
     */
    @Bindable
    public AssetStatusEnum mStatus;

    @Bindable
    public LoadTransportMeanViewModel mStatuschange;

    @Bindable
    public AssetTypeEnum mType;

    @Bindable
    public PublishSubject<Boolean> mStatusClick;

    @Bindable
    public ChooseActionViewModel mViewModel;

    /**
     * The first three arguments go to ViewDataBinding: _localFieldCount is the number of
     * observable fields the subclass tracks. A subclass must pass the views in exactly this
     * parameter order, or the fields will point at the wrong views.
     */
    public ActivityChooseActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButton, LinearLayout btnLoad, LinearLayout btnUnload, CardView cardView,
        Guideline guidelineBottom, Guideline guidelineBottom2, ConstraintLayout header,
        ImageView imageAssetCategory, RelativeLayout internetInformation,
        TextView internetInformationText, ImageView offlineIcon, CoordinatorLayout rootCoordinator,
        LinearLayout seeContent, TextView tvAssetCategory, TextView tvAssetName,
        TextView tvAssetStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.btnLoad = btnLoad;
        this.btnUnload = btnUnload;
        this.cardView = cardView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineBottom2 = guidelineBottom2;
        this.header = header;
        this.imageAssetCategory = imageAssetCategory;
        this.internetInformation = internetInformation;
        this.internetInformationText = internetInformationText;
        this.offlineIcon = offlineIcon;
        this.rootCoordinator = rootCoordinator;
        this.seeContent = seeContent;
        this.tvAssetCategory = tvAssetCategory;
        this.tvAssetName = tvAssetName;
        this.tvAssetStatus = tvAssetStatus;
    }

    /**
     * Each abstract setter decides in the subclass whether storing a value also schedules a rebind
     * of the views.
     */
    public abstract void setStatus(@Nullable AssetStatusEnum Status);

    @Nullable
    public AssetStatusEnum getStatus() {
        return mStatus;
    }

    public abstract void setStatuschange(@Nullable LoadTransportMeanViewModel Statuschange);

    @Nullable
    public LoadTransportMeanViewModel getStatuschange() {
        return mStatuschange;
    }

    public abstract void setType(@Nullable AssetTypeEnum Type);

    @Nullable
    public AssetTypeEnum getType() {
        return mType;
    }

    public abstract void setStatusClick(@Nullable PublishSubject<Boolean> StatusClick);

    @Nullable
    public PublishSubject<Boolean> getStatusClick() {
        return mStatusClick;
    }

    public abstract void setViewModel(@Nullable ChooseActionViewModel ViewModel);

    @Nullable
    public ChooseActionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates activity_choose_action under root. If attachToRoot is true, the new hierarchy is
     * added to root.
     */
    @NonNull
    public static ActivityChooseActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChooseActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseActionBinding>inflateInternal(inflater, R.layout.activity_choose_action, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    public static ActivityChooseActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChooseActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseActionBinding>inflateInternal(inflater, R.layout.activity_choose_action, null, false, component);
    }

    /**
     * Binds to a view tree that was already inflated from activity_choose_action, rather than
     * inflating a new one.
     */
    public static ActivityChooseActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view really comes from activity_choose_action, because the
        // layout id picks which binding class is built.
        return (ActivityChooseActionBinding)bind(component, view, R.layout.activity_choose_action);
    }
}
