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
        // The first tick fires at once, then every 15 s. Each tick reads the type again, so the
        // same value repeats instead of being sent only on change.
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

        // Without READ_PHONE_STATE the type is never read and "Unknown" is returned. Codes not
        // listed below also give "Unknown".
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val punctualValue: Int = telephonyManager.dataNetworkType
            when (punctualValue) {
                1, 2, 4, 7, 11 -> "2G"  // GPRS, EDGE, CDMA, 1xRTT, IDEN
                3, 5, 6, 8, 9, 12, 14 -> "3G" // UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA, EVDO_B, EHRPD
                10, 15 -> "H" // HSPA, HSPA+
                13 -> "4G"  // LTE
                20 -> "5G" // 5G
                else -> "Unknown"
            }
        } else {
            "Unknown"
        }
    }
}
