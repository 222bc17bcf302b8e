/*
 * Connects the offline dialog's confirm button to a ScanAssetViewModel. The constructor maps four
 * views and calls invalidateAll, so the first executeBindings attaches a click callback. A click
 * then emits TRUE on the view model's dismissOffline subject. Nothing observable is registered, so
 * onFieldChange never asks for a rebind. Replacing the view model sets bit 0x1, which
 * executeBindings never tests, so it changes no view. Clicks still reach the new model because the
 * handler reads mViewModel each time.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briviza.wayload.R;
import com.briviza.wayload.app.scanasset.ScanAssetViewModel;
import com.briviza.wayload.generated.callback.OnClickListener;

public class DialogOfflineBindingImpl extends DialogOfflineBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is found in slot 2 and the message in slot 3. The root, slot 0, and the
        // button, slot 1, carry binding expressions.
        sViewsWithIds.put(R.id.offline_popup_title, 2);
        sViewsWithIds.put(R.id.offline_popup_message, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback34;

    public DialogOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0–3, are mapped from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offlinePopupConfirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        // Sets the only bit that executeBindings acts on. Without this call the button would never
        // get its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the sole bit tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14 is accepted. Other ids return false.
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((ScanAssetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ScanAssetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed, but no binding pass reads bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The listener is attached only on a pass that carries bit 0x2.
            if ((dirtyFlags & 0x2L) != 0) {

                this.offlinePopupConfirmButton.setOnClickListener(mCallback34);
            }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.dismissOffline
        io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelDismissOffline = null;
        // viewModel.dismissOffline != null
        boolean viewModelDismissOfflineJavaLangObjectNull = false;
        // viewModel
        com.briviza.wayload.app.scanasset.ScanAssetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored because mCallback34 is the only click source. A click with no view
        // model or no dismissOffline subject is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.dismissOffline
            viewModelDismissOffline = viewModel.getDismissOffline();

            viewModelDismissOfflineJavaLangObjectNull = (viewModelDismissOffline) != (null);
            if (viewModelDismissOfflineJavaLangObjectNull) {




                viewModelDismissOffline.onNext(java.lang.Boolean.TRUE);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
