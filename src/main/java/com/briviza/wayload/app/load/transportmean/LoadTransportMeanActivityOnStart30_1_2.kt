/*
 * Failure handler that logs the Throwable through Timber at error level and then returns.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart30_1_2 : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
