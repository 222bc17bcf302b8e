/*
 * Zero-argument callback that sets isOffline to true on the activity's view model, reading that
 * field each time it runs.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

internal class LoadTransportMeanActivityOnStart34_2(private val activity: LoadTransportMeanActivity) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        activity.loadTransportMeanViewModel.isOffline.set(true)
    }
}
