/*
 * Drives the screen for unloading jigs from an asset: it loads the asset from the database, shows
 * one slot per unit of capacity and lets the user move jigs between the slot list and a list of
 * unloaded jigs. unloadedJigsList holds the slots, filled ones first, and deletedJigsList holds
 * the jigs taken off. Delete and undo clicks arrive through subjects handed to each JigItemVM and
 * move items between the two lists, while unloadedNumber tracks the filled count. validateUnload
 * sends the unloaded jigs to the web service when connected; when not, it writes both lists back
 * into the asset, saves it and schedules offline work. All subscriptions are added to disposable,
 * which onCleared clears.
 */
package com.briviza.wayload.app.unload.jig

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.OfflineWorker
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.EMPTY_ASSET_LOCATION
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.AbandonViewModel
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.model.vmentities.ValidateViewModel
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.services.location.ILocationService
import com.briviza.wayload.utils.AppLifecycleTracker
import com.briviza.wayload.utils.currentFullDate
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.Locale

/**
 * View model to handle jig unload.
 */
class UnloadJigViewModel(
    val assetId: String,
    val userCheckingLogic: UserCheckingLogic,
    val assetLogic: AssetLogic,
    private val appContext: Context,
    val reachability: IReachability,
    private val locationService: ILocationService,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Slots shown for the asset, one per unit of capacity, with filled slots kept ahead of empty
     * ones; each removal or restore swaps one slot for another, so the size stays at capacity.
     */
    var unloadedJigsList = ObservableArrayList<JigItemVM>()
    /**
     * Count of non-empty slots in unloadedJigsList, recomputed after each change to that list.
     */
    var unloadedNumber = ObservableField(0)
    /**
     * Jigs removed from the slots; validateUnload sends or saves exactly this list as the unloaded
     * elements.
     */
    var deletedJigsList = ObservableArrayList<JigItemVM>()
    var title = ObservableField<String>()
    var asset = ObservableField<Asset>()
    val assetStatus = ObservableField<AssetStatusEnum>()
    val inProgress = ObservableField(false)
    /**
     * Each emission flips showUnloadedtem; the emitted value itself is ignored.
     */
    val showUnloaded = PublishSubject.create<Boolean>()
    val showUnloadedtem = ObservableField(false)
    /**
     * Given to every slot item built here; an emission runs deleteAsset for that item.
     */
    private val onAssetDeleteClick = PublishSubject.create<JigItemVM>()
    /**
     * Given to every item placed in deletedJigsList; an emission moves the item back into the
     * first empty slot.
     */
    val onAssetUndoClick = PublishSubject.create<JigItemVM>()
    val validateVM = ValidateViewModel()
    val abandonVM = AbandonViewModel()
    val statusVM = StatusViewModel()
    /**
     * Read once at construction, so it does not follow later connectivity changes.
     */
    val isOffline = ObservableField(!reachability.isConnectedToInternetSequential())
    val validateUnloadClick = PublishSubject.create<Boolean>()
    val changeStatusClick = PublishSubject.create<Boolean>()
    val backButtonClick = PublishSubject.create<Boolean>()

    /**
     * Emits true after a successful online unload, or after the offline save and worker scheduling
     * finish.
     */
    val navigateToCompletedScreen = PublishSubject.create<Boolean>()
    /**
     * Carries the HttpError returned by the web service when the online unload is rejected.
     */
    val errorValidateLoad = PublishSubject.create<HttpError>()


    init {
        // Loads the asset off the main thread and fills the observables on the main thread; a load
        // error is only logged, leaving the lists empty.
        disposable.add(
            assetLogic.getAssetFromDb(assetId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assetDB ->
                    asset.set(assetDB)
                    abandonVM.asset = assetDB
                    // Case-insensitive, so "trailer" also selects the trailer messages.
                    if (assetDB.type.equals("Trailer", true)) {
                        validateVM.firstMessage =
                            appContext.getString(R.string.validate_unload_popup_first_message_trailer_jig)
                                .format()
                        validateVM.secondMessage =
                            appContext.getString(R.string.validate_unload_popup_second_message_trailer_jig)
                                .format(this.asset.get()?.name)
                    } else {
                        validateVM.firstMessage =
                            appContext.getString(R.string.validate_unload_popup_first_message).format()
                        validateVM.secondMessage = appContext.getString(
                            R.string.validate_unload_popup_second_message
                        )
                            .format(
                                assetDB.type?.replaceFirstChar {
                                    // Capitalises only the first character of the type, e.g. "jig"
                                    // becomes "Jig", before it goes into the second message with
                                    // the asset name.
                                    if (it.isLowerCase()) it.titlecase(
                                        Locale.ROOT
                                    ) else it.toString()
                                }, this.asset.get()?.name
                            )
                    }
                    // A status matching none of the three cases below leaves the radio selection
                    // in statusVM unset.
                    assetStatus.set(this.asset.get()?.status?.toAssetStatusEnum())
                    when (assetStatus.get()) {
                        AssetStatusEnum.IN_SERVICE -> statusVM.assetStatusButton.set(
                            R.id.radio_service
                        )
                        AssetStatusEnum.MAINTENANCE -> statusVM.assetStatusButton.set(
                            R.id.radio_maintenace
                        )
                        AssetStatusEnum.QUARANTINE -> statusVM.assetStatusButton.set(
                            R.id.radio_quarantine
                        )
                        else -> {
                        }
                    }
                    // If capacity is null no slots are built and unloadedNumber stays 0, but
                    // pending unloads and the title are still set.
                    this.asset.get()?.let { asset ->
                        asset.capacity?.let { capacity ->
                            val itemsToFill = capacity.toInt()
                            // With nothing loaded, every slot starts empty.
                            if (asset.loadedElements.isEmpty()) {
                                repeat(itemsToFill) {
                                    unloadedJigsList.add(
                                        JigItemVM("", "", true, null, onAssetDeleteClick)
                                    )
                                }
                            } else {
                                // The first loadedElements.size slots take the loaded jigs in
                                // order and the rest stay empty; loaded elements beyond capacity
                                // get no slot. Example: capacity 5 with 3 loaded gives 3 filled
                                // and 2 empty slots, so unloadedNumber becomes 3.
                                repeat(itemsToFill) { index ->
                                    if (index <= asset.loadedElements.size - 1) {
                                        unloadedJigsList.add(
                                            JigItemVM(
                                                asset.loadedElements[index].section ?: "",
                                                asset.loadedElements[index].msn ?: "",
                                                false, null, onAssetDeleteClick
                                            )
                                        )
                                    } else {
                                        unloadedJigsList.add(
                                            JigItemVM("", "", true, null, onAssetDeleteClick)
                                        )
                                    }
                                }
                            }
                            // Sorting on the Boolean puts false (filled) before true (empty); the
                            // sort is stable, so filled slots keep their order.
                            unloadedJigsList.sortBy { it.isEmpty }
                            unloadedNumber.set(unloadedJigsList.filterNot { it.isEmpty }.size)
                        }
                        // Unloads that have not been synchronized yet are put back into the deleted
                        // list, so pending unloads still show, can still be undone and are saved again.
                        asset.unloadedElements.filter { element -> !element.synchronized }
                            .forEach { element ->
                                deletedJigsList.add(
                                    JigItemVM(element.section ?: "", element.msn ?: "", false, false, onAssetUndoClick)
                                )
                            }
                        title.set(asset.name)
                    }

                }, { error ->
                    Timber.e(error)
                })
        )

        // Undo is refused with a toast when no empty slot exists, since the jig would have nowhere
        // to go.
        disposable.add(
            onAssetUndoClick.subscribe({ item ->
                unloadedJigsList.find { it.isEmpty }?.let {
                    // Finds the stored deleted item through JigItemVM equality with a probe built
                    // from section and msn; the clicked item is expected to be in deletedJigsList.
                    val indexOfItem = deletedJigsList.indexOf(
                        JigItemVM(
                            item.section,
                            item.msn,
                            false,
                            null,
                            null
                        )
                    )
                    val newItem = deletedJigsList[indexOfItem]
                    // The first empty slot is dropped and the restored jig appended, so the slot
                    // count is unchanged; the sort below moves it ahead of the remaining empty
                    // slots.
                    unloadedJigsList.remove(it)
                    unloadedJigsList.add(
                        JigItemVM(
                            newItem.section,
                            newItem.msn,
                            newItem.isEmpty,
                            null,
                            onAssetDeleteClick
                        )
                    )
                    unloadedJigsList.sortBy { it.isEmpty }
                    unloadedNumber.set(unloadedJigsList.filterNot { it.isEmpty }.size)
                    // Removed only after the slot list and count have been updated.
                    deletedJigsList.remove(newItem)
                } ?: Toast.makeText(
                    appContext, appContext.getString(R.string.add_section_error), Toast.LENGTH_SHORT
                ).show()
            }, Timber::e)
        )


        // Delete clicks from slot items are routed to deleteAsset.
        disposable.add(
            onAssetDeleteClick.subscribe({ item ->
                deleteAsset(item)
            }, Timber::e)
        )


        // showUnloadedtem starts at false and is only ever set to a Boolean, so the !! holds.
        disposable.add(
            showUnloaded.subscribe({
                showUnloadedtem.set(!showUnloadedtem.get()!!)
            }, Timber::e)
        )
    }

    /**
     * Moves one jig from the slots to deletedJigsList as a copy tagged with onAssetUndoClick and
     * isOld false, then fills the gap with a new empty slot.
     */
    fun deleteAsset(itemToDelete: JigItemVM) {
        // Located through JigItemVM equality with a probe from section and msn; the item must be
        // present among the slots.
        val indexOfItem =
            unloadedJigsList.indexOf(JigItemVM(itemToDelete.section, itemToDelete.msn, false, null, null))
        val oldItem = unloadedJigsList[indexOfItem]
        deletedJigsList.add(
            JigItemVM(
                oldItem.section,
                oldItem.msn,
                oldItem.isEmpty,
                false,
                onAssetUndoClick
            )
        )
        unloadedJigsList.remove(unloadedJigsList[indexOfItem])
        // Appending at the end keeps filled slots ahead of empty ones without a re-sort.
        unloadedJigsList.add(JigItemVM("", "", true, null, onAssetDeleteClick))
        unloadedNumber.set(unloadedJigsList.filterNot { it.isEmpty }.size)
    }


    /**
     * Disposes every subscription made in init and in validateUnload.
     */
    public override fun onCleared() {
        disposable.clear()
    }

    /**
     * Each emission of AppLifecycleTracker.moveToForeground starts a
     * userCheckingLogic.updateUserLastConnection call, and their statuses are merged into the
     * returned stream.
     */
    fun updateUserLastConnection(): Observable<HttpStatus> = AppLifecycleTracker.moveToForeground.flatMap {
        userCheckingLogic.updateUserLastConnection()
    }

    /**
     * Does nothing until the asset is loaded. Two subscriptions read connectivity separately: the
     * online branch continues only on true, the offline branch only on false.
     */
    fun validateUnload(withLocation: Boolean) {
        asset.get()?.let { asset ->
            inProgress.set(true)

            val observable = reachability.isConnectedToInternet().filter { it }
                .flatMapSingle {
                    // The user location is used only when requested and permission is held;
                    // otherwise EMPTY_ASSET_LOCATION is passed on.
                    if (withLocation && locationService.isLocationPermission(appContext))
                        locationService.getUserLocation()
                    else
                        Single.just(EMPTY_ASSET_LOCATION)
                }
                .flatMap { location ->
                    assetLogic.putUnloadAssetToWS(
                        asset, deletedJigsList, location
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())

            // inProgress is cleared whether the service answers with data or an error, and also on
            // a stream error.
            disposable.add(
                observable.subscribe({ data ->
                    when (data) {
                        is HttpError -> {
                            errorValidateLoad.onNext(data)
                        }
                        is HttpData -> {
                            navigateToCompletedScreen.onNext(true)
                        }
                    }
                    inProgress.set(false)
                }, {
                    Timber.e(it)
                    inProgress.set(false)
                },

                    )
            )

            // Offline branch: stores the unload in the asset locally and hands sending over to
            // OfflineWorker.
            disposable.add(
                reachability.isConnectedToInternet().filter { !it }
                    .flatMapSingle {
                        if (withLocation && locationService.isLocationPermission(appContext))
                            locationService.getUserLocation()
                        else
                            Single.just(EMPTY_ASSET_LOCATION)
                    }
                    .flatMap { location ->
                        asset.isSynchronized = false
                        // Built before clearing so the previous update dates can still be looked up
                        val unloadedElements = deletedJigsList.map {
                            // An unloaded jig already stored for the same section and msn keeps
                            // its earlier update date; a new one gets the current date.
                            LoadedElementEntity(
                                null, null, it.section, it.msn, null,
                                asset.unloadedElements.firstOrNull { item -> item.section == it.section && item.msn == it.msn }?.updateDate
                                    ?: currentFullDate(),
                                null, it.isOld ?: false
                            )
                        }
                        // Replaced wholesale, so elements no longer in deletedJigsList are dropped
                        // from the asset.
                        asset.unloadedElements.clear()
                        asset.unloadedElements.addAll(unloadedElements)

                        // Every filled slot in unloadedJigsList is written as a loaded element
                        // stamped with the current date; it keeps its stored synchronized flag.
                        val loadedElements = unloadedJigsList.filter { !it.isEmpty }.map {
                            LoadedElementEntity(
                                null, null, it.section, it.msn,
                                null, currentFullDate(), null,
                                asset.loadedElements.firstOrNull { item -> item.section == it.section && item.msn == it.msn }?.synchronized ?: false
                            )
                        }
                        // Replaced wholesale as well, so jigs moved out of the slots are no longer
                        // stored as loaded.
                        asset.loadedElements.clear()
                        asset.loadedElements.addAll(loadedElements)

                        // An empty location keeps the asset's previous location.
                        if (!location.isEmpty())
                            asset.location = location

                        // OfflineWorker is scheduled only after this save succeeds, because the
                        // next step is chained on it.
                        assetLogic.saveAssetInDb(asset)
                    }
                    .flatMap { OfflineWorker.schedule(appContext) }
                    .subscribe({
                        navigateToCompletedScreen.onNext(true)

                    }, {
                        // A failure in location lookup, saving or scheduling is logged and the
                        // progress flag cleared, with no navigation.
                        Timber.e(it)
                        inProgress.set(false)
                    })
            )
        }

    }
}
