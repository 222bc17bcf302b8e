/*
 * Reports the network type as a string, both as a stream and on demand.
 */
package com.briviza.wayload.services

import io.reactivex.Observable

interface INetworkQualityInspector {
    fun observeNetworkType() : Observable<String>
    fun getNetworkType(): String
}
