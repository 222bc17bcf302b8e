/*
 * Wraps one high-accuracy fused-location fix in an RxJava Single that only ever emits success. A
 * fix becomes an AssetLocation with string coordinates, while a null fix or a failed task both
 * emit EMPTY_ASSET_LOCATION, so subscribers have to check for that value rather than handle
 * onError.
 */
package com.briviza.wayload.services.geolocation

import android.annotation.SuppressLint
import android.content.Context
import com.briviza.wayload.model.local.AssetLocation
import com.briviza.wayload.model.local.EMPTY_ASSET_LOCATION
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import io.reactivex.Single
import timber.log.Timber

class GPSHelper constructor(val context: Context) {
	
	private val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
	private var cancellationTokenSource = CancellationTokenSource()
	
	@SuppressLint("MissingPermission")
	fun getCurrentLocation() : Single<AssetLocation>{
		Timber.d("START get current location")
		// Single.create defers the body, so the location request starts on each subscription and
		// not when getCurrentLocation() is called.
		return Single.create { emitter ->
			mFusedLocationClient.getCurrentLocation(
				LocationRequest.PRIORITY_HIGH_ACCURACY,
				cancellationTokenSource.token
			).addOnSuccessListener {
				if (it != null) {
					val deviceLocation = AssetLocation(it.latitude.toString(), it.longitude.toString())
					Timber.d("%s%s", "User location successfully retrieved : " + deviceLocation.latitude + " | ", deviceLocation.longitude)
					emitter.onSuccess(deviceLocation)
				} else {
					Timber.e("User location unavailable")
					emitter.onSuccess(EMPTY_ASSET_LOCATION)
				}
			}.addOnFailureListener { error: Exception ->
				Timber.e(error, "Error while trying to retrieve user location")
				emitter.onSuccess(EMPTY_ASSET_LOCATION)
			}
		}
	}
	
}
