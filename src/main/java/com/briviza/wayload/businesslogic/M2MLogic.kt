/*
 * Reports whether a machine-to-machine token can be obtained. It takes the first certificate
 * emitted by CertificateLogic, checks its expiration date, and requests an M2M token from the data
 * source only when the certificate is present and still valid. The HTTP outcome becomes a single
 * Boolean, and error responses are also handed to manageHttpError with the stored context.
 */
package com.briviza.wayload.businesslogic

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.services.Biometrics
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.utils.Optional
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.Observable
import org.joda.time.DateTime

class M2MLogic(
    @JvmField val context: Context,
    @JvmField val dataSource: IDataSource,
    @JvmField val certificateLogic: CertificateLogic
) {
    fun isOnM2M(
        biometrics: Biometrics,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): Observable<Boolean> {
        // take(1) uses only the first certificate emission, so later emissions from getCertificate
        // start no further token requests.
        return certificateLogic.getCertificate(biometrics, activityResultLauncher).take(1).flatMap { certificate: Optional<CertificateApiEntity> ->
            val certificateValue = certificate.value
            if (certificateValue != null) {
                // DateTime.parse throws on a malformed date string, and inside flatMap that
                // reaches the subscriber as an Observable error rather than false.
                val expiration = DateTime.parse(certificateValue.certificateExpirationDate)
                if (expiration != null && expiration.isAfterNow) {
                    dataSource.getTokenM2MObs(certificateValue.clientId, certificateValue.scopeId).flatMap { status: HttpStatus ->
                        when (status) {
                            is HttpError -> {
                                // The error is reported here because callers only receive false
                                // and cannot tell a failed request from a missing certificate.
                                manageHttpError(context, status)
                                return@flatMap Observable.just(false)
                            }
                            is HttpData -> {
                                return@flatMap Observable.just(true)
                            }
                        }
                    }
                } else {
                    // An expiration at or before the current instant gives false without any
                    // network call.
                    return@flatMap Observable.just(false)
                }
            } else {
                return@flatMap Observable.just(false)
            }
        }
    }
}
