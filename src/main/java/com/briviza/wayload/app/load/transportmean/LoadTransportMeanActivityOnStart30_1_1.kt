/*
 * Asset callback that does nothing: the Asset argument, null or not, is discarded unread.
 */
package com.briviza.wayload.app.load.transportmean

import com.briviza.wayload.model.local.Asset

import kotlin.jvm.internal.Lambda

internal object LoadTransportMeanActivityOnStart30_1_1 : Lambda<Unit>(1), (Asset?) -> Unit {

    override fun invoke(asset: Asset?) {

    }
}
