/*
 * Builds a biometric prompt for an activity and reports each authentication outcome on the given
 * subject: true on success, false on an error or a failed attempt, each with a short toast. The
 * callbacks run on the activity's main executor, so their UI work happens on the main thread. The
 * prompt, a BiometricManager, the subject and the activity are wrapped in Biometrics for the
 * caller.
 */
package com.briviza.wayload.services

import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briviza.wayload.R
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

object BiometricService {
    lateinit var activity: FragmentActivity

    fun createBiometricPrompt(
        activity: FragmentActivity,
        actionSubject: PublishSubject<Boolean>
    ): Biometrics {
        // Main-thread executor, so the callbacks can show toasts directly.
        val executor: Executor = ContextCompat.getMainExecutor(activity)

        val biometricPrompt = BiometricPrompt(
            activity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    actionSubject.onNext(false)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.access_error) + ": $errString",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Called for a rejected attempt while the prompt stays open, so the subject can
                // receive several false values before a later true.
                override fun onAuthenticationFailed() {
                    actionSubject.onNext(false)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.access_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    actionSubject.onNext(true)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.access_succeeded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        val biometricManager = BiometricManager.from(activity)
        return Biometrics(biometricPrompt, biometricManager, actionSubject, activity)
    }
}
