/*
 * Binds the validate dialog layout to a ValidateViewModel with one-way text and two click
 * callbacks. The constructor locates all seven views by their tags, wires the click listeners and
 * marks everything dirty. setViewModel sets one flag bit, and executeBindings reads the title,
 * both messages and completedItem from the model into the four text views. Clicks arrive in
 * _internalCallbackOnClick, which emits true on the model's cancel or confirm subject. Nothing is
 * observed for changes, so new model text only shows after setViewModel or invalidateAll.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogValidateBindingImpl extends DialogValidateBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; all seven are tagged, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;

    public DialogValidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the title and three texts at 1 to 4, and the two buttons at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogValidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange's empty switch: this binding registers
        // no observable field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.deletePopupCancelButton.setTag(null);
        this.deletePopupConfirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.validateLoadPopupFirstText.setTag(null);
        this.validateLoadPopupList.setTag(null);
        this.validateLoadPopupSecondText.setTag(null);
        this.validateLoadPopupTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies both masks, 0x3 and 0x2, so one pass sets the listeners and the
                // texts.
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
        boolean variableSet = true;
        // Only variable id 14 is accepted; other ids return false.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.model.vmentities.ValidateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.model.vmentities.ValidateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns the text branch only: 0x1 & 0x3 is nonzero while 0x1 & 0x2 is 0, so
            // the listeners are not reassigned.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is no case, and every change is reported as
        // not needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent setViewModel from
            // being lost; its bit starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstMessage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSecondMessage = null;
        com.briviza.wayload.model.vmentities.ValidateViewModel viewModel = mViewModel;
        android.text.SpannableStringBuilder viewModelCompletedItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four values null, so the texts are set to null rather
                // than keeping their previous content.
                if (viewModel != null) {
                    // read viewModel.firstMessage
                    viewModelFirstMessage = viewModel.getFirstMessage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.secondMessage
                    viewModelSecondMessage = viewModel.getSecondMessage();
                    // read viewModel.completedItem
                    viewModelCompletedItem = viewModel.getCompletedItem();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.deletePopupCancelButton.setOnClickListener(mCallback46);
            this.deletePopupConfirmButton.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validateLoadPopupFirstText, viewModelFirstMessage);
            // completedItem is a SpannableStringBuilder, so any spans it carries reach the list
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validateLoadPopupList, viewModelCompletedItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validateLoadPopupSecondText, viewModelSecondMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validateLoadPopupTitle, viewModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // mViewModel is read at click time. A null model or null subject drops the click, and
            // PublishSubject delivers only to observers subscribed at that moment.
            case 1:
                {
                    // viewModel
                    com.briviza.wayload.model.vmentities.ValidateViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.cancelButtonValidatePopupClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelCancelValidatePopupClick = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCancelValidatePopupClick = viewModel.getCancelButtonValidatePopupClick();

                        if (viewModelCancelValidatePopupClick != null) {
                            viewModelCancelValidatePopupClick.onNext(true);
                        }
                    }
                    break;
                }
            case 2:
                {
                    // viewModel
                    com.briviza.wayload.model.vmentities.ValidateViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.confirmButtonValidatePopupClick
                    io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelConfirmValidatePopupClick = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelConfirmValidatePopupClick = viewModel.getConfirmButtonValidatePopupClick();

                        if (viewModelConfirmValidatePopupClick != null) {
                            viewModelConfirmValidatePopupClick.onNext(true);
                        }
                    }
                    break;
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
