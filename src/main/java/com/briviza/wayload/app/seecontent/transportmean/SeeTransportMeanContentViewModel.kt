/*
 * Shows one asset (a transport mean) read from the local database, with its loaded elements, to
 * data-bound views through observable fields. Construction starts two subscriptions. One copies
 * connectivity into isOffline. The other maps each asset emitted by AssetLogic into the title,
 * type, status, the radio button selected in statusVM, and the list of TransportMeanItemVM rows
 * with their count. Both subscriptions live in the shared disposable container, which onCleared
 * empties. updateUserLastConnection does nothing until a caller subscribes and the app comes to
 * the foreground.
 */
package com.briviza.wayload.app.seecontent.transportmean

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.LoadedMsnApiEntity
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.utils.AppLifecycleTracker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import kotlin.text.titlecase

import timber.log.Timber

/**
 * Every subscription started in init is added to disposable, so a container passed in here also
 * owns them.
 */
class SeeTransportMeanContentViewModel(
    var assetId: String,
    val assetLogic: AssetLogic,
    val userCheckingLogic: UserCheckingLogic,
    private val contextApp: Context,
    val reachability: IReachability,
    private val networkChangeService: NetworkChangeService,
    val networkQualityLogic: NetworkQualityLogic,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Rows are only appended by the asset subscription and never removed here; loadedNumber copies
     * its size after each emission.
     */
    var loadedTransportMeanList = ObservableArrayList<TransportMeanItemVM>()
    var loadedNumber = ObservableField(0)
    var title = ObservableField<String>()
    var asset = ObservableField<Asset>()
    /**
     * Holds MAINTENANCE until the first asset arrives, and may then become null when the asset has
     * no status.
     */
    val assetStatus = ObservableField<AssetStatusEnum?>(AssetStatusEnum.MAINTENANCE)

    /**
     * Shown until the first asset replaces it with its capitalised type, or with null when the
     * asset has no type.
     */
    var assetType = ObservableField<String?>("Belug")

    val statusVM = StatusViewModel()

    /**
     * Seeded from a synchronous check so the flag is set before networkChangeService emits; the
     * first subscription in init keeps it current afterwards.
     */
    val isOffline = ObservableField<Boolean?>(!reachability.isConnectedToInternetSequential())

    /**
     * Both subscriptions log any error with Timber and then end.
     */
    init {
        // Internet
        disposable.add(
            networkChangeService.isConnected
                .subscribe({ isConnected -> isOffline.set(!isConnected) }, { Timber.e(it) })
        )
        // TRANSPORT MEAN TRAILER TITLE AND ID +  ELEMENTS
        disposable.add(
            assetLogic.getAssetFromDb(assetId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { freshAsset ->
                        asset.set(freshAsset)
                        // Only the first character is title-cased, using Locale.ROOT so the result
                        // does not depend on the device language: "trailer" becomes "Trailer".
                        assetType.set(freshAsset.type?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                            Locale.ROOT) else it.toString() })

                        assetStatus.set(
                            freshAsset?.let {
                                freshAsset.status?.toAssetStatusEnum()
                            }
                        )
                        // statusVM gets the type only when one is known, so a null type keeps
                        // whatever statusVM already held.
                        assetType.get()?.let { statusVM.assetType = it }

                        // A status with no matching branch, or a null status, leaves the selected
                        // radio button unchanged.
                        when (assetStatus.get()) {
                            AssetStatusEnum.MAINTENANCE -> statusVM.assetStatusButton.set(R.id.radio_maintenace)
                            AssetStatusEnum.QUARANTINE -> statusVM.assetStatusButton.set(R.id.radio_quarantine)
                            AssetStatusEnum.IN_SERVICE -> statusVM.assetStatusButton.set(R.id.radio_service)
                            else -> {}
                        }


                        // LOAD ELEMENTS
                        freshAsset.let {
                            // The raw asset type is compared with the lower-cased generic-trailer
                            // label. For a generic trailer, only elements not yet synchronized are
                            // listed; every other asset type lists all its elements.
                            if (it.type == contextApp.getString(AssetTypeEnum.GenericTrailer.type).lowercase(Locale.getDefault())) {
                                val elements = it.loadedElements.filterNot { loadedElement ->
                                    loadedElement.synchronized
                                }
                                // Synchronized elements were filtered out, so isOld is always
                                // false in this branch. A null id or name becomes an empty string,
                                // and loaded_msn entries are copied into a new observable list, or
                                // left null when absent.
                                elements.map { loadedElement ->
                                    loadedTransportMeanList.add(
                                        TransportMeanItemVM(
                                            id = loadedElement.id ?: "",
                                            name = loadedElement.name ?: "",
                                            isOld = loadedElement.synchronized,
                                            loadedMsn = loadedElement.loaded_msn?.map { loadMsnItem ->
                                                LoadedMsnApiEntity(
                                                    loadMsnItem.msn,
                                                    loadMsnItem.section_msn,
                                                    loadMsnItem.section
                                                )
                                            }
                                                ?.toCollection(ObservableArrayList()),
                                            onClickTrigger = null
                                        )
                                    )
                                }
                            } else {
                                // Same mapping as the trailer branch, but synchronized elements
                                // are kept and shown with isOld true.
                                it.loadedElements.map { loadedElement ->
                                    loadedTransportMeanList.add(
                                        TransportMeanItemVM(
                                            id = loadedElement.id ?: "",
                                            name = loadedElement.name ?: "",
                                            isOld = loadedElement.synchronized,
                                            loadedMsn = loadedElement.loaded_msn?.map { loadMsnItem ->
                                                LoadedMsnApiEntity(
                                                    loadMsnItem.msn,
                                                    loadMsnItem.section_msn,
                                                    loadMsnItem.section
                                                )
                                            }
                                                ?.toCollection(ObservableArrayList()),
                                            onClickTrigger = null
                                        )
                                    )
                                }
                                Timber.d("LIST UPDATE ADD SECTION ELSE $loadedTransportMeanList")

                            }
                            title.set(it.name)
                            // Counted after the rows are appended. For example, a generic trailer
                            // with five elements, two of them synchronized, adds three rows, so
                            // loadedNumber becomes 3 when the list started empty.
                            loadedNumber.set(loadedTransportMeanList.size)
                        }
                    },
                    { Timber.e(it) })
        )

    }

    override fun onCleared() {
        // clear() disposes both subscriptions started in init, so no asset or connectivity update
        // reaches the fields once the ViewModel is cleared.
        disposable.clear()
    }

    /**
     * Each foreground event from AppLifecycleTracker starts a new update call, and the results are
     * merged into the returned stream. With delayErrors false, an error from any call or from the
     * foreground stream ends the stream at once.
     */
    fun updateUserLastConnection(): Observable<HttpStatus> = AppLifecycleTracker.moveToForeground.flatMap(
        {
            userCheckingLogic.updateUserLastConnection()
        },
        false
    )

}
