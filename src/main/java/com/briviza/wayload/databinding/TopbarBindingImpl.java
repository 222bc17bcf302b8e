/*
 * Binds a toolbar layout with a back button, a screen title and an asset-status label to six
 * variables: status, asset, operation, title and two click subjects. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings then copies and clears the
 * flags under the lock and updates only the views whose bits are set. Bit 0x40 stands for a full
 * refresh; invalidateAll sets it, and that pass also attaches the two click listeners. Clicks come
 * back through _internalCallbackOnClick, which pushes true into whichever subject is set at that
 * moment.
 */
package com.briviza.wayload.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.wayload.R;

/**
 * Acts as the Listener for its own OnClickListener wrappers, so both click callbacks route back
 * into _internalCallbackOnClick with their source id.
 */
public class TopbarBindingImpl extends TopbarBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // View Listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Pending-change bits: 0x1 status, 0x2 asset, 0x4 operation, 0x8 title, 0x10 statusClick, 0x20
     * backClick, 0x40 full refresh. The field starts at -1 (all bits) until the constructor's
     * invalidateAll sets it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public TopbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 4 tagged views under root and returns them in an array indexed by
        // tag, which the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the Toolbar, 1 the back ImageView, 2 the title and 3 the status text; the
        // local field count is 0 because none of the variables is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.screenTitle.setTag(null);
        this.topBar.setTag(null);
        this.tvAssetStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every dirty mask in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Ids are the layout variable ids: 9 status, 2 asset, 8 operation, 12 title, 10
        // statusClick, 3 backClick. Any other id returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setStatus((com.briviza.wayload.model.local.AssetStatusEnum) variable);
        }
        else if (2 == variableId) {
            setAsset((com.briviza.wayload.model.local.Asset) variable);
        }
        else if (8 == variableId) {
            setOperation((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setStatusClick((io.reactivex.subjects.PublishSubject<java.lang.Boolean>) variable);
        }
        else if (3 == variableId) {
            setBackClick((io.reactivex.subjects.PublishSubject<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.briviza.wayload.model.local.AssetStatusEnum status) {
        // All six setters follow this order: store the field, OR its bit under the lock, notify
        // observers of that variable id, then schedule a rebind instead of touching views
        // directly.
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAsset(@Nullable com.briviza.wayload.model.local.Asset asset) {
        this.mAsset = asset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOperation(@Nullable java.lang.String operation) {
        this.mOperation = operation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setStatusClick(@Nullable io.reactivex.subjects.PublishSubject<java.lang.Boolean> statusClick) {
        // executeBindings tests neither 0x10 nor 0x20; the click handler reads the current subject
        // at click time, so a new subject needs no view update.
        this.mStatusClick = statusClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setBackClick(@Nullable io.reactivex.subjects.PublishSubject<java.lang.Boolean> backClick) {
        this.mBackClick = backClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is an observable, so there are no field changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs meanwhile sets fresh bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.wayload.model.local.AssetStatusEnum status = mStatus;
        java.lang.String screenTitleText = null;
        com.briviza.wayload.model.local.Asset asset = mAsset;
        java.lang.String operation = mOperation;
        java.lang.String title = mTitle;
        // Each mask joins the variable's bit with 0x40. For example, after setTitle alone
        // dirtyFlags is 0x8; 0x8 & 0x4c is nonzero, so the title text is rebuilt while the status
        // and asset adapters are skipped.
        long dirtyFlagsAndStatus = dirtyFlags & 0x41L;
        long dirtyFlagsAndAsset = dirtyFlags & 0x42L;
        long dirtyFlagsAndOperationTitle = dirtyFlags & 0x4cL;

        // The title resource is formatted with operation then title as its two arguments, so a
        // change to either one rebuilds the text.
        if (dirtyFlagsAndOperationTitle != 0) {
            // read String.format(screenTitle.getResources().getString(R.string.toolbar_load_title), mOperation, mTitle)
            screenTitleText = (java.lang.String.format(screenTitle.getResources().getString(R.string.toolbar_load_title), operation, title));
        }
        // Listeners are attached only on a full refresh and stay in place afterward.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
            this.tvAssetStatus.setOnClickListener(mCallback7);
        }
        if (dirtyFlagsAndOperationTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenTitle, screenTitleText);
        }
        if (dirtyFlagsAndAsset != 0) {
            // The asset and the status both drive the same status label through separate adapters,
            // each only when its own bit is set.
            com.briviza.wayload.utils.BindingAdaptersKt.setEnabled(this.tvAssetStatus, asset);
        }
        if (dirtyFlagsAndStatus != 0) {
            com.briviza.wayload.utils.BindingAdaptersKt.setStatus(this.tvAssetStatus, status);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the status label and 1 the back button, matching the ids given to the
        // wrappers in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // statusClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> statusClick = mStatusClick;
                // statusClick != null
                boolean statusClickJavaLangObjectNull = false;


                // The field is read once into a local so a concurrent setter cannot null it
                // between the check and onNext; with no subject set the click is ignored.
                statusClickJavaLangObjectNull = (statusClick) != (null);
                if (statusClickJavaLangObjectNull) {


                    statusClick.onNext(true);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // backClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> backClick = mBackClick;
                // backClick != null
                boolean backClickJavaLangObjectNull = false;


                // Same single-read null check for the back button's subject.
                backClickJavaLangObjectNull = (backClick) != (null);
                if (backClickJavaLangObjectNull) {


                    backClick.onNext(true);
                }
                break;
            }
        }
    }

}
