/*
 * Binds the load-jig screen to a LoadJigViewModel by observing nine of its fields and pushing
 * their values into the two jig lists, the section titles, the load button, the progress bar, the
 * offline banner and the included top bar. Each field change only ORs a bit into mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under a lock, re-reads
 * only the values whose bits are set, and writes only the matching views. The two click listeners
 * call back into _internalCallbackOnClick, which turns taps into onNext(TRUE) events on the view
 * model's PublishSubjects.
 */
package com.briviza.wayload.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briviza.wayload.R;
import com.briviza.wayload.app.load.jig.LoadJigViewModel;
import com.briviza.wayload.model.local.Asset;
import com.briviza.wayload.model.local.AssetStatusEnum;
import com.briviza.wayload.model.vmentities.JigItemVM;
import com.briviza.wayload.utils.BindingAdaptersKt;

import io.reactivex.subjects.PublishSubject;

/**
 * Implementing the callback Listener lets one method serve both click listeners, which are told
 * apart by the source id given at their creation.
 */
public class ActivityLoadJigBindingImpl extends ActivityLoadJigBinding implements com.briviza.wayload.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The layout has 13 bound views; the view at index 1 includes the topbar layout, whose binding
    // takes slot 10 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
      new String[] {"topbar"},
      new int[] {10},
      new int[] {com.briviza.wayload.R.layout.topbar});
    // These two views are located by resource id, not by a binding tag, and take slots 11 and 12.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.offline_icon, 11);
    sViewsWithIds.put(R.id.internet_information_text, 12);
  }
  /**
   * -1 sets every bit until invalidateAll in the constructor replaces it; bits 0x1 to 0x100 stand
   * for observed fields 0 to 8, 0x400 for the view model itself and 0x800 for a full invalidate.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  /**
   * Binding of the included top bar; its variables are set from executeBindings, and its own
   * pending work is run at the end of that method.
   */
  @Nullable
  public final com.briviza.wayload.databinding.TopbarBinding mboundView11;
  @NonNull
  public final android.widget.ImageButton mboundView7;
  @NonNull
  public final android.widget.ProgressBar mboundView9;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback13;
  /**
   * Source id 2, attached to mboundView7.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback14;

  public ActivityLoadJigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 13-slot array using sIncludes and
    // sViewsWithIds; the other constructor then takes the views from it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityLoadJigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 matches the registration slots 0 to 8 handled in onFieldChange; slot 0 is rootCoordinator,
    // 2 internetInformation, 3 titleJigs, 4 validateLoadButton, 5 loadJigsList, 6 titleDeleted and
    // 8 deletedJigsList.
    super(bindingComponent, root, 9
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.TextView) bindings[12]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.ImageView) bindings[11]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.Button) bindings[4]
      );
    // Clears the tags that marked these views for mapping, now that they are held in fields.
    this.deletedJigsList.setTag(null);
    this.internetInformation.setTag(null);
    this.loadJigsList.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.briviza.wayload.databinding.TopbarBinding) bindings[10];
    // Links the top bar binding to this one as its container.
    setContainedBinding(this.mboundView11);
    this.mboundView7 = (android.widget.ImageButton) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.ProgressBar) bindings[9];
    this.mboundView9.setTag(null);
    this.rootCoordinator.setTag(null);
    this.titleDeleted.setTag(null);
    this.titleJigs.setTag(null);
    this.validateLoadButton.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback13 = new com.briviza.wayload.generated.callback.OnClickListener(this, 1);
    mCallback14 = new com.briviza.wayload.generated.callback.OnClickListener(this, 2);
    // Schedules the first full bind; the views show no bound data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x800 is part of every mask in executeBindings, so the next
        // pass refreshes every view and attaches the click listeners.
        mDirtyFlags = 0x800L;
    }
    // The top bar keeps its own dirty bits, so it must be invalidated separately.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if any bit is set here or the included top bar has pending work of its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids come from the BR table, 9 for status and 14 for viewModel; any other id returns false,
    // which tells the caller this layout has no such variable.
    boolean variableSet = true;
    // 9: status
    if (9 == variableId) {
      setStatus((com.briviza.wayload.model.local.AssetStatusEnum) variable);
    }
    // 14: viewModel
    else if (14 == variableId) {
      setViewModel((com.briviza.wayload.app.load.jig.LoadJigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable com.briviza.wayload.model.local.AssetStatusEnum Status) {
    this.mStatus = Status;
  }
  @Override
  public void setViewModel(@Nullable com.briviza.wayload.app.load.jig.LoadJigViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x400 is in every mask except the lone 0x800 check, so a new view model re-reads all
        // nine fields and moves their registrations, while the click listeners are left as they
        // are.
        mDirtyFlags |= 0x400L;
    }
    // Notifies observers of this binding that the viewModel property changed, before the rebind is
    // requested.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the top bar binding observes under the same lifecycle as this one.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n; for
    // example, inProgress in slot 8 sets 0x100. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsOffline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelAssetStatus((androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum>) object, fieldId);
      case 2 :
        return onChangeViewModelAsset((androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset>) object, fieldId);
      case 3 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelShowUnloadedtem((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelLoadedJigsList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM>) object, fieldId);
      case 6 :
        return onChangeViewModelLoadedNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 7 :
        return onChangeViewModelDeletedJigsList((androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM>) object, fieldId);
      case 8 :
        return onChangeViewModelInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole observable changed
  public final boolean onChangeViewModelIsOffline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOffline, int fieldId) {
    // Returning true tells the base class the change matters, so it schedules a rebind; any other
    // field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelAssetStatus(androidx.databinding.ObservableField<com.briviza.wayload.model.local.AssetStatusEnum> ViewModelAssetStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelAsset(androidx.databinding.ObservableField<com.briviza.wayload.model.local.Asset> ViewModelAsset, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelShowUnloadedtem(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowUnloadedtem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLoadedJigsList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM> ViewModelLoadedJigsList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLoadedNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoadedNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDeletedJigsList(androidx.databinding.ObservableArrayList<com.briviza.wayload.model.vmentities.JigItemVM> ViewModelDeletedJigsList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step; a change that arrives while views are being
    // written sets new bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile; with a
    // null view model every value below stays null, false or 0, and the views receive those
    // defaults.
    LoadJigViewModel viewModel = mViewModel;
    ObservableField<Boolean> viewModelIsOffline = null;
    Boolean viewModelIsOfflineGet = null;
    ObservableField<AssetStatusEnum> viewModelAssetStatus = null;
    AssetStatusEnum viewModelAssetStatusGet = null;
    boolean viewModelAssetStatusEqualsQUARANTINE = false;
    boolean validateLoadButtonEnabled = false;
    Drawable loadButtonBackground = null;
    int loadButtonTextColor = 0;
    PublishSubject<Boolean> viewModelBackButtonClick = null;
    PublishSubject<Boolean> viewModelChangeStatusClick = null;
    ObservableField<Asset> viewModelAsset = null;
    Asset viewModelAssetGet = null;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<Boolean> viewModelShowUnloadedtem = null;
    Boolean viewModelShowUnloadedtemGet = null;
    boolean safeUnboxViewModelShowUnloadedtemGet = false;
    Drawable showUnloadedArrow = null;
    ObservableArrayList<JigItemVM> viewModelLoadedJigsList = null;
    ObservableField<Integer> viewModelLoadedNumber = null;
    Integer viewModelLoadedNumberGet = null;
    String titleJigsResourcesGetStringLoadSectionNumberViewModelLoadedNumberGet = null;
    ObservableArrayList<JigItemVM> viewModelDeletedJigsList = null;
    int viewModelDeletedJigsListSize = 0;
    String titleDeletedResourcesGetStringRemovedNumberViewModelDeletedJigsListSize = null;
    ObservableField<Boolean> viewModelInProgress = null;
    Boolean viewModelInProgressGet = null;

    // 0xdff covers 0x400, 0x800 and the bits of all nine fields, so any of them means some values
    // must be read.
    if ((dirtyFlags & 0xdffL) != 0) {

        // Each block runs when its field's bit, 0x400 or 0x800 is set; for example, a change to
        // isOffline alone gives dirtyFlags 0x1, which matches 0xc01 and no other field mask.
        if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOffline
                    viewModelIsOffline = viewModel.isOffline();
                }
                // Moves slot 0's listener to the current observable, or drops it when that is
                // null, so changes on a replaced view model no longer reach this binding.
                updateRegistration(0, viewModelIsOffline);

                if (viewModelIsOffline != null) {
                    // read viewModel.isOffline.get()
                    viewModelIsOfflineGet = viewModelIsOffline.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assetStatus
                    viewModelAssetStatus = viewModel.getAssetStatus();
                }
                updateRegistration(1, viewModelAssetStatus);

                if (viewModelAssetStatus != null) {
                    // read viewModel.assetStatus.get()
                    viewModelAssetStatusGet = viewModelAssetStatus.get();
                }

                // read viewModel.assetStatus.get().equals(AssetStatusEnum.QUARANTINE)
                viewModelAssetStatusEqualsQUARANTINE = (viewModelAssetStatusGet) != (null) ? viewModelAssetStatusGet.equals(AssetStatusEnum.QUARANTINE) : false;
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelAssetStatusEqualsQUARANTINE) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                // the load button is disabled while the asset is in quarantine
                validateLoadButtonEnabled = !viewModelAssetStatusEqualsQUARANTINE;
                // A null status counts as not quarantined: null gives false, so the button is
                // enabled with load_button_background and white text, while QUARANTINE gives
                // consult_button_background, nearly_black text and a disabled button.
                loadButtonBackground = AppCompatResources.getDrawable(this.validateLoadButton.getContext(),
                    viewModelAssetStatusEqualsQUARANTINE ? R.drawable.consult_button_background : R.drawable.load_button_background);
                loadButtonTextColor = viewModelAssetStatusEqualsQUARANTINE
                    ? getColorFromResource(this.validateLoadButton, R.color.nearly_black)
                    : getColorFromResource(this.validateLoadButton, android.R.color.white);
        }
        // The click subjects are not observed, so they are re-read only for a new view model or a
        // full invalidate.
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel.backButtonClick
                viewModelBackButtonClick = viewModel.getBackButtonClick();
                // read viewModel.changeStatusClick
                viewModelChangeStatusClick = viewModel.getChangeStatusClick();
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.asset
                    viewModelAsset = viewModel.getAsset();
                }
                updateRegistration(2, viewModelAsset);

                if (viewModelAsset != null) {
                    // read viewModel.asset.get()
                    viewModelAssetGet = viewModelAsset.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showUnloadedtem
                    viewModelShowUnloadedtem = viewModel.getShowUnloadedtem();
                }
                updateRegistration(4, viewModelShowUnloadedtem);

                if (viewModelShowUnloadedtem != null) {
                    // read viewModel.showUnloadedtem.get()
                    viewModelShowUnloadedtemGet = viewModelShowUnloadedtem.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUnloadedtem.get())
                safeUnboxViewModelShowUnloadedtemGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUnloadedtemGet);
            if((dirtyFlags & 0xc10L) != 0) {
                if(safeUnboxViewModelShowUnloadedtemGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // arrow points down while the removed jigs are shown
                showUnloadedArrow = AppCompatResources.getDrawable(this.mboundView7.getContext(),
                    safeUnboxViewModelShowUnloadedtemGet ? R.drawable.ic_baseline_keyboard_arrow_down_24 : R.drawable.ic_baseline_keyboard_arrow_up_24);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadedJigsList
                    viewModelLoadedJigsList = viewModel.getLoadedJigsList();
                }
                // Only the list reference is kept; the setJigs call further down passes it to
                // loadJigsList.
                updateRegistration(5, viewModelLoadedJigsList);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadedNumber
                    viewModelLoadedNumber = viewModel.getLoadedNumber();
                }
                updateRegistration(6, viewModelLoadedNumber);

                if (viewModelLoadedNumber != null) {
                    // read viewModel.loadedNumber.get()
                    viewModelLoadedNumberGet = viewModelLoadedNumber.get();
                }

                // read @string/load_section_number
                titleJigsResourcesGetStringLoadSectionNumberViewModelLoadedNumberGet = String.format(titleJigs.getResources().getString(R.string.load_section_number), viewModelLoadedNumberGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deletedJigsList
                    viewModelDeletedJigsList = viewModel.getDeletedJigsList();
                }
                updateRegistration(7, viewModelDeletedJigsList);

                // A null deleted list counts as size 0; for example, three removed jigs format
                // removed_number with 3, and no list formats it with 0.
                if (viewModelDeletedJigsList != null) {
                    // read viewModel.deletedJigsList.size()
                    viewModelDeletedJigsListSize = viewModelDeletedJigsList.size();
                }

                // read @string/removed_number
                titleDeletedResourcesGetStringRemovedNumberViewModelDeletedJigsListSize = String.format(titleDeleted.getResources().getString(R.string.removed_number), Integer.valueOf(viewModelDeletedJigsListSize));
        }
        // inProgress is the only field bit above the low byte, so its mask is 0xd00, which is
        // 0x800, 0x400 and 0x100 together.
        if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                updateRegistration(8, viewModelInProgress);

                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.get()
                    viewModelInProgressGet = viewModelInProgress.get();
                }
        }
    }
    // Views are written only after all values are read, each under the same mask as the value it
    // uses, so a view is touched only when its input may have changed.
    if ((0xc10L & dirtyFlags) != 0) {
        // The raw Boolean, possibly null, goes to the visibility adapter; only the arrow choice
        // above uses the unboxed value.
        BindingAdaptersKt.setVisibility(this.deletedJigsList, viewModelShowUnloadedtemGet);
        this.mboundView7.setImageDrawable(showUnloadedArrow);
    }
    if ((0xc80L & dirtyFlags) != 0) {
        // deletedJigsList is written from two bits: its visibility from showUnloadedtem (0x10) and
        // its contents from deletedJigsList (0x80).
        BindingAdaptersKt.setDeletedJigs(this.deletedJigsList, viewModelDeletedJigsList);
        TextViewBindingAdapter.setText(this.titleDeleted, titleDeletedResourcesGetStringRemovedNumberViewModelDeletedJigsListSize);
    }
    if ((0xc01L & dirtyFlags) != 0) {
        BindingAdaptersKt.setVisibility(this.internetInformation, viewModelIsOfflineGet);
    }
    if ((0xc20L & dirtyFlags) != 0) {
        BindingAdaptersKt.setJigs(this.loadJigsList, viewModelLoadedJigsList);
    }
    if ((0xc08L & dirtyFlags) != 0) {
        this.mboundView11.setTitle(viewModelTitleGet);
    }
    // Runs only on a full invalidate, because the operation text and the listeners do not depend
    // on the view model; the listeners read mViewModel when clicked.
    if ((0x800L & dirtyFlags) != 0) {
        this.mboundView11.setOperation(getRoot().getResources().getString(R.string.load));
        this.mboundView7.setOnClickListener(mCallback14);
        this.validateLoadButton.setOnClickListener(mCallback13);
    }
    if ((0xc04L & dirtyFlags) != 0) {
        this.mboundView11.setAsset(viewModelAssetGet);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        // The same assetStatus value feeds both the top bar and the load button's look, so they
        // change together.
        this.mboundView11.setStatus(viewModelAssetStatusGet);
        this.validateLoadButton.setBackground(loadButtonBackground);
        this.validateLoadButton.setEnabled(validateLoadButtonEnabled);
        this.validateLoadButton.setTextColor(loadButtonTextColor);
    }
    if ((0xc00L & dirtyFlags) != 0) {
        // Null subjects are passed on as they are when there is no view model.
        this.mboundView11.setBackClick(viewModelBackButtonClick);
        this.mboundView11.setStatusClick(viewModelChangeStatusClick);
    }
    if ((0xd00L & dirtyFlags) != 0) {
        BindingAdaptersKt.setVisibility(this.mboundView9, viewModelInProgressGet);
    }
    if ((0xc40L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.titleJigs, titleJigsResourcesGetStringLoadSectionNumberViewModelLoadedNumberGet);
    }
    // Runs the top bar's pending bindings now, so the title, asset, status and click subjects set
    // above take effect in this same pass.
    executeBindingsOn(mboundView11);
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id 1 comes from validateLoadButton and 2 from mboundView7; each emits TRUE on a
    // view-model subject and does nothing when the view model or the subject is null.
    if (sourceId == 1) {
        // localize variables for thread safety
        LoadJigViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // read viewModel.validateLoadClick
            PublishSubject<Boolean> viewModelValidateLoadClick = viewModel.getValidateLoadClick();
            if (viewModelValidateLoadClick != null) {
                viewModelValidateLoadClick.onNext(Boolean.TRUE);
            }
        }
    }
    else if (sourceId == 2) {
        // localize variables for thread safety
        LoadJigViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // read viewModel.showUnloaded
            PublishSubject<Boolean> viewModelShowUnloaded = viewModel.getShowUnloaded();
            if (viewModelShowUnloaded != null) {
                viewModelShowUnloaded.onNext(Boolean.TRUE);
            }
        }
    }
  }
}
