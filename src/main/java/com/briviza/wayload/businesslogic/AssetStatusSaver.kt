/*
 * Maps an HTTP result to an observable that re-emits it; an HttpData result first stamps the given
 * status on the asset and writes the asset to the local database, while an HttpError skips the
 * write.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

class AssetStatusSaver(private val asset: Asset,
                       private val status: String,
                       private val logic: AssetLogic) : (HttpStatus) -> ObservableSource<out HttpStatus> {

    override fun invoke(lastStatus: HttpStatus): ObservableSource<out HttpStatus> {
        return when (lastStatus) {
            is HttpData -> Completable.fromAction { saveAsset() }.andThen(Observable.just(lastStatus))
            is HttpError -> Observable.just(lastStatus)
        }
    }

    private fun saveAsset() {
        asset.status = status
        logic.appDatabase.assetDAO().insertAsset(asset)
    }
}
