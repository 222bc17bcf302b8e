/*
 * Error callback that passes the Throwable to Timber at error level and does not rethrow it.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart17 : Lambda<Unit>(1), (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
