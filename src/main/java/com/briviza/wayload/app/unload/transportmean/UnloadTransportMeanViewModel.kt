/*
 * Drives a screen for unloading elements from one transport asset. The asset is read from the
 * local database and its elements are split into two observable lists: unloadedTransportMeanList
 * holds the asset's loaded elements and deletedTransportMeanList holds its unloaded ones. Delete
 * and undo clicks move items between the two lists and make the same change in the asset's element
 * collections. validateUnload then either sends the unload to the web service or, without a
 * connection, rewrites the asset, saves it locally and schedules OfflineWorker. All subscriptions
 * share one CompositeDisposable, which onCleared clears.
 */
package com.briviza.wayload.app.unload.transportmean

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
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
import com.briviza.wayload.model.vmentities.UnloadViewModel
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
 * The asset is found by assetId. The PublishSubjects below are event channels between the view and
 * this class, and they are only subscribed to inside this class's init and validateUnload.
 */
class UnloadTransportMeanViewModel(val assetId: String,
                                   val userCheckingLogic: UserCheckingLogic,
                                   val assetLogic: AssetLogic,
                                   private val appContext: Context,
                                   val reachability: IReachability,
                                   private val locationService: ILocationService,
                                   var disposable: CompositeDisposable = CompositeDisposable()) : ViewModel() {

    /**
     * Items built from the asset's loadedElements, each wired to onAssetDeleteClick. deleteAsset
     * moves an item from here into deletedTransportMeanList.
     */
    var unloadedTransportMeanList = ObservableArrayList<TransportMeanItemVM>()
    /**
     * Items built from the asset's unloadedElements, each wired to onAssetUndoClick. This list is
     * what the online path sends to the web service.
     */
    var deletedTransportMeanList = ObservableArrayList<TransportMeanItemVM>()

    var title: ObservableField<String> = ObservableField()
    var asset: ObservableField<Asset> = ObservableField()
    val assetStatus = ObservableField<AssetStatusEnum>()

    /**
     * Set to true when validateUnload starts. It goes back to false after the online result, after
     * an online error and after an offline error.
     */
    val inProgress = ObservableField<Boolean>(false)
    val onAssetDeleteClick = PublishSubject.create<TransportMeanItemVM>()

    val showUnloaded = PublishSubject.create<Boolean>()
    /**
     * Starts as false, so the non-null assertion in the showUnloaded handler always has a value to
     * flip.
     */
    val showUnloadedtem = ObservableField<Boolean>(false)
    val onAssetUndoClick = PublishSubject.create<TransportMeanItemVM>()
    val scanJigsClick = PublishSubject.create<Boolean>()
    val searchButtonClick = PublishSubject.create<Boolean>()

    val validateVM = ValidateViewModel()

    val abandonVM = AbandonViewModel()
    private val unloadVM = UnloadViewModel()
    val statusVM = StatusViewModel()
    /**
     * Computed once, from a synchronous reachability check, when the object is built. Nothing in
     * this class updates it afterwards.
     */
    val isOffline = ObservableField<Boolean>(!reachability.isConnectedToInternetSequential())

    val validateUnloadClick = PublishSubject.create<Boolean>()
    val changeStatusClick = PublishSubject.create<Boolean>()
    val backButtonClick = PublishSubject.create<Boolean>()
    val navigateToCompletedScreen = PublishSubject.create<Boolean>()
    val errorValidateLoad: PublishSubject<HttpError> = PublishSubject.create()

    init {
        // The database read runs on a new thread. Its result is delivered on the main thread
        // because the handler writes to observable fields and lists that the view is bound to.
        disposable.add(assetLogic.getAssetFromDb(assetId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    asset.set(it)
                    abandonVM.asset = it
                    // Set to Vessel whatever the loaded asset's type is.
                    unloadVM.type = AssetTypeEnum.Vessel
                    validateVM.title = appContext.getString(R.string.validate_unload_popup_title)
                    validateVM.firstMessage = String.format(appContext.getString(R.string.validate_unload_transport_popup_first_message))
                    // Capitalises only the first character of the type for the popup text, so
                    // "trailer" becomes "Trailer". A null type stays null.
                    val type = it.type?.replaceFirstChar { first ->
                        if (first.isLowerCase()) first.titlecase(Locale.ROOT) else first.toString()
                    }
                    validateVM.secondMessage = String.format(appContext.getString(R.string.validate_unload_transport_popup_second_message), type, asset.get()?.name)

                    // Stores the status as an AssetStatusEnum, then selects the matching radio
                    // button. A status with no branch below, or a null status, leaves the button
                    // unchanged.
                    assetStatus.set(asset.get()?.status?.toAssetStatusEnum())
                    when (assetStatus.get()) {
                        AssetStatusEnum.IN_SERVICE -> statusVM.assetStatusButton.set(R.id.radio_service)
                        AssetStatusEnum.MAINTENANCE -> statusVM.assetStatusButton.set(R.id.radio_maintenace)
                        AssetStatusEnum.QUARANTINE -> statusVM.assetStatusButton.set(R.id.radio_quarantine)
                        else -> {}
                    }
                    // statusVM.assetType keeps its previous value when the asset type is null.
                    it.type?.let { asset -> statusVM.assetType = asset }

                    asset.get()?.let { oldAsset ->
                        // Generic trailers only list the elements that are not synchronized yet
                        if (oldAsset.type == appContext.getString(AssetTypeEnum.GenericTrailer.type).lowercase(Locale.getDefault())) {
                            // Items whose synchronized flag is false or null are kept. Only an
                            // explicit true is dropped.
                            oldAsset.loadedElements.filterNot { elt ->
                                elt.synchronized == true
                            }.forEach { elt ->
                                val elementAsset = TransportMeanItemVM(elt.id ?: "",
                                        elt.name ?: "",
                                        elt.synchronized,
                                        elt.loaded_msn?.toCollection(
                                                ObservableArrayList<LoadedMsnApiEntity>()),
                                        onAssetDeleteClick)
                                unloadedTransportMeanList.add(elementAsset)
                            }
                        } else {
                            oldAsset.loadedElements.forEach { elt ->
                                val elementAsset = TransportMeanItemVM(elt.id ?: "",
                                        elt.name ?: "",
                                        elt.synchronized,
                                        elt.loaded_msn?.toCollection(
                                                ObservableArrayList<LoadedMsnApiEntity>()),
                                        onAssetDeleteClick)
                                unloadedTransportMeanList.add(elementAsset)
                            }
                        }
                        // Every unloaded element is listed, whatever the asset type, and each is
                        // wired to the undo subject rather than the delete subject.
                        oldAsset.unloadedElements.forEach { all->
                            val elementAsset = TransportMeanItemVM(
                                    all.id ?: "",
                                    all.name ?: "",
                                    all.synchronized,
                                    all.loaded_msn?.toCollection(ObservableArrayList<LoadedMsnApiEntity>()),
                                    onAssetUndoClick)
                            deletedTransportMeanList.add(elementAsset)
                        }
                        title.set(oldAsset.name)
                    }
                }, {
                    Timber.e(it)
                }))

        // The item is found with indexOf on a probe that has a null msn list and a null subject,
        // so the match depends on how TransportMeanItemVM defines equality.
        disposable.add(onAssetUndoClick.subscribe({ t1 ->
            val index = deletedTransportMeanList.indexOf(
                    TransportMeanItemVM(t1.id,
                            t1.name,
                            t1.isOld,
                            null,
                            null))
            val undoItem = deletedTransportMeanList[index]

            // Nothing changes in either list when asset holds no value.
            asset.get()?.let { asset ->
                asset.unloadedElements
                        .remove(LoadedElementEntity(undoItem.id, undoItem.name, null, null, null,
                                null, null, false))
                // The element added back to loadedElements carries no msn list, although the view
                // item below keeps undoItem.loadedMsn.
                asset.loadedElements
                        .add(LoadedElementEntity(undoItem.id, undoItem.name, null, null, null,
                                null, null, false))

                // A new item is created so that its clicks go to onAssetDeleteClick instead of the
                // undo subject.
                val newElt = TransportMeanItemVM(undoItem.id,
                        undoItem.name,
                        undoItem.isOld,
                        undoItem.loadedMsn,
                        onAssetDeleteClick)
                unloadedTransportMeanList.add(newElt)
                deletedTransportMeanList.remove(undoItem)
            }
        }, { t ->
            Timber.e(t)
        }))

        disposable.add(onAssetDeleteClick.subscribe({
            deleteAsset(it)
        },
                { Timber.e(it) }))

        disposable.add(showUnloaded.subscribe({
            showUnloadedtem.set(!showUnloadedtem.get()!!)
        }, { t -> Timber.e(t) }))
    }

    /**
     * The reverse of the undo handler. It finds the item in unloadedTransportMeanList, records it
     * in the asset's unloadedElements, removes the matching element from loadedElements and moves
     * the view item into deletedTransportMeanList.
     */
    fun deleteAsset(itemToDelete: TransportMeanItemVM) {
        val index = unloadedTransportMeanList.indexOf(
                TransportMeanItemVM(itemToDelete.id,
                        itemToDelete.name,
                        itemToDelete.isOld,
                        itemToDelete.loadedMsn,
                        null))
        val item = unloadedTransportMeanList[index]
        asset.get()?.let { asset ->
            asset.unloadedElements
                    .add(LoadedElementEntity(item.id, item.name, null, null, null,
                            null, item.loadedMsn, false))
            // The removal probe uses item.isOld, with false as the fallback, as its last argument
            // so that it matches the element as it was loaded. The entity added above always uses
            // false.
            asset.loadedElements
                    .remove(LoadedElementEntity(item.id, item.name, null, null, null,
                            null, item.loadedMsn, item.isOld ?: false))

            // The moved item's isOld is set to false, whatever the original value was.
            val newElt = TransportMeanItemVM(item.id,
                    item.name, false,
                    item.loadedMsn,
                    onAssetUndoClick)
            deletedTransportMeanList.add(newElt)
            // Removes by reference to the element at the index found above, not by equality.
            unloadedTransportMeanList.remove(unloadedTransportMeanList[index])
        }
    }

    /**
     * Each time the app moves to the foreground, the user's last connection is updated. With
     * delayErrors set to false, an error from one update ends the whole stream.
     */
    fun updateUserLastConnection(): Observable<HttpStatus> =
            AppLifecycleTracker.moveToForeground.flatMap({ userCheckingLogic.updateUserLastConnection() },
                    false)

    /**
     * Subscribes twice to isConnectedToInternet. One chain goes on only for true and the other
     * only for false, so each emission drives the online or the offline path. Nothing happens when
     * asset holds no value.
     */
    fun validateUnload(withLocation: Boolean) {
        asset.get()?.let { asset ->
            inProgress.set(true)
            // Online: the unload is sent directly to the web service
            disposable.add(
                    reachability.isConnectedToInternet()
                            .filter { it }
                            .flatMapSingle {
                                // A location is requested only when the caller asks for it and the
                                // location permission is granted. Otherwise EMPTY_ASSET_LOCATION
                                // is used.
                                if (withLocation && locationService.isLocationPermission(appContext)) {
                                    locationService.getUserLocation()
                                } else {
                                    Single.just(EMPTY_ASSET_LOCATION)
                                }
                            }
                            .flatMap { location ->
                                assetLogic.putUnloadTransportMeanToWS(asset, deletedTransportMeanList, location)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ result ->
                                when (result) {
                                    is HttpError -> errorValidateLoad.onNext(result)
                                    is HttpData -> {
                                        navigateToCompletedScreen.onNext(true)
                                    }
                                }
                                inProgress.set(false)
                            }, { throwable ->
                                Timber.e(throwable)
                                inProgress.set(false)
                            })
            )

            // Offline: the asset is saved locally and a synchronization is scheduled
            disposable.add(
                    reachability.isConnectedToInternet()
                            .filter { !it }
                            .flatMapSingle {
                                if (withLocation && locationService.isLocationPermission(appContext)) {
                                    locationService.getUserLocation()
                                } else {
                                    Single.just(EMPTY_ASSET_LOCATION)
                                }
                            }
                            .flatMap { location ->
                                asset.isSynchronized = false
                                // Rebuilds unloadedElements from the deleted list. An element
                                // already in the asset with the same id keeps its updateDate, or
                                // gets the current date when that date is null. For example, an
                                // item moved here by deleteAsset has a null date, so it is stamped
                                // with currentFullDate().
                                val listofElements = ArrayList<LoadedElementEntity>()
                                deletedTransportMeanList.forEach {
                                    val oldItem = asset.unloadedElements.find { asset -> asset.id == it.id }
                                    oldItem?.let { old ->
                                        listofElements.add(
                                                LoadedElementEntity(it.id,
                                                        it.name,
                                                        null, null, null,
                                                        old.updateDate ?: currentFullDate(),
                                                        it.loadedMsn,
                                                        it.isOld ?: false))
                                    } ?: run {
                                        listofElements.add(
                                                LoadedElementEntity(it.id,
                                                        it.name,
                                                        null, null, null,
                                                        currentFullDate(),
                                                        it.loadedMsn,
                                                        it.isOld ?: false))
                                    }
                                }
                                // The collection is cleared only after the new list is fully
                                // built, because the loop above still looks up old dates in it.
                                asset.unloadedElements.clear()
                                asset.unloadedElements.addAll(listofElements)

                                // Every element still on the asset is rebuilt with the current
                                // date as its update date.
                                val listofloadedElements = ArrayList<LoadedElementEntity>()
                                unloadedTransportMeanList.forEach {
                                    listofloadedElements.add(
                                            LoadedElementEntity(it.id,
                                                    it.name,
                                                    null, null, null,
                                                    currentFullDate(),
                                                    it.loadedMsn,
                                                    it.isOld ?: false))
                                }
                                asset.loadedElements.clear()
                                asset.loadedElements.addAll(listofloadedElements)

                                // An empty location leaves the asset's stored location unchanged.
                                if (!location.isEmpty()) {
                                    asset.location = location
                                }

                                // The asset is written to the database first. OfflineWorker is
                                // scheduled only after the write succeeds, and navigation follows
                                // once scheduling succeeds.
                                assetLogic.saveAssetInDb(asset)
                            }
                            .flatMap { OfflineWorker.schedule(appContext) }
                            .subscribe({
                                navigateToCompletedScreen.onNext(true)
                            }, {
                                // On success this path does not reset inProgress. It only
                                // navigates.
                                Timber.e(it)
                                inProgress.set(false)
                            })
            )
        }
    }

    /**
     * clear disposes every subscription, including the database load and the click handlers, but
     * leaves the CompositeDisposable usable.
     */
    public override fun onCleared() {
        disposable.clear()
    }
}
