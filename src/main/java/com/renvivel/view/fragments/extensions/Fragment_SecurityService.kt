/*
 * Gates reading and storing a Credential behind a SecurityService authentication prompt. Each
 * function calls finish at once, without prompting, when the SecurityService is null. Every prompt
 * outcome first closes the service. Cancel, failure and help all end the flow with no result,
 * while success hands the material to the credential service for get or set. An error from that
 * get or set goes to the callback's own onFailure, which shows a toast and finishes without a
 * value.
 */
package com.renvivel.view.fragments.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import arrow.core.getOrElse
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.security.AuthenticationCallback
import com.renvivel.common.security.SecurityService
import com.renvivel.passport.lib.components.Factory
import com.renvivel.passport.lib.domains.credential.CredentialService
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.environnement.Environment

/**
 * The prompt is shown only when a credential is already stored, so finish receives null when none
 * has been saved yet.
 */
fun Fragment.retrieveCredential(environment: Environment, securityService: SecurityService?, finish: (Credential?) -> Unit) {
    if (securityService == null) {
        finish(null)
        return
    }
    val factory = Factory.get(requireContext(), environment)
    val service = factory.credentials()
    factory.credentials().hasCredential().unsafeRunAsync { accreditation ->
        val hasCredential = accreditation.getOrElse { false }
        if (hasCredential) {
            securityService.retrieve(object : AuthenticationCallback<DecryptionMaterial> {
                override fun onCancel() {
                    securityService.close()
                    finish(null)
                }

                override fun onFailure(message: String?) {
                    Toast.makeText(requireContext(), "Biometry rejected", Toast.LENGTH_LONG).show()
                    securityService.close()
                    finish(null)
                }

                // Help events end the attempt just like a cancel.
                override fun onHelp(helpCode: Int, helpString: String?) {
                    securityService.close()
                    finish(null)
                }

                override fun onSuccess(value: DecryptionMaterial) {
                    securityService.close()
                    // finish gets the decrypted credential only if get succeeds. On error,
                    // onFailure shows the toast and finishes with null instead.
                    service.get(value).map { value ->
                        finish(value)
                    }.unsafeRunAsync { it.fold({ onFailure(it.message) }, {}) }
                }

            })
        } else
            finish(null)
    }
}

fun Fragment.saveCredential(environment: Environment, securityService: SecurityService?, credential: Credential, finish: () -> Unit) {
    if (securityService == null) {
        finish()
        return
    }
    val service = Factory.get(requireContext(), environment).credentials()
    // Unlike retrieval, no existence check runs here, and the prompt is started on the activity's
    // UI thread.
    requireActivity().runOnUiThread {
        securityService.save(object : AuthenticationCallback<EncryptionMaterial> {
            override fun onCancel() {
                securityService.close()
                finish()
            }

            override fun onFailure(message: String?) {
                Toast.makeText(requireContext(), "Biometry rejected", Toast.LENGTH_LONG).show()
                securityService.close()
                finish()
            }

            override fun onHelp(helpCode: Int, helpString: String?) {
                securityService.close()
                finish()
            }

            override fun onSuccess(value: EncryptionMaterial) {
                securityService.close()
                // finish runs only after set succeeds. A failed set reaches onFailure, which still
                // calls finish.
                service.set(value, credential).map {
                    finish()
                }.unsafeRunAsync { it.fold({ onFailure(it.message) }, {}) }
            }
        })
    }
}
