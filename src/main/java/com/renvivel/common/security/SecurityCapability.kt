/*
 * Maps the device's strong-biometric status from androidx BiometricManager onto a SecurityCapable
 * value. capable() runs checkBiometricAuthentication, passes the raw code through trace for
 * logging, then classifies it. The fragment must be attached to get a real status rather than the
 * unknown fallback.
 */
package com.renvivel.common.security

import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.fragment.app.Fragment

class SecurityCapability(private val fragment: Fragment) {

    /**
     * Any throwable, including requireContext() on a detached fragment, becomes
     * BIOMETRIC_STATUS_UNKNOWN.
     */
    fun checkBiometricAuthentication(): Int = try {
        BiometricManager.from(fragment.requireContext()).canAuthenticate(BIOMETRIC_STRONG)
    } catch (th: Throwable) {
        BIOMETRIC_STATUS_UNKNOWN
    }

    /**
     * Logs at error level and returns the code unchanged, so it can wrap the check inline.
     */
    fun trace(capability: Int): Int {
        Log.e(
            SecurityCapability::class.simpleName,
            "Biometric authentication capability = $capability"
        )
        return capability
    }

    fun capable(): SecurityCapable {
        // Codes not listed fall to else and count as BIOMETRIC_ENROLLED, including
        // BIOMETRIC_STATUS_UNKNOWN from a thrown check.
        return when (trace(checkBiometricAuthentication())) {
            BIOMETRIC_SUCCESS -> SecurityCapable.BIOMETRIC_ENROLLED
            // Missing, unavailable or unsupported hardware, or a pending security update, leaves
            // no usable strong-biometric route.
            BIOMETRIC_ERROR_NO_HARDWARE,
            BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BIOMETRIC_ERROR_UNSUPPORTED,
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> SecurityCapable.PASSWORD_ONLY
            BIOMETRIC_ERROR_NONE_ENROLLED -> SecurityCapable.BIOMETRIC_NOT_ENROLLED
            else -> SecurityCapable.BIOMETRIC_ENROLLED
        }
    }

    companion object {
        /**
         * Factory with the same effect as calling the constructor.
         */
        fun create(fragment: Fragment): SecurityCapability {
            return SecurityCapability(fragment)
        }
    }
}
