/*
 * Persists the session token, a pending refusal of network optimisation and the time offline
 * assets were last updated, and exposes the app version code.
 */
package com.briviza.wayload.services

import android.content.pm.PackageManager

import org.joda.time.DateTime
import org.json.JSONException

interface IPreferences {
    fun saveToken(token: String?)

    fun getToken(): String

    /**
     * Calling this may throw JSONException, which callers must catch.
     */
    @Throws(JSONException::class)
    fun isTokenValid(): Boolean

    fun isNetworkOptimisationRefusedStillPending(): Boolean
    fun saveRefusingNetworkOptimisation()


    /**
     * Reading appVersionCode may throw NameNotFoundException, which this annotation declares on
     * the getter.
     */
    @get:Throws(PackageManager.NameNotFoundException::class)
    val appVersionCode: Long
    val offlineAssetUpdated: DateTime?
    fun saveOfflineAssetUpdated(date: DateTime)
}
