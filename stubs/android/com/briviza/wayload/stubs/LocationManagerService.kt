package com.briviza.wayload.stubs

// Stand-in (Android side, compiled with the app's tests from stubs/android/): where Google Play services location
// is absent, as under Robolectric, the app's InternationalLocationService cannot work: FusedLocationProviderClient
// answers no location (GPSHelper gives an empty one) and the SettingsClient check fails. This ILocationService
// answers getUserLocation from Android's LocationManager (the GPS provider's current fix) and asks for location
// through the system's location settings, answered in the activity's onActivityResult(100) as the Play dialog is.
// Everything else is the app's own service.

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.briviza.wayload.model.local.AssetLocation
import com.briviza.wayload.model.local.EMPTY_ASSET_LOCATION
import com.briviza.wayload.services.location.ILocationService
import io.reactivex.Single

class LocationManagerService(private val context: Context, app: ILocationService) : ILocationService by app {
    @SuppressLint("MissingPermission")
    override fun getUserLocation(): Single<AssetLocation> = Single.create { emitter ->
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getCurrentLocation(LocationManager.GPS_PROVIDER, null, context.mainExecutor) {
                emitter.onSuccess(it?.let { AssetLocation(it.latitude.toString(), it.longitude.toString()) } ?: EMPTY_ASSET_LOCATION)
            }
    }

    override fun promptGPSActivationPopup(applicationContext: Context, activity: Activity) =
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
}
