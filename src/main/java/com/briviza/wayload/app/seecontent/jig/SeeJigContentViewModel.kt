/*
 * Backs a screen that shows what a jig asset holds. On creation it loads the asset by id from the
 * database, publishes its name, type and status as observable fields, and builds one slot per unit
 * of capacity, filled from the asset's loaded elements and padded with empty slots. It also copies
 * connectivity changes into isOffline. Both subscriptions go into the shared CompositeDisposable,
 * which onCleared clears.
 */
package com.briviza.wayload.app.seecontent.jig

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.utils.AppLifecycleTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Locale

class SeeJigContentViewModel(
    var assetId: String,
    val userCheckingLogic: UserCheckingLogic,
    val assetLogic: AssetLogic,
    val reachability: IReachability,
    private val networkChangeService: NetworkChangeService,
    val networkQualityLogic: NetworkQualityLogic,
    val disposable: CompositeDisposable = CompositeDisposable()
) :
    ViewModel() {
    var loadedJigsList = ObservableArrayList<JigItemVM>()
    var loadedNumber = ObservableField(0)
    var title = ObservableField<String>()
    var asset = ObservableField<Asset>()
    /**
     * Shows MAINTENANCE until the asset loads; it becomes null if the loaded asset has no status.
     */
    val assetStatus = ObservableField<AssetStatusEnum?>(AssetStatusEnum.MAINTENANCE)
    var assetType = ObservableField("Jigo")
    val statusVM = StatusViewModel()
    /**
     * Starts from a synchronous reachability check, and is then overwritten by each event from
     * networkChangeService.
     */
    val isOffline = ObservableField(!reachability.isConnectedToInternetSequential())

    init {
        disposable.add(networkChangeService.isConnected.subscribe(
            { isConnected ->
                isOffline.set(!isConnected)
            },
            { t ->
                Timber.e(
                    t
                )
            }))


        disposable.add(assetLogic.getAssetFromDb(assetId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { a ->
                asset.set(a)
                assetStatus.set(asset.get()?.status?.toAssetStatusEnum())
                // Upper-cases the first character using Locale.ROOT, so "jig" becomes "Jig"; a
                // null type sets the field to null, and the next line then leaves
                // statusVM.assetType unchanged.
                assetType.set(a.type?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.ROOT
                    ) else it.toString()
                })
                assetType.get()?.let { statusVM.assetType = it }
                // Any status other than these three leaves the radio selection as it was.
                when (assetStatus.get()) {
                    AssetStatusEnum.QUARANTINE -> {
                        statusVM.assetStatusButton.set(R.id.radio_quarantine)
                    }
                    AssetStatusEnum.IN_SERVICE -> {
                        statusVM.assetStatusButton.set(R.id.radio_service)
                    }
                    AssetStatusEnum.MAINTENANCE -> {
                        statusVM.assetStatusButton.set(R.id.radio_maintenace)
                    }
                    else -> {}
                }
                asset.get()?.let { asset ->
                    asset.capacity?.toInt()?.let {
                        if (asset.loadedElements.isEmpty()) {
                            for (i in 0 until it) {
                                loadedJigsList?.add(JigItemVM("", "", true, false, null))
                            }
                        } else {
                            // With capacity 3 and two loaded elements, slots 0 and 1 take those
                            // elements' section and msn, and slot 2 is added as empty; elements
                            // beyond the capacity are not shown.
                            for (i in 0..(it - 1)) {
                                if (i <= asset.loadedElements.size - 1) {
                                    loadedJigsList?.add(JigItemVM(asset.loadedElements[i].section ?: "", asset.loadedElements[i].msn ?: "", false, true, null))
                                } else {
                                    loadedJigsList?.add(JigItemVM("", "", true, false, null))
                                }
                            }
                        }
                        // sort empty items to the last ones
                        if (loadedJigsList.size > 1) {
                            // Sorting by a Boolean puts false before true, and sortBy is stable,
                            // so filled slots keep their order ahead of the empty ones.
                            loadedJigsList.sortBy { it.isEmpty }
                        }
                        // count only displayed number, ignoring empty items without both attributes
                        loadedNumber.set(loadedJigsList!!.count { jigItem ->
                            !jigItem.isEmpty
                                    || (jigItem.msn.isNotBlank() && jigItem.section.isNotBlank())
                        })
                    }
                    title.set(asset.name)
                }
            },
            { t ->
                Timber.e(t)
            }))
    }

    override fun onCleared() {
        // Disposes the connectivity and asset subscriptions, so neither updates the fields after
        // the ViewModel is gone.
        disposable.clear()
    }

    fun updateUserLastConnection(): Observable<HttpStatus> {
        // Calls the last-connection update each time the app moves to the foreground, and merges
        // the resulting statuses into one stream.
        return AppLifecycleTracker.moveToForeground.flatMap { userCheckingLogic.updateUserLastConnection() }
    }
}
