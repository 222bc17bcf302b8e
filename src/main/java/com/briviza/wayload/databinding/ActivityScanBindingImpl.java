/*
 * Binds the scan screen's views to a ScanViewModel and turns clicks on three controls into events
 * on the view model's subjects. Reading a view model field through updateRegistration subscribes
 * this binding to it. A later change reaches onFieldChange, which sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes the bits, re-reads only the fields whose masks
 * they hit, and pushes the values into text, visibility, drawable, checked state and the list
 * adapter. Click listeners carry ids 1 to 3, which _internalCallbackOnClick switches on; it reads
 * mViewModel at click time, so a view model set later is still reached.
 */
package com.briviza.wayload.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briviza.wayload.R;
import com.briviza.wayload.app.scan.ScanMode;
import com.briviza.wayload.app.scan.ScanViewModel;
import com.briviza.wayload.generated.callback.OnClickListener;
import com.briviza.wayload.model.vmentities.ScannedItemVM;
import com.briviza.wayload.utils.BindingAdaptersKt;
import com.briviza.wayload.utils.DataConverters;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing OnClickListener.Listener lets one object serve as the target of all three click
 * listeners built in the constructor.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is looked up as a view id, and its view is stored in the bindings array at the
        // paired index, 11 to 19. Slots 0 to 10 are filled by the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362469, 11);
        sViewsWithIds.put(2131362032, 12);
        sViewsWithIds.put(R.id.offline_icon, 13);
        sViewsWithIds.put(R.id.internet_information_text, 14);
        sViewsWithIds.put(2131362311, 15);
        sViewsWithIds.put(2131362231, 16);
        sViewsWithIds.put(2131362232, 17);
        sViewsWithIds.put(R.id.guideline_top_8, 18);
        sViewsWithIds.put(2131361943, 19);
    }
    // views
    @NonNull
    public final TextView mboundView6;
    /**
     * Holds the button whose icon flips between down and up arrows with showScannedItem; clicking
     * it sends the current showScannedItem value to showItemClick.
     */
    @NonNull
    public final ImageButton mboundView7;
    // click callbacks
    @Nullable
    public final View.OnClickListener mCallback40;
    /**
     * Wired to scanDoneButton; source id 3 sends true to validateScan.
     */
    @Nullable
    public final View.OnClickListener mCallback41;
    /**
     * Wired to toggleNfcCamera; source id 1 sends true to scanModeButtonTapped.
     */
    @Nullable
    public final View.OnClickListener mCallback39;

    /**
     * mapBindings walks the view tree under root and returns a 20-element array, indices 0 to 19,
     * which the other constructor casts slot by slot.
     */
    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of observable slots, matching the localFieldId cases 0 to 7 in
     * onFieldChange. Each index here must agree with the slot mapBindings gave that view.
     */
    public ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (View) bindings[9]
            , (LottieAnimationView) bindings[19]
            , (TextView) bindings[12]
            , (Guideline) bindings[18]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (GifImageView) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[13]
            , (CoordinatorLayout) bindings[0]
            , (Button) bindings[10]
            , (View) bindings[15]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (ToggleButton) bindings[2]
            , (PreviewView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views' tags
        // are free again once mapping is done.
        this.bottomContainer.setTag(null);
        this.internetInformation.setTag(null);
        this.lastScannedItemLayout.setTag(null);
        this.lastScannedItemText.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.rootCoordinator.setTag(null);
        this.scanDoneButton.setTag(null);
        this.scannedItemList.setTag(null);
        this.titleListLayout.setTag(null);
        this.toggleNfcCamera.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 2);
        // The integers 1, 2 and 3 are the sourceId values handled in _internalCallbackOnClick; the
        // listeners are attached in executeBindings only when bit 0x200 is set.
        mCallback41 = new OnClickListener(this, 3);
        mCallback39 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every field and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x200 outright instead of OR-ing it in. Every update mask used in executeBindings
     * includes bit 0x200, so that one bit already forces every group to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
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
        // 14 is the variable id this binding uses for its viewModel, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id is rejected with false so the caller
        // can tell the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.briviza.wayload.app.scan.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.wayload.app.scan.ScanViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask (0x301, 0x30a, 0x304 and so on), so a new view
            // model makes each group re-read its field from the new object and re-register.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding learn that its viewModel variable changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // isOffline, 1 operation, 2 showScanJigPart, 3 lastItemScanned, 4 showScannedItem, 5
        // isLastItemScanned, 6 scannedItem, 7 scanMode. An unknown slot returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOperation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowScanJigPart((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLastItemScanned((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowScannedItem((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLastItemScanned((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelScannedItem((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.ScannedItemVM>) object, fieldId);
            case 7 :
                return onChangeViewModelScanMode((androidx.databinding.ObservableField<com.briviza.wayload.app.scan.ScanMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false. Each handler below
        // follows the same pattern, setting bit 1 shifted left by its slot number, from 0x1 up to
        // 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOperation(androidx.databinding.ObservableField<java.lang.String> ViewModelOperation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowScanJigPart(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowScanJigPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLastItemScanned(androidx.databinding.ObservableField<java.lang.String> ViewModelLastItemScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowScannedItem(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowScannedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLastItemScanned(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLastItemScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelScannedItem(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.ScannedItemVM> ViewModelScannedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelScanMode(androidx.databinding.ObservableField<com.briviza.wayload.app.scan.ScanMode> ViewModelScanMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked block. A change that arrives while
        // binding runs sets a fresh bit, and that bit is handled on the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanViewModel viewModel = mViewModel;
        String viewModelOperationGetValue = null;
        ObservableField<Boolean> viewModelIsOffline = null;
        ObservableField<Boolean> viewModelShowScanJigPart = null;
        Boolean viewModelIsOfflineGet = null;
        ObservableArrayList<ScannedItemVM> viewModelScannedItem = null;
        Boolean viewModelShowScanJigPartGet = null;
        String stringFormatResourcesGetStringLastAssetScanned = null;
        Boolean viewModelIsLastItemScannedGet = null;
        int viewModelScannedItemSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowScannedItemGet = false;
        ObservableField<String> viewModelOperation = null;
        Drawable drawableAppCompatResourcesGetDrawableMboundView7ContextViewModelShowScannedItemBooleanDrawableIcBaselineKeyboardArrowDown24DrawableIcBaselineKeyboardArrowUp24 = null;
        String percentSAssetScannedViewModelScannedItemSize = null;
        Boolean viewModelShowScannedItemGet = null;
        ObservableField<String> viewModelLastItemScanned = null;
        ObservableField<ScanMode> viewModelScanMode = null;
        ScanMode viewModelScanModeGet = null;
        String viewModelLastItemScannedGet = null;
        ObservableField<Boolean> viewModelShowScannedItem = null;
        ObservableField<Boolean> viewModelIsLastItemScanned = null;
        String percentSAssetScanned = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowScanJigPart = false;
        boolean viewModelShowScannedItemViewModelShowScanJigPartFalse = false;
        boolean scanModeToIsNFC = false;

        // 0x3ff covers bits 0 to 9. If none is set, no field is read; the branch bits 0x400 to
        // 0x2000 are only set inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is isOffline (0x1) plus viewModel (0x100) plus full rebind (0x200). A change
            // to any of the three re-reads isOffline.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOffline
                        viewModelIsOffline = viewModel.isOffline();
                    }
                    // Registering in slot 0 subscribes to the field just read. If the view model
                    // is null, null is passed and nothing is observed in that slot.
                    updateRegistration(0, viewModelIsOffline);


                    if (viewModelIsOffline != null) {
                        // read viewModel.isOffline.get()
                        viewModelIsOfflineGet = viewModelIsOffline.get();
                    }
            }
            // 0x30a joins operation (0x2) and lastItemScanned (0x8) because both feed the same
            // formatted string. A change to either one reformats the whole text.
            if ((dirtyFlags & 0x30aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operation
                        viewModelOperation = viewModel.getOperation();
                        // read viewModel.lastItemScanned
                        viewModelLastItemScanned = viewModel.getLastItemScanned();
                    }
                    updateRegistration(1, viewModelOperation);
                    updateRegistration(3, viewModelLastItemScanned);


                    if (viewModelOperation != null) {
                        // read viewModel.operation.get()
                        viewModelOperationGetValue = viewModelOperation.get();
                    }
                    // The format call below takes lastItemScanned as its first argument and
                    // operation as its second, in that order.
                    if (viewModelLastItemScanned != null) {
                        // read viewModel.lastItemScanned.get()
                        viewModelLastItemScannedGet = viewModelLastItemScanned.get();
                    }


                    // read @string/last_asset_scanned

                    stringFormatResourcesGetStringLastAssetScanned = String.format(lastScannedItemText.getResources().getString(R.string.last_asset_scanned), viewModelLastItemScannedGet, viewModelOperationGetValue);
            }
            // Reads showScanJigPart for the visibility of the bottom container, the done button
            // and the list title.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScanJigPart
                        viewModelShowScanJigPart = viewModel.getShowScanJigPart();
                    }
                    updateRegistration(2, viewModelShowScanJigPart);


                    if (viewModelShowScanJigPart != null) {
                        // read viewModel.showScanJigPart.get()
                        viewModelShowScanJigPartGet = viewModelShowScanJigPart.get();
                    }
            }
            // 0x314 includes the showScanJigPart bit (0x4) as well as showScannedItem (0x10). The
            // scanned list's visibility depends on both, so this group runs when either changes.
            if ((dirtyFlags & 0x314L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScannedItem
                        viewModelShowScannedItem = viewModel.getShowScannedItem();
                    }
                    updateRegistration(4, viewModelShowScannedItem);


                    if (viewModelShowScannedItem != null) {
                        // read viewModel.showScannedItem.get()
                        viewModelShowScannedItemGet = viewModelShowScannedItem.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showScannedItem.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowScannedItemGet = ViewDataBinding.safeUnbox(viewModelShowScannedItemGet);
                // Records the unboxed showScannedItem as bit 0x800. Only the true case leads to a
                // re-read of showScanJigPart further down.
                if((dirtyFlags & 0x314L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowScannedItemGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowScannedItemGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The mask 0x310 leaves out showScanJigPart, so only showScannedItem changes pick
                // the arrow. True gives the down arrow; false or null, which safeUnbox turns into
                // false, gives the up arrow.
                if ((dirtyFlags & 0x310L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showScannedItem.get()) ? @drawable/ic_baseline_keyboard_arrow_down_24 : @drawable/ic_baseline_keyboard_arrow_up_24
                        drawableAppCompatResourcesGetDrawableMboundView7ContextViewModelShowScannedItemBooleanDrawableIcBaselineKeyboardArrowDown24DrawableIcBaselineKeyboardArrowUp24 = AppCompatResources.getDrawable(mboundView7.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelShowScannedItemGet) ? (R.drawable.ic_baseline_keyboard_arrow_down_24) : (R.drawable.ic_baseline_keyboard_arrow_up_24));
                }
            }
            // Controls whether the last-scanned-item layout is shown.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLastItemScanned
                        viewModelIsLastItemScanned = viewModel.isLastItemScanned();
                    }
                    updateRegistration(5, viewModelIsLastItemScanned);


                    if (viewModelIsLastItemScanned != null) {
                        // read viewModel.isLastItemScanned.get()
                        viewModelIsLastItemScannedGet = viewModelIsLastItemScanned.get();
                    }
            }
            // A null view model or null list gives a count of 0, so the counter text still formats
            // with 0 instead of failing.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scannedItem
                        viewModelScannedItem = viewModel.getScannedItem();
                    }
                    updateRegistration(6, viewModelScannedItem);


                    // read viewModel.scannedItem.size()
                    viewModelScannedItemSize = viewModelScannedItem != null ? viewModelScannedItem.size() : 0;


                    // read @string/asset_scanned

                    percentSAssetScanned = mboundView6.getResources().getString(R.string.asset_scanned);
                    // read java.lang.String.format(@string/asset_scanned, viewModel.scannedItem.size())
                    percentSAssetScannedViewModelScannedItemSize = String.format(percentSAssetScanned, viewModelScannedItemSize);
            }
            // scanModeToIsNfc turns the current ScanMode into the toggle's checked state; a null
            // view model or field passes null to it.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanMode
                        viewModelScanMode = viewModel.getScanMode();
                    }
                    updateRegistration(7, viewModelScanMode);


                    // Reads the current ScanMode for the NFC/camera toggle.
                    if (viewModelScanMode != null) {
                        // read viewModel.scanMode.get()
                        viewModelScanModeGet = viewModelScanMode.get();
                    }


                    // read DataConverters.scanModeToIsNfc(viewModel.scanMode.get())
                    scanModeToIsNFC = DataConverters.scanModeToIsNfc(viewModelScanModeGet);
            }
        }
        // Set only when showScannedItem is true. The jig flag is then fetched even if its own bit
        // was clean. Example: only showScannedItem changed to true (0x10), so the 0x304 block did
        // not run, and this read supplies the value the list visibility needs.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showScanJigPart
                    viewModelShowScanJigPart = viewModel.getShowScanJigPart();
                }
                updateRegistration(2, viewModelShowScanJigPart);


                if (viewModelShowScanJigPart != null) {
                    // read viewModel.showScanJigPart.get()
                    viewModelShowScanJigPartGet = viewModelShowScanJigPart.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showScanJigPart.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowScanJigPart = ViewDataBinding.safeUnbox(viewModelShowScanJigPartGet);
        }
        // The list is visible only when showScannedItem and showScanJigPart are both true; if
        // showScannedItem is false, the jig value is not used.
        if ((dirtyFlags & 0x314L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showScannedItem.get()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showScanJigPart.get()) : false
                viewModelShowScannedItemViewModelShowScanJigPartFalse = (androidxDatabindingViewDataBindingSafeUnboxViewModelShowScannedItemGet) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelShowScanJigPart) : (false);
        }
        // The same nullable showScanJigPart drives three views, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdaptersKt.setVisibility(this.bottomContainer, viewModelShowScanJigPartGet);
            BindingAdaptersKt.setVisibility(this.scanDoneButton, viewModelShowScanJigPartGet);
            BindingAdaptersKt.setVisibility(this.titleListLayout, viewModelShowScanJigPartGet);
        }
        // Shows the offline notice according to isOffline.
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOfflineGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdaptersKt.setVisibility(this.lastScannedItemLayout, viewModelIsLastItemScannedGet);
        }
        // Writes the text formatted above from lastItemScanned and operation.
        if ((dirtyFlags & 0x30aL) != 0) {
            TextViewBindingAdapter.setText(this.lastScannedItemText, stringFormatResourcesGetStringLastAssetScanned);
        }
        // The counter text and the list's items are updated together from the same scannedItem
        // read, so the count shown matches the items bound.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, percentSAssetScannedViewModelScannedItemSize);
            BindingAdaptersKt.setScannedItem(this.scannedItemList, viewModelScannedItem);
        }
        // Listeners are set only on a full rebind. Later field changes leave them alone, which is
        // safe because each click re-reads mViewModel.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView7.setOnClickListener(mCallback40);
            this.scanDoneButton.setOnClickListener(mCallback41);
            this.toggleNfcCamera.setOnClickListener(mCallback39);
        }
        // Sets the arrow drawable chosen from showScannedItem.
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView7.setImageDrawable(drawableAppCompatResourcesGetDrawableMboundView7ContextViewModelShowScannedItemBooleanDrawableIcBaselineKeyboardArrowDown24DrawableIcBaselineKeyboardArrowUp24);
        }
        // Applies the combined showScannedItem and showScanJigPart result to the scanned list.
        if ((dirtyFlags & 0x314L) != 0) {
            BindingAdaptersKt.setVisibility(this.scannedItemList, viewModelShowScannedItemViewModelShowScanJigPartFalse);
        }
        // Checks or unchecks the NFC/camera toggle from the converted ScanMode.
        if ((dirtyFlags & 0x380L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleNfcCamera, scanModeToIsNFC);
        }
    }
    /**
     * sourceId is the id each listener was built with in the constructor. An id other than 1, 2 or
     * 3 falls through and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases are 1 for the toggle, 3 for the done button and 2 for the arrow button. A
        // click with no view model, or with a null subject, emits nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.scanModeButtonTapped
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelScanModeButtonTapped = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.scan.ScanViewModel viewModel = mViewModel;
                // viewModel.scanModeButtonTapped != null
                boolean viewModelScanModeButtonTappedJavaLangObjectNull = false;



                // If no view model is bound yet, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The subject is fetched at click time, so the event goes to the subject the
                    // current view model exposes.
                    viewModelScanModeButtonTapped = viewModel.getScanModeButtonTapped();

                    viewModelScanModeButtonTappedJavaLangObjectNull = (viewModelScanModeButtonTapped) != (null);
                    if (viewModelScanModeButtonTappedJavaLangObjectNull) {




                        // Emits true on each tap; the toggle's checked state is not sent with it.
                        viewModelScanModeButtonTapped.onNext(true);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.validateScan
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelValidateScan = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.scan.ScanViewModel viewModel = mViewModel;
                // viewModel.validateScan != null
                boolean viewModelValidateScanJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Same pattern as case 1, using the validateScan subject.
                    viewModelValidateScan = viewModel.getValidateScan();

                    viewModelValidateScanJavaLangObjectNull = (viewModelValidateScan) != (null);
                    if (viewModelValidateScanJavaLangObjectNull) {




                        // Emits true each time the done button is pressed.
                        viewModelValidateScan.onNext(true);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.showScannedItem
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowScannedItem = null;
                // viewModel.showItemClick != null
                boolean viewModelShowItemClickJavaLangObjectNull = false;
                // viewModel
                com.briviza.wayload.app.scan.ScanViewModel viewModel = mViewModel;
                // viewModel.showItemClick
                io.reactivex.subjects.PublishSubject<java.lang.Boolean> viewModelShowItemClick = null;
                // viewModel.showScannedItem.get()
                java.lang.Boolean viewModelShowScannedItemGet = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The arrow click needs both the showItemClick subject and the showScannedItem
                    // field, and it emits only when both are non-null.
                    viewModelShowItemClick = viewModel.getShowItemClick();

                    viewModelShowItemClickJavaLangObjectNull = (viewModelShowItemClick) != (null);
                    if (viewModelShowItemClickJavaLangObjectNull) {



                        // The field is read here, not taken from the last bind, so the current
                        // value is sent even if no rebind has run yet.
                        viewModelShowScannedItem = viewModel.getShowScannedItem();

                        if (viewModelShowScannedItem != null) {
                            // read viewModel.showScannedItem.get()
                            viewModelShowScannedItemGet = viewModelShowScannedItem.get();


                            // Forwards the current showScannedItem value, which may be a null
                            // Boolean. The event reports whether the list is currently shown.
                            viewModelShowItemClick.onNext(viewModelShowScannedItemGet);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-7 observed view model fields, bit 8 viewModel, bit 9 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
