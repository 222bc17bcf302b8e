/*
 * Holds the state of a scan screen for one asset and turns user events into changes to that asset.
 * When an assetId is given, the constructor loads the asset from the database on a new thread and
 * subscribes to the item toggle, undo and validate subjects. A validation merges the scanned items
 * into the asset's loaded or unloaded lists, saves the asset and then emits on completeScan. The
 * asset and the scannedItem list are shared by these handlers, and every subscription is held in
 * one CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.briviza.wayload.app.scan

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.ScannedItemVM
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.utils.AppLifecycleTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ScanViewModel(
    val assetId: String?,
    val operationType: Int?,
    val userCheckingLogic: UserCheckingLogic,
    val assetLogic: AssetLogic,
    val reachability: IReachability,
    val context: Context,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Null until the database load emits, and it stays null if that load fails.
     */
    var asset: Asset? = null
    /**
     * Items scanned so far in this session; validation reads them and undo removes them.
     */
    var scannedItem: ObservableArrayList<ScannedItemVM> = ObservableArrayList()
    val showScannedItem: ObservableField<Boolean> = ObservableField(false)
    val showScanJigPart: ObservableField<Boolean> = ObservableField(false)
    val validateScan: PublishSubject<Boolean> = PublishSubject.create()
    val showItemClick: PublishSubject<Boolean> = PublishSubject.create()
    val completeScan: PublishSubject<Boolean> = PublishSubject.create()
    val undoItemClick: PublishSubject<ScannedItemVM> = PublishSubject.create()
    val scanModeButtonTapped: PublishSubject<Boolean> = PublishSubject.create()
    var scanMode: ObservableField<ScanMode> = ObservableField(ScanMode.NFC)
    /**
     * Reachability is read once, at construction; nothing here updates it later.
     */
    val isOffline = ObservableField(!reachability.isConnectedToInternetSequential())
    val isLastItemScanned = ObservableField(false)
    val lastItemScanned = ObservableField("")
    val operation = ObservableField("")

    /**
     * Falls back to NFC when the field holds null, and writes to the field only when the mode
     * changes.
     */
    var scanModeButtonState: ScanMode
        get() = scanMode.get() ?: ScanMode.NFC
        set(value) {
            if (value == scanMode.get()) return
            scanMode.set(value)
        }

    init {
        // Without an assetId, none of these subscriptions exist, so emissions on the subjects
        // reach no handler here.
        assetId?.let {
            showScanJigPart.set(true)

            // Loads on a new thread; until it emits, asset is null and a validation is ignored,
            // leaving the scanned items in place.
            disposable.add(
                assetLogic.getAssetFromDb(it).subscribeOn(Schedulers.newThread())
                    .subscribe({
                        this.asset = it
                    }, {
                        Timber.e(it)
                    })
            )

            disposable.add(showItemClick
                .subscribe({
                    // The stored value is the inverse of the emitted one, so emitting true hides
                    // the scanned items.
                    showScannedItem.set(!it)
                }, {
                    Timber.e(it)
                })
            )

            disposable.add(undoItemClick.subscribe({
                // Removal matches by equality on ScannedItemVM, and the last-scanned display is
                // reset whatever is removed.
                scannedItem.remove(it)
                lastItemScanned.set("")
                isLastItemScanned.set(false)
            }, {
                Timber.e(it)
            }))

            disposable.add(
                validateScan
                    .flatMap({
                        if (asset == null) return@flatMap Observable.empty()
                        // Any other operationType, including null, takes the load branch below.
                        if (operationType != null&& operationType == OperationTypeEnum.UNLOAD.operation) {
                            // Move scanned items from the loaded list to the unloaded list
                            asset?.let { _asset ->
                                val tempLsLoadedListPlusScanned = ArrayList<LoadedElementEntity>()
                                val tempLsUnLoadedListPlusScanned = ArrayList<LoadedElementEntity>()

                                tempLsLoadedListPlusScanned.addAll(_asset.loadedElements)
                                tempLsUnLoadedListPlusScanned.addAll(_asset.unloadedElements)

                                // Example: loaded [A, B], unloaded [C], scanned [B, D] gives
                                // loaded [A] and unloaded [C, B, D].
                                scannedItem.forEach {scannedItem->
                                    var loadedElement: LoadedElementEntity? =
                                        tempLsLoadedListPlusScanned.firstOrNull { loadedEl -> loadedEl.id == scannedItem.id }
                                    if(loadedElement!=null)
                                        tempLsLoadedListPlusScanned.remove(loadedElement!!)
                                    else
                                        loadedElement = LoadedElementEntity(id = scannedItem.id, name = scannedItem.name, null, null, null, null, null, false)
                                    tempLsUnLoadedListPlusScanned.add(loadedElement!!)
                                }
                                _asset.loadedElements = tempLsLoadedListPlusScanned
                                _asset.unloadedElements = tempLsUnLoadedListPlusScanned
                            }
                        }else{
                            // Add scanned items to the loaded list, keeping one element per id
                            asset?.let { _asset ->
                                val tempLsListPlusScanned = ArrayList<LoadedElementEntity>()
                                // Existing entities go first, so distinctBy, which keeps the first
                                // element for each id, keeps them over the new ones. Example:
                                // loaded [A, B], scanned [B, C] gives [A, B, C], and B keeps its
                                // existing fields.
                                tempLsListPlusScanned.addAll(_asset.loadedElements)
                                scannedItem.forEach {
                                    tempLsListPlusScanned.add(
                                        LoadedElementEntity(
                                            id = it.id,
                                            name = it.name,
                                            null, null, null, null, null, false
                                        )
                                    )
                                }
                                // Unlike the unload branch, this branch refills the asset's
                                // existing list in place rather than assigning a new one.
                                _asset.loadedElements.clear()
                                _asset.loadedElements.addAll(tempLsListPlusScanned.distinctBy {it.id })
                            }
                        }

                        // Each save emission triggers completeScan; a failed save is logged and
                        // skipped, so later validations are still handled.
                        assetLogic.saveAssetInDb(asset)
                            .doOnError { Timber.e(it) }
                            .onErrorResumeNext(Observable.empty())
                    }, false)
                    .subscribe({
                        // Emits once per item the save observable emits, and never for a save that
                        // failed.
                        completeScan.onNext(true)
                    }, {
                        Timber.e(it)
                    })
            )
        }
        // Only LOAD selects the loaded label; null and every other value show the unloaded label.
        if( operationType!=null && operationType == OperationTypeEnum.LOAD.operation){
            this.operation.set(context.getString(R.string.loaded))
        }else{
            this.operation.set(context.getString(R.string.unloaded))
        }
    }

    override fun onCleared() {
        // Disposes the database load and all subject subscriptions made in init.
        disposable.clear()
    }

    /**
     * Calls the server again each time the app returns to the foreground; nothing happens until a
     * caller subscribes to the result.
     */
    fun updateUserLastConnection(): Observable<HttpStatus> = AppLifecycleTracker.moveToForeground
        .flatMap({
            userCheckingLogic.updateUserLastConnection()
        }, false)
}
