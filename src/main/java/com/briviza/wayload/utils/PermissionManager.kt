package com.briviza.wayload.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.briviza.wayload.R
import com.briviza.wayload.utils.helpers.AlertDialogHelper

/**
 * Checks and requests runtime permissions.
 */
object PermissionManager {
    /**
     * Check if a permission identified by its string is already granted.
     */
    fun isPermissionGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        
    /**
     * Triggers the proper action for the given permission identifiers. We expect each permission to
     * have its id and an optional message with explanation why it's needed, plus the request code.
     * We only trigger permissions check if not already granted.
     * If all requested permissions are already granted, the `alreadyGrantedHandler` handler is called
     *
     * If [skipRationale] is true, we never show a rationale dialog for the
     * requested permissions.
     *
     * Else, if any of the requested permission requires a rationale, a DialogInterface is returned,
     * with the rationales of those permissions.
     *
     * Else, the Android standard permission request is thrown.
     *
     * result is either a dialog or null.
     */
    fun <T> requestPermissions(activity: T,
                               permissionIdentifiersAndRationales: Array<Pair<String, Int?>>,
                               requestCode: Int,
                               alreadyGrantedHandler: () -> Unit,
                               skipRationale: Boolean = true): DialogInterface?
            where T : Activity, T : DialogInterface.OnClickListener {
        
        // 1st check if the permissions are already granted
        val permissionsToGrant = permissionIdentifiersAndRationales.filter {
            // Keeps only permissions not yet granted, in the order given; granted ones are never
            // requested again.
            !isPermissionGranted(activity, it.first)
        }
        
        // Everything granted? OK
        if (permissionsToGrant.isEmpty())
            // Runs only when nothing is left to request; the function then returns null and shows
            // no dialog.
            alreadyGrantedHandler()
        else {
            // An entry with a null rationale never counts here, and the short-circuit means the
            // system is not asked about it.
            val rationalePermissions = permissionsToGrant.filter {
                it.second != null && activity.shouldShowRequestPermissionRationale(it.first)
            }
            
            // we're checking if at least one of the permissions to grant would require
            // a rationale display.
            if (!skipRationale && rationalePermissions.isNotEmpty()) {
                // The non-null assertion holds because the filter kept only entries with a
                // rationale id. Two such entries give "textA\ntextB".
                val rationales = rationalePermissions.joinToString(separator = "\n",
                        transform = { activity.resources.getString(it.second!!) })
                // On this path no system request is made; the OK button is routed to the
                // activity's onClick.
                return AlertDialogHelper.showOkAlert(activity,
                        null,
                        rationales,
                        buttonListener = activity)
            } else {
                // Asks for every ungranted permission, including ones without a rationale, and the
                // result comes back under requestCode.
                activity.requestPermissions(permissionsToGrant.map { it.first }.toTypedArray(),
                        requestCode)
            }
        }
        // Reached after the handler ran or the system request was launched.
        return null
    }
    
    fun <T> requestNfcPermission(activity: T, alreadyGrantedHandler: () -> Unit, skipRationale: Boolean): DialogInterface?
        where T : Activity, T : DialogInterface.OnClickListener {
        return requestPermissions(activity,
                arrayOf(Pair(PERMISSION_NFC, R.string.permission_rationale_nfc)),
                PERMISSION_REQUEST_NFC_CODE,
                alreadyGrantedHandler,
                skipRationale)
    }
    
    fun <T> requestReadPhonePermission(activity: T,
                                       alreadyGrantedHandler: () -> Unit,
                                       skipRationale: Boolean): DialogInterface?
        where T : Activity, T : DialogInterface.OnClickListener {
        return requestPermissions(activity,
                arrayOf(Pair(PERMISSION_READ_PHONE, R.string.permission_rationale_read_phone_state)),
                PERMISSION_READ_PHONE_CODE,
                alreadyGrantedHandler,
                skipRationale)
    }
    
    fun <T> requestCameraPermission(activity: T,
                                    alreadyGrantedHandler: () -> Unit,
                                    skipRationale: Boolean): DialogInterface?
        where T : Activity, T : DialogInterface.OnClickListener {
        return requestPermissions(activity,
                arrayOf(Pair(PERMISSION_CAMERA, R.string.permission_rationale_camera)),
                PERMISSION_REQUEST_CAMERA_CODE,
                alreadyGrantedHandler,
                skipRationale)
    }
    
    
}
