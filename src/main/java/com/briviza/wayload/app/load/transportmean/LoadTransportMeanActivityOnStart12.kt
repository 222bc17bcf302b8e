/*
 * Error callback: logs the Throwable through Timber.e and swallows it instead of rethrowing.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart12 : Lambda<Unit>(1), (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
