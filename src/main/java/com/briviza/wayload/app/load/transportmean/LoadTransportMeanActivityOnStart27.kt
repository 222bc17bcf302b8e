/*
 * Error callback that logs the Throwable at error level through Timber and then returns.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart27 : Lambda<Unit>(1), (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
