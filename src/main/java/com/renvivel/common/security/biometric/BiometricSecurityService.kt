/*
 * Guards credential encryption keys behind a biometric prompt. A random password unlocks a
 * password-protected cipher service, and that password is stored encrypted under a biometric-bound
 * key. Both save and retrieve first try a password cached in the shared authentication context.
 * When there is none, or ttlTimeOut reports expiry, they start a BiometricPrompt whose
 * CryptoObject wraps the biometry cipher. After authentication succeeds, the unlocked cipher
 * either generates and stores a new password (save) or decrypts the stored one (retrieve), which
 * is then cached and turned into encryption or decryption material for the caller; close cancels
 * any prompt still pending.
 */
package com.renvivel.common.security.biometric

import android.annotation.SuppressLint
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import arrow.fx.extensions.toIO
import com.renvivel.common.cipher.CipherService
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.cipher.Material
import com.renvivel.common.extensions.toEither
import com.renvivel.common.security.AuthenticationCallback
import com.renvivel.common.security.SecurityService
import com.renvivel.common.storage.impl.PersistentBytesStorage
import com.renvivel.common.storage.impl.PersistentStorage
import java.util.UUID
import javax.crypto.Cipher

class BiometricSecurityService(
    private val alias: String,
    private val fragment: Fragment,
    private val storage: PersistentStorage,
    private val context: BiometricAuthenticationContext,
    private val ttlTimeOut: () -> Boolean,
) : SecurityService {
    /**
     * Names of the sub-storages carved out of the shared PersistentStorage, keeping the wrapped
     * password, the biometric key data and the credential key data apart.
     */
    companion object {
        const val PASSWORD = "password"
        const val BIOMETRY = "biometry"
        const val CREDENTIAL = "credentials"

        fun create(
            alias: String,
            fragment: Fragment,
            storage: PersistentStorage,
            context: BiometricAuthenticationContext,
            ttlTimeOut: () -> Boolean,
        ): SecurityService =
            BiometricSecurityService(alias, fragment, storage, context, ttlTimeOut)
    }

    /**
     * This storage contains the password used to encrypt the credentials. This password is encrypted with the biometric key before it is saved.
     */
    private val passwordPersistentStorage: PersistentBytesStorage = storage.storage(PASSWORD)

    /**
     * Encryption service, with a key alias, using biometric keys
     */
    private val biometryCipherService: CipherService =
        CipherService.create(
            password = null,
            storage = storage.storage(BIOMETRY),
            alias = alias,
        )

    /**
     * Encryption service, with a key alias, using password protected keys
     */
    private val credentialCipherService = { password: String ->
        CipherService.create(
            password = password,
            storage = storage.storage(CREDENTIAL),
            alias = alias,
        )
    }

    /**
     * Wraps the material's cipher in a CryptoObject so the prompt only succeeds with a strong
     * biometric and hands back a cipher usable for that operation.
     */
    @SuppressLint("LongLogTag")
    private fun <E : Material> authenticate(
        fragment: Fragment,
        callback: BiometricAuthenticationCallback<E>,
        material: E,
    ): BiometricPrompt? =
        try {
            BiometricPrompt(fragment, callback).apply {
                authenticate(
                    androidx.biometric.BiometricPrompt.PromptInfo
                        .Builder()
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                        .setTitle("Biometric login for mySampleApp")
                        .setSubtitle("Log in using your biometric credential")
                        .setNegativeButtonText("Use account password")
                        .build(),
                    androidx.biometric.BiometricPrompt.CryptoObject(material.cipher),
                )
            }
        } catch (error: Throwable) {
            // Setup failures are reported as a canceled authentication, so callers see every
            // failure through the same callback path; the null return leaves biometricPrompt
            // empty.
            callback.onAuthenticationError(
                androidx.biometric.BiometricPrompt.ERROR_CANCELED,
                "An error occurred: ${error.message}",
            )
            null
        }

    /**
     * Forwards every callback method unchanged except onSuccess, which converts the
     * biometry-unlocked cipher into a password and then into the caller's material type.
     */
    private inline fun <M : Material> authenticationCallback(
        callback: AuthenticationCallback<M>,
        crossinline passwordProvider: (Cipher) -> String?,
        crossinline materialProvider: (String) -> M,
    ): AuthenticationCallback<M> =
        object :
            AuthenticationCallback<M> by callback {
            override fun onSuccess(value: M) {
                // A null password means nothing usable was recovered, so the caller gets onFailure
                // instead of material.
                passwordProvider(value.cipher)?.let { password ->
                    context.password = password
                    callback.onSuccess(materialProvider(password))
                } ?: callback.onFailure("Biometry rejected")
            }
        }

    /**
     * Kept only so close can cancel a prompt that is still showing.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun close() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    /**
     * Reads the stored password bytes and decrypts them with the cipher unlocked by biometry,
     * decoding the result as UTF-8; a null result makes the wrapped callback fail.
     */
    private fun decipherPassword(cipher: Cipher): String? =
        passwordPersistentStorage
            .mapIO {
                it.toEither { bytes ->
                    DecryptionMaterial(cipher = cipher).decrypt(bytes)
                }.toIO()
            }.get()
            .unsafeRunSync()
            ?.toString(Charsets.UTF_8)

    private fun generateAndCipherPassword(cipher: Cipher): String {
        // Each call makes a fresh random password and overwrites the stored one, so credentials
        // encrypted under an older password can no longer be reached through retrieve.
        val password = UUID.randomUUID().toString()
        passwordPersistentStorage
            .contraMapIO { message: ByteArray? ->
                message
                    .toEither { bytes ->
                        EncryptionMaterial(cipher = cipher).encrypt(bytes)
                    }.toIO()
            }.set(password.toByteArray(Charsets.UTF_8))
            .unsafeRunSync()
        return password
    }

    /**
     * Delivers decryption material for stored credentials, asking for biometry only when no
     * unexpired password is cached.
     */
    override fun retrieve(storageCallback: AuthenticationCallback<DecryptionMaterial>) {
        try {
            val materialProvider = { password: String -> credentialCipherService(password).decryption().unsafeRunSync() }
            retrievePasswordFromAuthenticationContext()?.let { password ->
                storageCallback.onSuccess(materialProvider(password))
            } ?: run {
                // On this path the password comes from decrypting the stored copy rather than
                // generating a new one.
                val callback = authenticationCallback(storageCallback, ::decipherPassword, materialProvider)
                biometricPrompt =
                    authenticate(
                        fragment = fragment,
                        callback = BiometricAuthenticationCallback.decryption(callback),
                        material = biometryCipherService.decryption().unsafeRunSync(),
                    )
            }
        } catch (error: Throwable) {
            // Any exception thrown while building material or the prompt is logged and passed to
            // onFailure with its message.
            Log.e("SampleApp", "Biometry rejected", error)
            storageCallback.onFailure(error.message)
        }
    }

    /**
     * Returns the cached password only while ttlTimeOut() is false; for example, once it returns
     * true the result is null and a prompt is required.
     */
    private fun retrievePasswordFromAuthenticationContext() =
        context.password.takeUnless { ttlTimeOut() }

    /**
     * Mirrors retrieve, but on the biometric path it generates and stores a new password before
     * building encryption material.
     */
    override fun save(storageCallback: AuthenticationCallback<EncryptionMaterial>) {
        try {
            val materialProvider = { password: String -> credentialCipherService(password).encryption().unsafeRunSync() }
            retrievePasswordFromAuthenticationContext()?.let { password ->
                storageCallback.onSuccess(materialProvider(password))
            } ?: run {
                val callback =
                    authenticationCallback(
                        callback = storageCallback,
                        passwordProvider = ::generateAndCipherPassword,
                        materialProvider = materialProvider,
                    )
                biometricPrompt =
                    authenticate(
                        fragment = fragment,
                        callback = BiometricAuthenticationCallback.encryption(callback),
                        material = biometryCipherService.encryption().unsafeRunSync(),
                    )
            }
        } catch (error: Throwable) {
            // Handled the same way as in retrieve, so a failed save never throws to the caller.
            Log.e("SampleApp", "Biometry rejected", error)
            storageCallback.onFailure(error.message)
        }
    }
}
