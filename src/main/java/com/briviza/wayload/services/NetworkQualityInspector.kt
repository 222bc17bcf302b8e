/*
 * Reports the cellular data technology as a short label, either on demand or as a stream sampled
 * every 15 seconds. getNetworkType does the work, and observeNetworkType only re-runs it on a
 * timer.
 */
package com.briviza.wayload.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class NetworkQualityInspector(val context: Context) :
    INetworkQualityInspector {

    override fun observeNetworkType(): Observable<String> {
        // The first tick fires at once because the initial delay is 0, then every 15 s after that;
        // observeOn moves the mapping from the interval's computation scheduler to the io
        // scheduler.
        return Observable.interval(0, 15, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .map {
                val networkType = getNetworkType()
                Timber.d("NETWORK TYPE EVENT : $networkType")
                networkType
            }
    }

    override fun getNetworkType(): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Reading dataNetworkType needs READ_PHONE_STATE, so the permission is checked first;
        // without it the result is "Unknown", the same as for any type not listed below.
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            when (telephonyManager.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD -> "3G"
                // HSPA and HSPA+ get their own "H" label instead of "3G".
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP -> "H"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "Unknown"
            }
        } else {
            "Unknown"
        }
    }
}
