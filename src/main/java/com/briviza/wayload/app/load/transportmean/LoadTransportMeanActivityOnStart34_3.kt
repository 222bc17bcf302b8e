/*
 * Zero-argument callback that calls saveRefusingNetworkOptimisation on the activity's preferences
 * each time it is invoked.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

internal class LoadTransportMeanActivityOnStart34_3(private val activity: LoadTransportMeanActivity) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        activity.preferences.saveRefusingNetworkOptimisation()
    }
}
