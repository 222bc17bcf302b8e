/*
 * Stores and reads app state in one private SharedPreferences file: the access token, the time
 * offline assets were last updated and the time the user last refused network optimisation. It
 * also reports the app's version code. Each method opens the file by its resource name on every
 * call. Writes use apply, so later reads in the process see the new value while the disk write
 * runs in the background.
 */
package com.briviza.wayload.services

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.briviza.wayload.R
import com.renvivel.sso.Authenticator
import com.renvivel.sso.authentication.security.JSonWebToken
import org.joda.time.DateTime
import org.json.JSONException

class Preferences(
    val context: Context,
    private val authenticator: Authenticator
) : IPreferences {

    override fun saveToken(token: String?) {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.app_shared_pref_file_name), Context.MODE_PRIVATE
        )
        sharedPref.edit()
            .putString(context.getString(R.string.app_shared_pref_access_token), token)
            .apply()
    }

    override fun getToken(): String {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.app_shared_pref_file_name), Context.MODE_PRIVATE
        )
        val sharedPrefTokenKey = context.getString(R.string.app_shared_pref_access_token)
        // A missing token returns "".
        return sharedPref.getString(
            sharedPrefTokenKey,
            ""
        ) ?: ""
    }

    @Throws(JSONException::class)
    override fun isTokenValid(): Boolean {
        // A blank token is given an expiry one hour in the past, so the result is false without
        // parsing anything. Otherwise the expiry comes from the token, and the method declares
        // JSONException for that parsing.
        val jwt = getToken().let {
            if (it.isNullOrBlank()) DateTime.now().minusHours(1).millis else JSonWebToken(it).expirationDate
        }
        return DateTime(jwt).isAfterNow
    }

    @Suppress("DEPRECATION")
    override val appVersionCode: Long
        @Throws(PackageManager.NameNotFoundException::class)
        get() {
            // From Android 13 on, the flags overload is used; older releases use the deprecated
            // int overload, hence the suppression. NameNotFoundException is declared for a package
            // that cannot be found.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            else context.packageManager.getPackageInfo(context.packageName, 0)
            return PackageInfoCompat.getLongVersionCode(packageInfo)
        }

    override val offlineAssetUpdated: DateTime?
        get() {
            val sharedPref =
                context.getSharedPreferences(context.getString(R.string.app_shared_pref_file_name), Context.MODE_PRIVATE)
            val value = sharedPref.getLong(context.getString(R.string.app_shared_pref_updated_date), 0L)

            // 0 is the default for a missing key, so it means never updated and maps to null. A
            // stored epoch time of exactly 0 would read the same way.
            return if (value == 0L) null else DateTime(value)
        }

    override fun saveOfflineAssetUpdated(date: DateTime) {
        val sharedPref =
            context.getSharedPreferences(context.getString(R.string.app_shared_pref_file_name), Context.MODE_PRIVATE)
        sharedPref.edit()
            .putLong(context.getString(R.string.app_shared_pref_updated_date), date.millis)
            .apply()
    }

    override fun saveRefusingNetworkOptimisation() {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.app_shared_pref_file_name),
            Context.MODE_PRIVATE
        )
        val refuseOptimisationKey = context.getString(R.string.app_shared_pref_refuse_optimisation_network_last_update_time)
        sharedPref.edit()
            .putString(
                refuseOptimisationKey,
                DateTime().toString()
            )
            .apply()
    }

    override fun isNetworkOptimisationRefusedStillPending(): Boolean {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.app_shared_pref_file_name),
            Context.MODE_PRIVATE
        )
        val refuseOptimisationKey = context.getString(R.string.app_shared_pref_refuse_optimisation_network_last_update_time)
        return sharedPref.getString(refuseOptimisationKey, "")?.let {
            if (it.isBlank()) false
            else {
                val lastRefusalTime = DateTime.parse(it)
                // A refusal stays pending for 12 hours. One saved at 08:00 returns true until
                // 20:00 and false after that.
                lastRefusalTime.plusHours(12).isAfterNow
            }
        } ?: false
    }
}
