/*
 * Failure handler: the Throwable goes to Timber.e, and nothing further is done with it.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart28_1_2 : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
