/*
 * Binds the delete-confirmation dialog layout to a DeleteViewModel. The constructor maps the five
 * views, creates two click callbacks and schedules a first bind. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object's lock, then writes the title, the message and the button listeners. The title
 * depends on whether the model's type is AssetTypeEnum.Jig, and a click on either button pushes
 * true into the matching PublishSubject of the model held at that moment. mDirtyFlags and
 * mViewModel are the state these paths share.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

public class DialogDeleteBindingImpl extends DialogDeleteBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no views addressed
     * only by id for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views into an array whose slots the next constructor reads: 0 root, 1 title, 2
        // message text, 3 cancel button, 4 confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each view's tag is cleared once the view has been located, and setRootTag then
        // associates the root view with this binding.
        this.deletePopupCancelButton.setTag(null);
        this.deletePopupConfirmButton.setTag(null);
        this.deletePopupText.setTag(null);
        this.deletePopupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings pass attaches the
        // listeners and writes the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It also passes the 0x3 mask in executeBindings, so
                // the texts are rewritten along with the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled, and the cast expects a DeleteViewModel or null. Any
        // other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.model.vmentities.DeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.model.vmentities.DeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. Under the 0x3 mask both texts are rebound, but the
            // listener block is skipped because 0x1 & 0x2 is 0; the callbacks read mViewModel at
            // click time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setViewModel call that
        // races with this pass sets fresh bits, which cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses the same instance even if setViewModel
        // runs meanwhile.
        com.briviza.wayload.model.vmentities.DeleteViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelMessageDeletePopup = null;
        java.lang.String deletePopupTitleAndroidStringDeletePopupTitleDeletePopupTitleAndroidStringDeleteTransportMeanPopupTitle = null;
        com.briviza.wayload.model.local.AssetTypeEnum viewModelType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTypeJava = false;

        // Runs for both 0x1 and 0x2. For example, a null model leaves type null, which is not Jig,
        // so the title becomes delete_transport_mean_popup_title and the message is null; a Jig
        // type picks delete_popup_title instead.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageDeletePopup
                    viewModelMessageDeletePopup = viewModel.getMessageDeletePopup();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


                // read viewModel.type == com.briviza.wayload.model.local.AssetTypeEnum.Jig
                androidxDatabindingViewDataBindingSafeUnboxViewModelTypeJava = viewModelType == com.briviza.wayload.model.local.AssetTypeEnum.Jig;
            // Bit 0x8 records that the type is Jig, and bit 0x4 that it is not.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTypeJava) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.type == com.briviza.wayload.model.local.AssetTypeEnum.Jig ? @string/delete_popup_title : @string/delete_transport_mean_popup_title
                deletePopupTitleAndroidStringDeletePopupTitleDeletePopupTitleAndroidStringDeleteTransportMeanPopupTitle = androidxDatabindingViewDataBindingSafeUnboxViewModelTypeJava ? this.deletePopupTitle.getResources().getString(R.string.delete_popup_title) : this.deletePopupTitle.getResources().getString(R.string.delete_transport_mean_popup_title);
        }
        // Listeners are attached only on a full rebind (bit 0x2). A model change alone does not
        // reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.deletePopupCancelButton.setOnClickListener(mCallback21);
            this.deletePopupConfirmButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together from the values worked out above, including the null
            // message when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deletePopupText, viewModelMessageDeletePopup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deletePopupTitle, deletePopupTitleAndroidStringDeletePopupTitleDeletePopupTitleAndroidStringDeleteTransportMeanPopupTitle);
        }
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;

    /**
     * Dispatches the ids given in the constructor: 1 is cancel and 2 is confirm. Each case copies
     * mViewModel into a local first, so a concurrent setViewModel cannot swap the model partway
     * through.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.model.vmentities.DeleteViewModel viewModel = mViewModel;
                // viewModel.cancelButtonDeletePopupClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelCancelButtonDeletePopupClick = null;
                // viewModel.cancelButtonDeletePopupClick != null
                boolean viewModelCancelButtonDeletePopupClickJavaLangObjectNull = false;


                // A click is ignored when there is no model or when the model's cancel subject is
                // null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCancelButtonDeletePopupClick = viewModel.getCancelButtonDeletePopupClick();

                    viewModelCancelButtonDeletePopupClickJavaLangObjectNull = (viewModelCancelButtonDeletePopupClick) != (null);
                    if (viewModelCancelButtonDeletePopupClickJavaLangObjectNull) {

                        viewModelCancelButtonDeletePopupClick.onNext(true);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.model.vmentities.DeleteViewModel viewModel = mViewModel;
                // viewModel.confirmButtonDeletePopupClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelConfirmButtonDeletePopupClick = null;
                // viewModel.confirmButtonDeletePopupClick != null
                boolean viewModelConfirmButtonDeletePopupClickJavaLangObjectNull = false;


                // As with cancel, the confirm click is dropped when the model or its confirm
                // subject is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelConfirmButtonDeletePopupClick = viewModel.getConfirmButtonDeletePopupClick();

                    viewModelConfirmButtonDeletePopupClickJavaLangObjectNull = (viewModelConfirmButtonDeletePopupClick) != (null);
                    if (viewModelConfirmButtonDeletePopupClickJavaLangObjectNull) {

                        viewModelConfirmButtonDeletePopupClick.onNext(true);
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
