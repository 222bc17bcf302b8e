/*
 * Backs a screen that edits which transport means are loaded on one asset, keeping the current,
 * removed and starting states in three observable lists built from the asset read from the
 * database. Delete and undo move an item between the loaded and deleted lists and mirror the move
 * in the asset's own element lists, so the screen and the asset stay in step. Validation either
 * sends the computed load and unload differences to the web service when online, or writes the
 * lists into the asset, saves it and schedules the offline worker when offline. The asset field is
 * set only after the database read finishes, and deleteAsset and validateLoad do nothing until
 * then. Every subscription goes into one CompositeDisposable that is cleared when the ViewModel is
 * cleared.
 */
package com.briviza.wayload.app.load.transportmean

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.OfflineWorker
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.local.EMPTY_ASSET_LOCATION
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.LoadedMsnApiEntity
import com.briviza.wayload.model.vmentities.AbandonViewModel
import com.briviza.wayload.model.vmentities.DeleteViewModel
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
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
import java.util.Locale
import timber.log.Timber

/**
 * The constructor's disposable receives every subscription made in init and in validateLoad, and
 * onCleared clears it.
 */
class LoadTransportMeanViewModel(
    val assetId: String,
    val userCheckingLogic: UserCheckingLogic,
    val assetLogic: AssetLogic,
    val appContext: Context,
    val reachability: IReachability,
    val locationService: ILocationService,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Given as the click callback to each item in the loaded list; this class never subscribes to
     * it, so whatever reacts to a delete click lives outside it.
     */
    val onAssetDeleteClick: PublishSubject<TransportMeanItemVM> = PublishSubject.create()
    /**
     * Given as the click callback to each item in the deleted list; the subscription in init moves
     * the clicked item back into the loaded list.
     */
    val onAssetUndoClick: PublishSubject<TransportMeanItemVM> = PublishSubject.create()
    /**
     * Read by deleteAsset, which returns at once while it is null; nothing in this class ever sets
     * it.
     */
    var itemToDelete: TransportMeanItemVM? = null
    /**
     * Snapshot of the loaded items whose isOld was true when the asset was read; validateLoad
     * passes it as the baseline for the differences, and undo uses it to restore isOld.
     */
    val initialTmItemList: ObservableArrayList<TransportMeanItemVM> = ObservableArrayList()
    /**
     * Current loaded items shown on screen, built from the asset's loaded elements and changed by
     * delete and undo.
     */
    var loadedTransportMeanList: ObservableArrayList<TransportMeanItemVM> = ObservableArrayList()
    /**
     * Items removed from the loaded list in this session, or already recorded as unloaded and not
     * yet synchronized.
     */
    var deletedTransportMeanList: ObservableArrayList<TransportMeanItemVM> = ObservableArrayList()
    var title: ObservableField<String> = ObservableField()
    var asset: ObservableField<Asset> = ObservableField()
    /**
     * Parsed from the asset's status string and used only to pick which status radio button is
     * checked.
     */
    val assetStatus = ObservableField<AssetStatusEnum>()

    /**
     * Raised by validateLoad and lowered when the online request ends or when the offline save
     * fails.
     */
    val inProgress: ObservableField<Boolean> = ObservableField(false)

    /**
     * These two click subjects, like the status, validate and back subjects below, are never
     * subscribed to in this class.
     */
    val searchButtonClick = PublishSubject.create<Boolean>()
    val scanJigsClick = PublishSubject.create<Boolean>()

    val validateVM = ValidateViewModel()
    val abandonVM = AbandonViewModel()
    val deleteVM = DeleteViewModel()
    val statusVM = StatusViewModel()
    /**
     * Computed once at construction from the blocking connectivity check; nothing in this class
     * updates it later.
     */
    val isOffline = ObservableField<Boolean>(!reachability.isConnectedToInternetSequential())
    /**
     * Each event toggles showUnloadedtem through the subscription at the end of init.
     */
    val showUnloaded = PublishSubject.create<Boolean>()
    val showUnloadedtem = ObservableField<Boolean>(false)

    val changeStatusClick = PublishSubject.create<Boolean>()

    val validateLoadClick = PublishSubject.create<Boolean>()
    val backButtonClick = PublishSubject.create<Boolean>()

    /**
     * Emitted by validateLoad after a successful online send or after the offline worker is
     * scheduled.
     */
    val navigateToCompletedScreen = PublishSubject.create<Boolean>()
    /**
     * Carries the HttpError returned by the web service during online validation.
     */
    val errorValidateLoad = PublishSubject.create<HttpError>()

    init {
        // Undo reverses deleteAsset: it drops the item from the asset's unloaded entities, puts it
        // back in the loaded entities and the loaded list, and finally removes it from the deleted
        // list.
        disposable.add(onAssetUndoClick
                .subscribe({
                    // The probe has a null callback, so this lookup depends on TransportMeanItemVM
                    // equality to match the stored entry that carries onAssetUndoClick.
                    val indexOriginal = deletedTransportMeanList.indexOf(TransportMeanItemVM(it.id, it.name, it.isOld, it.loadedMsn, null))
                    val transportMeanItem = deletedTransportMeanList[indexOriginal]
                    asset.get()?.let { loadedAsset ->
                        // remove the element from the elements unloaded from the loaded ones, where deleteAsset put it
                        loadedAsset.unloadedFromLoadedElements.remove(
                                LoadedElementEntity(
                                        transportMeanItem.id,
                                        transportMeanItem.name,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false
                                ))

                        // add the element back to the loaded elements
                        loadedAsset.loadedElements.add(
                                LoadedElementEntity(
                                        transportMeanItem.id,
                                        transportMeanItem.name,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false
                          ))

                        //add the value to the ViewModel
                        loadedTransportMeanList.add(
                                TransportMeanItemVM(
                                    transportMeanItem.id,
                                    transportMeanItem.name,
                                    initialTmItemList.any { initial -> initial.id == transportMeanItem.id },
                                    transportMeanItem.loadedMsn,
                                    onAssetDeleteClick
                                ))
                        // The restored item gets onAssetDeleteClick again, so it can be deleted a
                        // second time. deleteAsset always creates the deleted entry with isOld
                        // false, so isOld is taken from the starting state.
                        Timber.d("LIST UPDATE ADD INIT $loadedTransportMeanList")

                        // Removed last, because the steps above read transportMeanItem from this
                        // list's entry.
                        deletedTransportMeanList.remove(transportMeanItem)
                    }
                }, {
                    // A failure is only logged; the restore is not retried.
                    Timber.e(it)
                })
        )

        // The database read runs on a background thread and observeOn moves the result to the
        // main thread, so the observable fields below are set there.
        disposable.add(assetLogic.getAssetFromDb(assetId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assetFromDb ->
                    asset.set(assetFromDb)
                    // The abandon dialog receives the same asset instance that the asset field
                    // holds.
                    abandonVM.asset = assetFromDb

                    // The first message is the resource text as is; String.format is given no
                    // arguments here.
                    validateVM.firstMessage = String.format(appContext.getString(R.string.validate_load_popup_first_message_tm))
                    // The type's first letter is title-cased, so a type of "trailer" fills the
                    // first placeholder as "Trailer", and the asset name fills the second.
                    validateVM.secondMessage = String.format(appContext.getString(R.string.validate_load_popup_second_message_tm), assetFromDb.type?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }, asset.get()?.name)

                    // A null or unknown status string leaves the enum null, which the when below
                    // skips.
                    assetStatus.set(asset.get()?.status?.toAssetStatusEnum())

                    // Only the three known statuses check a radio button; any other value leaves
                    // the previous selection as it is.
                    when (assetStatus.get()) {
                        AssetStatusEnum.IN_SERVICE -> statusVM.assetStatusButton.set(R.id.radio_service)
                        AssetStatusEnum.MAINTENANCE -> statusVM.assetStatusButton.set(R.id.radio_maintenace)
                        AssetStatusEnum.QUARANTINE -> statusVM.assetStatusButton.set(R.id.radio_quarantine)
                        else -> {
                        }
                    }

                    // A null asset type keeps statusVM's current assetType.
                    assetFromDb.type?.let { statusVM.assetType = it }

                    // The asset is read back from the field that was just set, so this block
                    // always runs with assetFromDb.
                    asset.get()?.let { loadedAsset ->

                        if (loadedAsset.type == appContext.getString(AssetTypeEnum.GenericTrailer.type).lowercase(Locale.getDefault())) {
                            // isOld is set from synchronized. After this filter it is false for
                            // every item, so a generic trailer starts with an empty
                            // initialTmItemList.
                            loadedAsset.loadedElements.filter { !it.synchronized }.forEach {
                                loadedTransportMeanList.add(
                                        TransportMeanItemVM(
                                            it.id ?: "",
                                            it.name ?: "",
                                            it.synchronized,
                                            it.loaded_msn?.mapTo(ObservableArrayList()) { loadedMsn ->
                                                LoadedMsnApiEntity(
                                                    loadedMsn.msn,
                                                    loadedMsn.section_msn,
                                                    loadedMsn.section
                                                )
                                            },
                                            onAssetDeleteClick
                                ))
                            }
                        } else {
                            // Any other asset type shows every loaded element, synchronized or
                            // not, so isOld marks the synchronized ones.
                            loadedAsset.loadedElements.forEach {
                                loadedTransportMeanList.add(
                                        TransportMeanItemVM(
                                            it.id ?: "",
                                            it.name ?: "",
                                            it.synchronized,
                                            it.loaded_msn?.mapTo(ObservableArrayList()) { loadedMsn ->
                                                LoadedMsnApiEntity(
                                                    loadedMsn.msn,
                                                    loadedMsn.section_msn,
                                                    loadedMsn.section
                                                )
                                            },
                                            onAssetDeleteClick))
                            }
                            // Logs the list after it is filled, for debugging.
                            Timber.d("LIST UPDATE ADD SECTION ELSE $loadedTransportMeanList")
                        }
                        // Only unsynchronized unloaded entries are shown as deleted, and each gets
                        // the undo callback so the user can restore it.
                        loadedAsset.unloadedFromLoadedElements.filter { !it.synchronized }
                                .forEach {
                                    deletedTransportMeanList.add(
                                            TransportMeanItemVM(
                                                    it.id ?: "",
                                                    it.name ?: "",
                                                    it.synchronized,
                                                    it.loaded_msn?.mapTo(ObservableArrayList()) { loadedMsn ->
                                                      LoadedMsnApiEntity(
                                                              loadedMsn.msn,
                                                              loadedMsn.section_msn,
                                                              loadedMsn.section
                                                      )
                                            },
                                            onAssetUndoClick))
                                }

                        // Cleared before rebuilding, so a repeated emission from the database does
                        // not add the same baseline items twice.
                        initialTmItemList.clear()

                        // For example, if elements A (synchronized) and B (not) were read for a
                        // non-generic asset, A has isOld true and becomes the only baseline item.
                        loadedTransportMeanList.forEach {
                            if (it.isOld == true)
                                initialTmItemList.add(it)
                        }

                        // The screen title is the asset's name.
                        title.set(loadedAsset.name)
                    }
                }, {
                    Timber.e(it)
                })
        )

        disposable.add(showUnloaded.subscribe({
            // The flag starts as false, so successive events flip it false, true, false and so on.
            showUnloadedtem.set(!showUnloadedtem.get()!!)
        }, {
            Timber.e(it)
        })
        )
    }

    /**
     * Moves itemToDelete from the loaded list to the deleted list and mirrors the move in the
     * asset's entity lists; nothing changes while the asset has not been read.
     */
    fun deleteAsset() {
        if (itemToDelete == null) {
            return
        }

        // The probe has null loadedMsn and callback, so the match depends on TransportMeanItemVM
        // equality ignoring those fields.
        val indexOriginal = loadedTransportMeanList.indexOf(TransportMeanItemVM(itemToDelete!!.id, itemToDelete!!.name, itemToDelete!!.isOld, null, null))
        val transportMeanItem = loadedTransportMeanList[indexOriginal]
        asset.get()?.let { loadedAsset ->
            loadedAsset.unloadedFromLoadedElements.add(LoadedElementEntity(transportMeanItem.id, transportMeanItem.name, null, null, null, null, null, false))
            // Removal depends on LoadedElementEntity equality with the id, name, loadedMsn and
            // isOld given here.
            loadedAsset.loadedElements.remove(LoadedElementEntity(transportMeanItem.id, transportMeanItem.name, null, null, null, null, transportMeanItem.loadedMsn, transportMeanItem.isOld ?: false))
            // The deleted entry always has isOld false and the undo callback, so undo takes isOld
            // from initialTmItemList instead.
            deletedTransportMeanList.add(
                TransportMeanItemVM(
                    transportMeanItem.id,
                    transportMeanItem.name,
                    false,
                    transportMeanItem.loadedMsn,
                    onAssetUndoClick
                )
            )
            // Removed by the index found above, after the entity lists and the deleted list are
            // updated.
            loadedTransportMeanList.remove(loadedTransportMeanList[indexOriginal])
            Timber.d("LIST UPDATE DELETE $loadedTransportMeanList")
        }
    }

    /**
     * Each emission of moveToForeground triggers one update call, and all their statuses are
     * merged into the returned stream.
     */
    fun updateUserLastConnection(): Observable<HttpStatus> {
        return AppLifecycleTracker.moveToForeground.flatMap {
            userCheckingLogic.updateUserLastConnection()
        }
    }

    fun validateLoad(withLocation: Boolean) {
        // Set after the asset check, so the flag is only raised when an asset has been read.
        asset.get()?.let { finishedAsset ->
            inProgress.set(true)
            // Both chains subscribe to the same connectivity stream; the opposite filters make
            // each emission take exactly one of them: true goes online here, false goes offline
            // below.
            disposable.add(reachability.isConnectedToInternet()
                    .filter { it }
                    .flatMapSingle {
                        // Location is asked for only when the caller wants it and permission is
                        // granted; otherwise the empty location is sent.
                        if (withLocation && locationService.isLocationPermission(appContext)) {
                            locationService.getUserLocation()
                        } else {
                            Single.just(EMPTY_ASSET_LOCATION)
                        }
                    }
                    .flatMap { assetLocation ->
                        val differences = assetLogic.differentiateTmItemList(
                            initialTmItemList,
                            loadedTransportMeanList,
                            deletedTransportMeanList
                        )

                        // The web service call gets the asset, both difference lists and the
                        // location, and its HttpStatus is handled on the main thread below.
                        assetLogic.putLoadTransportToWS(
                                finishedAsset,
                                differences.loadList,
                                differences.unloadList,
                                assetLocation)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // An HttpError goes to the error subject and an HttpData triggers
                        // navigation; any other status does neither.
                        when (it) {
                            is HttpError -> {
                                errorValidateLoad.onNext(it)
                            }
                            is HttpData -> navigateToCompletedScreen.onNext(true)
                            else -> {
                                // other statuses are ignored
                            }
                        }

                        // Lowered after every status, so the screen can be used again whether the
                        // call succeeded or not.
                        inProgress.set(false)
                    }, {
                        Timber.e(it)
                        // A stream error is logged and the progress flag lowered, with no event on
                        // errorValidateLoad.
                        inProgress.set(false)
                    })
            )

            // The offline path stores the edits in the asset itself and leaves the sending to the
            // scheduled worker.
            disposable.add(
                reachability.isConnectedToInternet()
                    .filter { !it } // no connection
                    .flatMapSingle {
                        if (withLocation && locationService.isLocationPermission(appContext)) {
                            locationService.getUserLocation()
                        } else {
                            Single.just(EMPTY_ASSET_LOCATION)
                        }
                    }
                    .flatMap { assetLocation ->
                        finishedAsset.isSynchronized = false

                        // Rebuilds the loaded entities from the loaded list, keeping each
                        // element's stored updateDate when there is one; for example, an element
                        // with id A and updateDate D keeps D, while a new id, or one with no
                        // stored date, gets the current date.
                        val elementsResult = mutableListOf<LoadedElementEntity>()
                        loadedTransportMeanList.forEach { transportMean ->
                            val existingElement = finishedAsset.loadedElements.firstOrNull {
                                it.id == transportMean.id
                            }

                            // The match is by id only, so the name and loaded MSNs always come
                            // from the screen item.
                            if (existingElement != null) {
                                elementsResult.add(
                                    LoadedElementEntity(
                                        transportMean.id,
                                        transportMean.name,
                                        null,
                                        null,
                                        null,
                                        existingElement.updateDate ?: currentFullDate(),
                                        transportMean.loadedMsn?.mapTo(ObservableArrayList()) { loadedMsn ->
                                            LoadedMsnApiEntity(
                                                    loadedMsn.msn,
                                                    loadedMsn.section_msn,
                                                    loadedMsn.section
                                            )
                                        },
                                        transportMean.isOld ?: false
                                    )
                                )
                            } else {
                                elementsResult.add(
                                    LoadedElementEntity(
                                        transportMean.id,
                                        transportMean.name,
                                        null,
                                        null,
                                        null,
                                        currentFullDate(),
                                        transportMean.loadedMsn?.mapTo(ObservableArrayList()) { loadedMsn ->
                                            LoadedMsnApiEntity(
                                                    loadedMsn.msn,
                                                    loadedMsn.section_msn,
                                                    loadedMsn.section
                                            )
                                        },
                                        transportMean.isOld ?: false
                                    )
                                )
                            }
                        }
                        // The list is replaced only after the loop, because the loop reads the old
                        // entries to find existing dates.
                        finishedAsset.loadedElements.clear()
                        finishedAsset.loadedElements.addAll(elementsResult)

                        // Every deleted item becomes an unloaded entity stamped with the current
                        // date, replacing the asset's previous unloaded list.
                        val unloadResult = mutableListOf<LoadedElementEntity>()
                        deletedTransportMeanList.forEach { transportMean ->
                            unloadResult.add(
                                LoadedElementEntity(
                                    transportMean.id,
                                    transportMean.name,
                                    null,
                                    null,
                                    null,
                                    currentFullDate(),
                                    transportMean.loadedMsn?.mapTo(ObservableArrayList()) { loadedMsn ->
                                        LoadedMsnApiEntity(
                                                loadedMsn.msn,
                                                loadedMsn.section_msn,
                                                loadedMsn.section
                                        )
                                    },
                                    transportMean.isOld ?: false
                                )
                            )
                        }
                        finishedAsset.unloadedFromLoadedElements.clear()
                        finishedAsset.unloadedFromLoadedElements.addAll(unloadResult)

                        // An empty location leaves the asset's stored location as it was.
                        if (!assetLocation.isEmpty())
                            finishedAsset.location = assetLocation

                        // The asset is saved before the worker is scheduled, since the schedule
                        // call is made only when the save emits.
                        assetLogic.saveAssetInDb(finishedAsset)
                    }
                    .flatMap {
                        // Scheduling runs only after a successful save, and its result triggers
                        // the navigation below.
                        OfflineWorker.schedule(appContext)
                    }
                    .subscribe({
                        // here don't stop isLoading
                        navigateToCompletedScreen.onNext(true)
                    }, {
                        // Failures in location, saving or scheduling are logged and lower the
                        // progress flag, and no navigation happens.
                        Timber.e(it)
                        inProgress.set(false)
                    })
            )
        }
    }

    /**
     * Clearing disposes every subscription made in init and in validateLoad, so no callback
     * reaches the lists after the ViewModel is gone.
     */
    public override fun onCleared() {
        disposable.clear()
    }
}
