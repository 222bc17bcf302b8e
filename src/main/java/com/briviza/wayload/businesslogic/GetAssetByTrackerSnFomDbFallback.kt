/*
 * Same handling as the tracker fallback: an EmptyResultSetException becomes a Single of a blank
 * Asset, and every other Throwable is re-emitted as Single.error.
 */
package com.briviza.wayload.businesslogic

import androidx.room.EmptyResultSetException
import com.briviza.wayload.model.local.Asset
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The lists are created per call, so changes to one blank asset never reach another.
 */
object GetAssetByTrackerSnFomDbFallback : Function1<Throwable, SingleSource<out Asset>>{
    // No stored asset yet: emit a blank, started one instead of failing
    override fun invoke(error: Throwable): SingleSource<out Asset> =
            when (error) {
                is EmptyResultSetException -> Single.just(Asset(
                            "", "", null, null, true, null, "", null, null, null,
                            ArrayList(), ArrayList(), ArrayList()
                        ))
                else -> Single.error(error)
            }
}
