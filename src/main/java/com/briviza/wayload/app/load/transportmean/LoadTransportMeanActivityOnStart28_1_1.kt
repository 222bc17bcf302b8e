/*
 * Asset callback with an empty body: any Asset, and also null, is accepted and ignored.
 */
package com.briviza.wayload.app.load.transportmean

import com.briviza.wayload.model.local.Asset

import kotlin.jvm.internal.Lambda

internal object LoadTransportMeanActivityOnStart28_1_1 : Lambda<Unit>(1), (Asset?) -> Unit {

    override fun invoke(asset: Asset?) {}

}
