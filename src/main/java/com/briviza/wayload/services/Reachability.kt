/*
 * Decides whether the app should count itself as online, which needs an active network and no
 * user-chosen offline mode. The Observable form runs the same check lazily, once per subscription.
 */
package com.briviza.wayload.services

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Observable

class Reachability(
    private val context: Context,
    private val networkChangeService: NetworkChangeService
) : IReachability {

    override fun isConnectedToInternet(): Observable<Boolean> {
        return Observable.fromCallable {
            isConnectedToInternetSequential()
        }
    }

    override fun isConnectedToInternetSequential(): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return (!networkChangeService.isOfflineVoluntary && cm.activeNetwork != null)
    }
}
