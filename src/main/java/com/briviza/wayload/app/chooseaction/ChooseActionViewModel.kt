/*
 * Backs a screen for one asset. On creation it loads the asset by id from the database and fills
 * observable fields with the asset, its capitalized type and its status. It also sets a status
 * view model whose radio selection mirrors that status. Button clicks are exposed as publish
 * subjects that the view emits into. Subscriptions go into a composite disposable, which is
 * cleared when the view model is cleared.
 */
package com.briviza.wayload.app.chooseaction

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.utils.AppLifecycleTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.Locale

class ChooseActionViewModel (
    val assetId: String,
    val userCheckingLogic: UserCheckingLogic,
    val assetLogic: AssetLogic,
    reachability: IReachability,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel(){

    val statusVM = StatusViewModel()

    var asset = ObservableField<Asset?>()

    var assetStatus = ObservableField<AssetStatusEnum?>()

    var assetType = ObservableField<String?>()

    val consultButtonClick = PublishSubject.create<Boolean>()
    val loadButtonClick = PublishSubject.create<Boolean>()

    val seeContentButtonClick = PublishSubject.create<Boolean>()

    val unloadButtonClick = PublishSubject.create<Boolean>()
    val backButtonClick = PublishSubject.create<Boolean>()
    private var operationEnabled = ObservableField<Boolean>(true)
    val changeStatusClick = PublishSubject.create<Boolean>()
    /**
     * This is read once at construction and is not refreshed when connectivity changes.
     */
    val isOffline: ObservableField<Boolean> = ObservableField(!reachability.isConnectedToInternetSequential())

    init {
            // There is no observeOn, so the success callback also runs on the new thread and sets
            // the observable fields off the main thread.
            disposable.add(
                assetLogic
                    .getAssetFromDb(assetId)
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        asset.set(it)
                        // Only the first character is capitalized: "trailer" becomes "Trailer",
                        // and a null type stays null.
                        assetType.set(it.type?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })
                        assetStatus.set(asset.get()?.status?.toAssetStatusEnum())
                        // Operations are disabled only for quarantined assets, so a null status
                        // leaves them enabled.
                        operationEnabled.set(!((assetStatus.get()?.status == AssetStatusEnum.QUARANTINE.status) || false))
                        assetType.get()?.let { assetType -> statusVM.assetType = assetType }
                        // Any status other than these three, including null, leaves the radio
                        // selection unchanged.
                        when (assetStatus.get()) {
                            AssetStatusEnum.IN_SERVICE -> statusVM.assetStatusButton.set(R.id.radio_service)
                            AssetStatusEnum.MAINTENANCE -> statusVM.assetStatusButton.set(R.id.radio_maintenace)
                            AssetStatusEnum.QUARANTINE -> statusVM.assetStatusButton.set(R.id.radio_quarantine)
                            else -> {}
                        }
                    }, {
                        Timber.e(it)
                    })
            )
        }

    override fun onCleared() {
        // Clearing disposes the database subscription, so its callback does not fire after the
        // view model is gone.
        disposable.clear()
    }

    fun updateUserLastConnection(): Observable<HttpStatus?> {
        // Each move to the foreground triggers a new update call, and because delayErrors is false
        // the stream stops at the first error.
        return AppLifecycleTracker.moveToForeground
            .flatMap({ userCheckingLogic.updateUserLastConnection() }, false)
    }
}
