/*
 * Failure handler that sends the Throwable to Timber at error level; the error goes no further.
 */
package com.briviza.wayload.app.load.transportmean

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal object LoadTransportMeanActivityOnStart10 : Lambda<Unit>(1), (Throwable) -> Unit {


    override fun invoke(throwable: Throwable) {

        Timber.e(throwable)
    }
}
