/*
 * Adapts androidx BiometricPrompt results to an AuthenticationCallback. On success, the cipher
 * unlocked by the prompt's CryptoObject goes to builder, and its product goes to onSuccess. Errors
 * and failed attempts become onFailure, except ERROR_CANCELED, which becomes onCancel. The
 * companion factories fix builder to wrap the cipher as DecryptionMaterial or EncryptionMaterial.
 */
package com.renvivel.common.security.biometric

import androidx.biometric.BiometricPrompt
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.security.AuthenticationCallback
import javax.crypto.Cipher

class BiometricAuthenticationCallback<E>(
    private val callback: AuthenticationCallback<E>,
    private val builder: (Cipher) -> E
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = with(callback) {
        when (errorCode) {
            BiometricPrompt.ERROR_CANCELED -> onCancel()
            else -> onFailure(errString.toString())
        }
    }

    /**
     * BiometricPrompt reports an unrecognised attempt here while the prompt may stay open, so
     * onFailure can fire more than once.
     */
    override fun onAuthenticationFailed() = with(callback) {
        onFailure("Authentication failed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = with(callback) {
        try {
            // A missing CryptoObject or cipher throws here. Like any builder exception, it is
            // reported through onFailure with the throwable's message.
            onSuccess(builder(result.cryptoObject!!.cipher!!))
        } catch (th: Throwable) {
            onFailure(th.message)
        }
    }

    companion object {

        fun decryption(callback: AuthenticationCallback<DecryptionMaterial>): BiometricAuthenticationCallback<DecryptionMaterial> {
            return BiometricAuthenticationCallback(callback) { cipher -> DecryptionMaterial(cipher) }
        }

        fun encryption(callback: AuthenticationCallback<EncryptionMaterial>): BiometricAuthenticationCallback<EncryptionMaterial> {
            return BiometricAuthenticationCallback(callback) { cipher -> EncryptionMaterial(cipher) }
        }
    }
}
