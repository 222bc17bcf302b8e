/*
 * Implements ILocationService by taking the fix from GPSHelper and by adding the permission and
 * settings checks an Activity needs before that fix is useful. promptGPSActivationPopup asks Play
 * services whether the high-accuracy settings are met and, when the user can fix them, shows the
 * system dialog, whose outcome reaches the activity's onActivityResult.
 * requestForLocationPersmission either shows a toast that permission is granted or asks for fine
 * and coarse permission, with the answer arriving in the activity's permission result callback.
 */
package com.briviza.wayload.services.geolocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.briviza.wayload.R
import com.briviza.wayload.model.local.AssetLocation
import com.briviza.wayload.services.location.ILocationService
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import io.reactivex.Single
import timber.log.Timber

class InternationalLocationService constructor(private val gpsHelper: GPSHelper) : ILocationService {

    override fun getUserLocation(): Single<AssetLocation> {
        Timber.d("Start getUserLocation")
        // The returned Single never errors; EMPTY_ASSET_LOCATION stands for no fix.
        return gpsHelper.getCurrentLocation()
    }

    override fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so this is false when GPS is off even if network
        // location is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
	
	override fun isLocationPermission(context: Context): Boolean {
		return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
	}
	
	override fun promptGPSActivationPopup(context: Context, activity: Activity) {
		val mLocationRequest = LocationRequest.create()
		mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
		val builder = LocationSettingsRequest.Builder()
			.addLocationRequest(mLocationRequest)
		val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())

		result.addOnCompleteListener { task: Task<LocationSettingsResponse?> ->
			try {
				// getResult throws a failed settings check as ApiException so its status code can
				// be inspected below; a success needs no further action.
				val response = task.getResult(
					ApiException::class.java
				)
			} catch (ex: ApiException) {
				when (ex.statusCode) {
					// RESOLUTION_REQUIRED means the user can fix the settings from a system
					// dialog; the cast is guarded in case the exception carries no resolution.
					LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
						val resolvableApiException = ex as ResolvableApiException
						// Show the activation dialog, onActivityResult called after
						resolvableApiException.startResolutionForResult(activity, 100)
					} catch (ignored: IntentSender.SendIntentException) {

					} catch (e: ClassCastException) {
						Timber.d("Error GPS")
					}
					// SETTINGS_CHANGE_UNAVAILABLE means no dialog can fix the settings, so the
					// case is only logged; any other status code is ignored.
					LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
						Timber.d("Fix GPS manually")
				}
			}
		}
	}
	
	override fun requestForLocationPersmission(context: Context, activity: Activity) {
		Timber.d("check permission GPS")
		// check whether location permission are granted or not
		if (ContextCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		) {
			// Permission already approved
			Toast.makeText(context, context.getString(R.string.geolocation_permission_ok), Toast.LENGTH_SHORT).show()
		} else {
			// request the permission via pop-up
			ActivityCompat.requestPermissions(
				activity,
				arrayOf(
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
				),
				111
			)
		}
	}

}
