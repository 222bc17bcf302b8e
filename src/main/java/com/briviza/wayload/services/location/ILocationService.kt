/*
 * Contract for checking and requesting location permission, prompting to turn on GPS, and fetching
 * the user's position.
 */
package com.briviza.wayload.services.location

import android.app.Activity
import android.content.Context
import com.briviza.wayload.model.local.AssetLocation
import io.reactivex.Single

interface ILocationService {
    fun requestForLocationPersmission(applicationContext: Context, activity: Activity)
    fun isLocationPermission(applicationContext: Context): Boolean
    fun isLocationEnabled(applicationContext: Context): Boolean
    fun promptGPSActivationPopup(applicationContext: Context, activity: Activity)
    /**
     * The returned Single emits one AssetLocation or an error, then ends.
     */
    fun getUserLocation(): Single<AssetLocation>
}
