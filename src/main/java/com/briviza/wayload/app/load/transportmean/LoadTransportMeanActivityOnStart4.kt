/*
 * Failure handler: logs the Throwable with Timber.e and swallows it without rethrowing.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart4 : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
