/*
 * Emits a single Boolean that is true when the asset list has at least one entry and false when it
 * is empty.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.local.Asset
import io.reactivex.Observable
import io.reactivex.ObservableSource

object IsItemToSynchronizedMapper: Function1<List<Asset>, ObservableSource<out Boolean>> {
    override fun invoke(it: List<Asset>): ObservableSource<out Boolean> =
            Observable.just(it.isNotEmpty())
}
