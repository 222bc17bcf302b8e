/*
 * Tracks whether the device has a default network and publishes it on a BehaviorSubject, letting a
 * user-chosen offline mode hold back "connected" updates. Nothing is published until register() is
 * called and a callback fires, so early subscribers get no value rather than a default.
 */
package com.briviza.wayload.services

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class NetworkChangeService(
    context: Context,
    val preferences: IPreferences,
) {

    /**
     * When true, onAvailable publishes nothing while onLost still publishes false; changing this
     * flag does not emit anything by itself.
     */
    var isOfflineVoluntary: Boolean = false

    // This behaviour subject as the network is NULL on start and then updated
    val isConnected: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val connectivityManager = context
        .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.d("Network available *******")
            // Take this information - The force offline is prioritize
            if (!isOfflineVoluntary) {
                Timber.d("Network set available because offline state not set by the user")
                isConnected.onNext(true)
            }
        }

        override fun onLost(network: Network) {
            Timber.d("Network unavailable *******")
            isConnected.onNext(false)
        }
    }

    fun register() {
        Timber.d("network callback register")
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
