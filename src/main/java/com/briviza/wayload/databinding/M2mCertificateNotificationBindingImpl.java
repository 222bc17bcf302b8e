/*
 * Implements the notification binding. Three setters store a loading flag, an in-progress flag and
 * the view model, each raising its own dirty bit, and executeBindings writes only the views whose
 * inputs changed. Bits 0x1, 0x2 and 0x4 belong to the three variables and 0x8 means a full rebind,
 * so each group of views is guarded by the mask of the inputs it reads. A click on the action text
 * goes through one callback object to _internalCallbackOnClick, which pushes true into the view
 * model's action subject.
 */
package com.briviza.wayload.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briviza.wayload.generated.callback.OnClickListener;
import com.briviza.wayload.model.vmentities.M2MNotificationState;
import com.briviza.wayload.model.vmentities.M2MNotificationViewModel;
import com.briviza.wayload.utils.BindingAdaptersKt;

import io.reactivex.subjects.PublishSubject;

public class M2mCertificateNotificationBindingImpl extends M2mCertificateNotificationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist, so the seven binding slots hold just the root and the six bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The one click listener; it calls back into this binding with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback4;

    public M2mCertificateNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    public M2mCertificateNotificationBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.codeAndFocalPointLoading.setTag(null);
        this.downloading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationAction.setTag(null);
        this.notificationBand.setTag(null);
        this.notificationMessage.setTag(null);
        this.notificationTitle.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It is also the only bit that attaches the click listener, so
                // the listener is set in the pass that follows this call.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set until the constructor's invalidateAll replaces
            // it with 0x8, so work is reported pending until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 5 and 14 map to the loading flag, the in-progress flag and the view model; any
        // other id returns false.
        if (6 == variableId) {
            setIsCodeAndInfoLoading((Boolean) variable);
        }
        else if (5 == variableId) {
            setInProgress((Boolean) variable);
        }
        else if (14 == variableId) {
            setViewModel((M2MNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCodeAndInfoLoading(@Nullable Boolean IsCodeAndInfoLoading) {
        this.mIsCodeAndInfoLoading = IsCodeAndInfoLoading;
        synchronized(this) {
            // Each setter ORs in its own bit, so several changes made before the next pass are
            // handled by one executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setInProgress(@Nullable Boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable M2MNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits that a setter sets during the
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isCodeAndInfoLoading = mIsCodeAndInfoLoading;
        Boolean inProgress = mInProgress;
        M2MNotificationViewModel viewModel = mViewModel;
        boolean messageVisible = false;
        boolean actionVisible = false;
        String viewModelMessage = null;
        String viewModelTitle = null;
        M2MNotificationState viewModelState = null;
        String viewModelActionButton = null;

        // Mask 0x9 means the loading flag changed or a full rebind is due. safeUnbox turns null
        // into false, so a null loading flag leaves the message visible.
        if ((dirtyFlags & 0x9L) != 0) {
                // read !isCodeAndInfoLoading
                messageVisible = !ViewDataBinding.safeUnbox(isCodeAndInfoLoading);
        }
        // Mask 0xe covers the inputs of the action's visibility. The action shows only when the
        // model has an action subject and the work is not in progress: with an action present, a
        // null inProgress shows it, while TRUE hides it, and a null model always hides it.
        if ((dirtyFlags & 0xeL) != 0) {
                // read inProgress.booleanValue()
                boolean inProgressValue = ViewDataBinding.safeUnbox(inProgress);
                // read viewModel.action != null && !inProgress
                actionVisible = (((viewModel != null) ? (viewModel.getAction()) : (null)) != null) & !inProgressValue;

                // The texts and state are read only when the model itself changed or on a full
                // rebind; an in-progress change alone leaves them unread and unwritten.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                    // read viewModel.actionButton
                    viewModelActionButton = viewModel.getActionButton();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdaptersKt.setVisibility(this.codeAndFocalPointLoading, isCodeAndInfoLoading);
            BindingAdaptersKt.setVisibility(this.notificationMessage, messageVisible);
        }
        // Mask 0xa means the download spinner follows only the in-progress flag.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setVisibility(this.downloading, inProgress);
        }
        // Only a full rebind sets the listener, so later variable changes do not reassign it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.notificationAction.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdaptersKt.setVisibility(this.notificationAction, actionVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.notificationAction, viewModelActionButton);
            // The band color comes from the model's state; a null model passes a null state.
            BindingAdaptersKt.setNotificationColor(this.notificationBand, viewModelState);
            TextViewBindingAdapter.setText(this.notificationMessage, viewModelMessage);
            TextViewBindingAdapter.setText(this.notificationTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        M2MNotificationViewModel viewModel = mViewModel;

        // The sourceId is not checked because mCallback4 is the only callback. The model is read
        // when the click happens, not when the views were bound.
        if (viewModel != null) {
            // read viewModel.action
            PublishSubject<Boolean> viewModelAction = viewModel.getAction();
            if (viewModelAction != null) {
                // Emits true to subscribers of the action subject. Nothing is emitted when the
                // model or its subject is null.
                viewModelAction.onNext(Boolean.TRUE);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
