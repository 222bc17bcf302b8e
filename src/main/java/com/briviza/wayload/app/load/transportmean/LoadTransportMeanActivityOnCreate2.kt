/*
 * Error callback that writes the Throwable to Timber's error log and then returns without
 * rethrowing.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnCreate2 : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
