/*
 * Re-wraps an HttpData payload as a new HttpData whose data is typed as Array<TrackerApiEntity>.
 * An HttpError is passed through unchanged as a one-item Observable.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.TrackerApiEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

object GetAssetTrackerFromWsMapper : Function1<HttpStatus, ObservableSource<out HttpStatus>> {
    override fun invoke(status: HttpStatus): ObservableSource<out HttpStatus> =
            when (status) {
                is HttpError -> Observable.just(status)
                is HttpData -> (status.data as Array<TrackerApiEntity>).let {
                    // data must already be an Array<TrackerApiEntity>; with any other type, the
                    // cast throws in invoke before an Observable is built.
                    Observable.just(HttpData(data = it))
                }
            }
}
