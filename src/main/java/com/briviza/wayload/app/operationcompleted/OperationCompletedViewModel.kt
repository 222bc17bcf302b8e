/*
 * Holds what the completed-operation screen binds to: the asset read from the local database by
 * id, its type with a capitalised first letter, its status enum and an offline flag. The database
 * read starts in init on a new thread and fills the observable fields when the asset arrives.
 * isOffline starts from a synchronous reachability check and is then updated by the activity.
 * updateUserLastConnection sends the server update again on each return to the foreground.
 */
package com.briviza.wayload.app.operationcompleted

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.utils.AppLifecycleTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kotlin.text.titlecase
import timber.log.Timber

class OperationCompletedViewModel(
    val assetId: String,
    val operationType: String,
    val userCheckingLogic: UserCheckingLogic,
    assetLogic: AssetLogic,
    reachability: IReachability,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    val backToHomeButtonClick: PublishSubject<Boolean> = PublishSubject.create()
    var asset = ObservableField<Asset>()
    var assetType = ObservableField<String>()
    var assetStatus = ObservableField<AssetStatusEnum>()
    /**
     * Computed once at construction; later changes come only from outside through set.
     */
    val isOffline = ObservableField<Boolean>(!reachability.isConnectedToInternetSequential())

    init {
        disposable.add(assetLogic.getAssetFromDb(assetId).subscribeOn(Schedulers.newThread())
            .subscribe({
                this.asset.set(it)
                this.assetType.set(
                    it.type?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                )
                // Reads back the asset just stored, so a null status gives a null enum.
                this.assetStatus.set(this.asset.get()?.status?.toAssetStatusEnum())
            }) { Timber.e(it) })
    }

    fun updateUserLastConnection(): Observable<HttpStatus> {
        // Each foreground emission starts a new update call. With delayErrors false, an error from
        // any of them ends the whole stream at once.
        return AppLifecycleTracker.moveToForeground.flatMap({
            this.userCheckingLogic.updateUserLastConnection()
        }, false)
    }
}
