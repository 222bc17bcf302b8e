/*
 * Reports whether NFC hardware and cameras are present, and opens system settings screens. NFC is
 * checked through the default adapter. Cameras are checked either through a CameraX
 * ProcessCameraProvider or, without one, through the package manager's feature flag. The settings
 * helpers take the user to the NFC settings or to this app's details page.
 */
package com.briviza.wayload.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

object DeviceCapabilityManager {
    fun getNfcHardwareState(context: Context): NFCHardwareState {
        // getDefaultAdapter returns null on devices without NFC, so null maps to NOT_FOUND before
        // isEnabled is ever read.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)

        return if (nfcAdapter == null) {
            NFCHardwareState.NOT_FOUND
        } else if (!nfcAdapter.isEnabled) {
            NFCHardwareState.FOUND_BUT_DISABLED
        } else {
            NFCHardwareState.FOUND_AND_ENABLED
        }
    }

    fun openNfcAndroidSettings(context: Context) {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, null)
    }


    // Check if a back camera is available
    @Throws(CameraInfoUnavailableException::class)
    fun hasBackCamera(cameraProvider: ProcessCameraProvider?): Boolean {
        // A null provider counts as no camera; a CameraInfoUnavailableException from hasCamera
        // passes on to the caller.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    // Check if a front camera is available
    @Throws(CameraInfoUnavailableException::class)
    fun hasFrontCamera(cameraProvider: ProcessCameraProvider?): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    // Check if a camera (back or front) is available
    fun isCameraExists(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the details screen at this app; no NEW_TASK flag is added here,
        // so the context is expected to be an Activity.
        val uri: Uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
