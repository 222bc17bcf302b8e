/*
 * Decides how to ask the user to confirm their identity and starts that flow on the given
 * activity. authenticate picks a path from the SDK level and BiometricManager's status: a
 * BiometricPrompt allowing strong biometrics or the device credential, a keyguard
 * confirm-credential screen started through the launcher, or a system enrolment screen. A device
 * with no secure lock gets a dialog whose buttons both end the process. Only the unhandled-status
 * branch emits on actionSubject, always false; the other paths just start a flow and never read
 * its result.
 */
package com.briviza.wayload.services

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context.KEYGUARD_SERVICE
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import com.briviza.wayload.R
import io.reactivex.subjects.PublishSubject
import kotlin.system.exitProcess

/**
 * Being a data class, equality and copy cover these four values.
 */
data class Biometrics(
    val biometricPrompt: BiometricPrompt,
    val biometricManager: BiometricManager,
    val actionSubject: PublishSubject<Boolean>,
    val activity: Activity

) {

    // Authorisation state.
    enum class BiometricState {
        /**
         * Routes to BiometricPrompt with biometrics or the device credential.
         */
        BIOMETRIC_SUCCESS,
        /**
         * Routes to the keyguard confirm-credential intent instead of BiometricPrompt.
         */
        OLD_BIOMETRIC
    }

    /**
     * Example: on API 30 with a fingerprint enrolled, canAuthenticate returns BIOMETRIC_SUCCESS
     * and the prompt opens; on API 29 or lower the status check is skipped and the keyguard path
     * runs.
     */
    fun authenticate(activityResultLauncher: ActivityResultLauncher<Intent>) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)) {
                // Missing, unsupported or unknown biometric support still leaves the PIN, pattern
                // or password, so these fall back to the keyguard screen.
                BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BIOMETRIC_ERROR_UNSUPPORTED,
                BIOMETRIC_STATUS_UNKNOWN -> generatePromptInfoAndAuthenticate(
                    BiometricState.OLD_BIOMETRIC,
                    activityResultLauncher
                )
                BIOMETRIC_SUCCESS -> generatePromptInfoAndAuthenticate(
                    BiometricState.BIOMETRIC_SUCCESS,
                    activityResultLauncher
                )
                // Only the enrolment screen is opened here; no authentication is started from this
                // branch.
                BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                        enrollIntent.putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            DEVICE_CREDENTIAL
                        )
                        activityResultLauncher.launch(enrollIntent)

                    } else {
                        enrollDeviceDialog(activity, activityResultLauncher)
                    }

                }
                else -> {
                    // Any other status, such as a required security update, shows a message and
                    // reports failure.
                    Toast.makeText(
                        activity.applicationContext,
                        activity.applicationContext.getString(R.string.error_authentication_credentials),
                        Toast.LENGTH_LONG
                    ).show()
                    actionSubject.onNext(false)
                }
            }

        } else {
            generatePromptInfoAndAuthenticate(
                BiometricState.OLD_BIOMETRIC,
                activityResultLauncher
            )
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so one of the two buttons must be
     * chosen.
     */
    fun enrollDeviceDialog(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(activity)
        builder.setMessage(activity.applicationContext.getString(R.string.pin_obligation))
            .setCancelable(false)
            .setPositiveButton(activity.applicationContext.getString(R.string.label_ok)) { dialog, which ->
                activityResultLauncher.launch(
                    Intent(
                        Settings.ACTION_SECURITY_SETTINGS
                    )
                )
                // The settings screen is launched before finishAffinity and exitProcess(0) end
                // this app's process.
                activity.finishAffinity()
                exitProcess(0)
            }
            .setNegativeButton(activity.applicationContext.getString(R.string.cancel)) { dialog, which ->
                activity.finishAffinity()
                exitProcess(0)
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Dispatches on state; the launcher is used only by the OLD_BIOMETRIC path.
     */
    fun generatePromptInfoAndAuthenticate(
        state: BiometricState,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        when (state) {

            BiometricState.BIOMETRIC_SUCCESS ->
                biometricPrompt.authenticate(generatePromptInfoNew())
            BiometricState.OLD_BIOMETRIC ->
                tryToAuthenticateOld(activityResultLauncher)
        }
    }

    /**
     * Because DEVICE_CREDENTIAL is allowed, no negative button text is set, which the builder
     * would otherwise require.
     */
    fun generatePromptInfoNew(): BiometricPrompt.PromptInfo {
        // Prompt with title and subtitle, allowing strong biometrics or the device credential.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.title_credential_popup))
            .setSubtitle(activity.getString(R.string.subtitle_credential_popup))
            .setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL).build()


    }

    fun tryToAuthenticateOld(
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {

        val systemService = activity.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // isDeviceSecure is false when no PIN, pattern or password is set, and then only the
        // enrolment dialog is shown.
        if (systemService.isDeviceSecure) {
            // The system can return null here when no secure lock is set.
            val credentialIntent: Intent? = systemService.createConfirmDeviceCredentialIntent(
                activity.getString(R.string.title_credential_popup),
                activity.getString(R.string.subtitle_credential_popup)
            )
            // The outcome of the credential screen arrives at the launcher's result callback.
            activityResultLauncher.launch(credentialIntent)
        } else {
            enrollDeviceDialog(activity, activityResultLauncher)
        }
    }
}
