/*
 * Error callback that writes the Throwable to Timber's error log and does not rethrow it.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart29 : Lambda<Unit>(1), (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
