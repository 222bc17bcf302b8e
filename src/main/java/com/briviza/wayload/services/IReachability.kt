package com.briviza.wayload.services

import io.reactivex.Observable

/**
 * Offers a connectivity stream and a blocking one-shot check.
 */
interface IReachability {
    val isConnectedToInternet: Observable<Boolean>

    fun isConnectedToInternetSequential(): Boolean
}
