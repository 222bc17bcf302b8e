/*
 * Checks internet connectivity, either as an Observable or as a direct Boolean.
 */
package com.briviza.wayload.services

import io.reactivex.Observable

interface IReachability {
    fun isConnectedToInternet(): Observable<Boolean>

    fun isConnectedToInternetSequential(): Boolean
}
