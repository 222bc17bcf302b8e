/*
 * Keeps a client certificate bundle of six string entries in the keystore and caches it in memory
 * once it is loaded or saved. saveCertificate writes each field under its own alias, and
 * checkIfCertificateExist tests that all six aliases are present. getCertificate returns the
 * cached bundle, or, when the entries exist, starts biometric authentication and reads them back
 * once a result arrives on authenticationTrigger. deleteCertificate clears the cache and all six
 * aliases. The class also reports the device's Android ID, the app version name, and how close an
 * expiration date is.
 */
package com.briviza.wayload.businesslogic

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import com.briviza.wayload.R
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.services.Biometrics
import com.briviza.wayload.services.KeystoreResult
import com.briviza.wayload.services.KeystoreService
import com.briviza.wayload.utils.Optional
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.joda.time.DateTime

/**
 * The cache and the trigger belong to each instance, so a bundle cached by one instance is not
 * seen by another until that one reads the keystore itself.
 */
@StabilityInferred(parameters = 0)
class CertificateLogic(
    private val context: Context,
    private val keystoreService: KeystoreService,
) {
    /**
     * In-memory copy of the bundle. It is null until saveCertificate or a successful
     * authentication fills it, and deleteCertificate or a failed authentication resets it.
     */
    internal var currentCertificate: CertificateApiEntity? = null

    /**
     * Carries the biometric outcome, true for success. It is fed from outside through
     * getAuthenticationTrigger, and as a PublishSubject it delivers only values emitted after a
     * subscription.
     */
    internal val authenticationTrigger = PublishSubject.create<Boolean>()

    fun getCertificate(
        biometrics: Biometrics,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): Observable<Optional<CertificateApiEntity>> {
        val optional = currentCertificate
        // A cached bundle is returned at once, with no keystore read and no biometric prompt.
        return if (optional != null) {
            Observable.just(Optional(optional))
        } else {
            val mCertificate = if (checkIfCertificateExist()) {
                // The prompt starts before the returned stream is subscribed, and the stream stays
                // silent until the trigger emits.
                biometrics.authenticate(activityResultLauncher)

                // Certificate is read from the keystore once biometric authentication succeeds
                authenticationTrigger.flatMap {
                    if (it) {
                        // Each cast assumes getKey returned Succeed; any other result throws
                        // inside flatMap and reaches the subscriber as an error on the returned
                        // stream.
                        CertificateApiEntity(
                            cer = (keystoreService.getKey(
                                context.getString(R.string.certificate_alias)
                            )
                                    as KeystoreResult.Succeed<String>).result,
                            key = (keystoreService.getKey(
                                context.getString(R.string.certificate_private_key_alias)
                            )
                                    as KeystoreResult.Succeed<String>).result,
                            ca = (keystoreService.getKey(
                                context.getString(R.string.intermediate_certificate_alias)
                            )
                                    as KeystoreResult.Succeed<String>).result,
                            clientId = (keystoreService.getKey(
                                context.getString(R.string.m2m_client_id_alias)
                            )
                                    as KeystoreResult.Succeed<String>).result,
                            scopeId = (keystoreService.getKey(
                                context.getString(R.string.m2m_scope_id_alias)
                            )
                                    as KeystoreResult.Succeed<String>).result,
                            certificateExpirationDate = (keystoreService.getKey(
                                context.getString(R.string.m2m_certificateExpiration)
                            )
                                    as KeystoreResult.Succeed<String>).result
                        ).let {
                            currentCertificate = it
                            return@flatMap Observable.just(Optional(it))
                        }
                    } else {
                        // A false trigger also drops any cached bundle, so the subscriber receives
                        // an empty Optional.
                        currentCertificate = null
                        return@flatMap Observable.just(Optional(currentCertificate))
                    }

                }
            } else {
                // If even one alias is missing, the result is an empty Optional and no prompt is
                // shown.
                Observable.just(Optional<CertificateApiEntity>(null))
            }
            mCertificate
        }
    }

    fun getAuthenticationTrigger(): PublishSubject<Boolean> = authenticationTrigger

    // True only when every certificate entry is present in the keystore
    fun checkIfCertificateExist(): Boolean {

        // All six lookups run eagerly when the list is built. firstNotNullOfOrNull then yields
        // false at the first missing entry, or null when none is missing.
        val mapTrue = listOf(
            keystoreService.checkIfKeyExist(context.getString(R.string.certificate_alias)),
            keystoreService.checkIfKeyExist(context.getString(R.string.certificate_private_key_alias)),
            keystoreService.checkIfKeyExist(context.getString(R.string.intermediate_certificate_alias)),
            keystoreService.checkIfKeyExist(context.getString(R.string.m2m_client_id_alias)),
            keystoreService.checkIfKeyExist(context.getString(R.string.m2m_scope_id_alias)),
            keystoreService.checkIfKeyExist(context.getString(R.string.m2m_certificateExpiration))
        ).firstNotNullOfOrNull {
            if (!it) {
                false
            } else {
                null
            }
        }
        // Example: five present and one missing gives mapTrue = false, so the method returns
        // false; all six present gives null, so it returns true.
        return mapTrue?.let { false } ?: true
    }

    fun deleteCertificate() {
        currentCertificate = null
        keystoreService.deleteKey(context.getString(R.string.certificate_private_key_alias))
        keystoreService.deleteKey(context.getString(R.string.certificate_alias))
        keystoreService.deleteKey(context.getString(R.string.intermediate_certificate_alias))
        keystoreService.deleteKey(context.getString(R.string.m2m_client_id_alias))
        keystoreService.deleteKey(context.getString(R.string.m2m_scope_id_alias))
        keystoreService.deleteKey(context.getString(R.string.m2m_certificateExpiration))
        // A file in the app's private files directory is removed as well, and only if it exists.
        val file = File(context.filesDir, "WayKeyStoreFile")

        if (file.exists()) {
            file.delete()
        }
    }

    fun saveCertificate(certificate: CertificateApiEntity) {
        // The cache is set before any write, so getCertificateFromRam returns the new bundle even
        // if a later keystore write fails.
        currentCertificate = certificate

        // Each field is stored under the same alias that getCertificate reads it from, so the two
        // sets of aliases must stay in step.
        keystoreService.saveKey(
            key = certificate.key,
            alias = context.getString(R.string.certificate_private_key_alias)
        )

        keystoreService.saveKey(
            key = certificate.cer,
            alias = context.getString(R.string.certificate_alias)
        )

        keystoreService.saveKey(
            key = certificate.ca,
            alias = context.getString(R.string.intermediate_certificate_alias)
        )

        keystoreService.saveKey(
            key = certificate.clientId,
            alias = context.getString(R.string.m2m_client_id_alias)
        )

        keystoreService.saveKey(
            key = certificate.scopeId,
            alias = context.getString(R.string.m2m_scope_id_alias)
        )

        keystoreService.saveKey(
            key = certificate.certificateExpirationDate,
            alias = context.getString(R.string.m2m_certificateExpiration)
        )
    }

    /**
     * Returns the Settings.Secure ANDROID_ID value, or an empty string when the lookup yields
     * null.
     */
    fun getImei(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppVersion(): String {
        // API 33 and above take the PackageInfoFlags overload; older releases use the int-flags
        // form, which is deprecated from 33.
        val versionName: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }.versionName
        return versionName
    }

    /**
     * Reads only the cache, with no keystore access and no prompt, so it is null on a fresh
     * instance until the bundle is loaded or saved.
     */
    fun getCertificateFromRam() = currentCertificate

    fun getExpirationState(expirationDate: String?): ExpirationState {
        expirationDate?.let {
            return try {
                DateTime.parse(it)
                    .let { dateEnd ->
                        // Whole days left until expiration
                        val days = (dateEnd.millis - DateTime().millis) / 86400000
                        // From 11 to 60 days is WARNING; 10 or fewer, including dates already
                        // past, is DANGER; 61 or more is NOTHING.
                        when (days) {
                            in 11..60 -> ExpirationState(State.WARNING, days.toInt())

                            in Long.MIN_VALUE..10 -> ExpirationState(State.DANGER, days.toInt())

                            else -> ExpirationState(State.NOTHING)
                        }
                    }
            } catch (e: Exception) {
                // A date that cannot be parsed falls back to NOTHING, the same as a null date.
                ExpirationState(State.NOTHING)
            }
        } ?: return ExpirationState(State.NOTHING)

    }
}
