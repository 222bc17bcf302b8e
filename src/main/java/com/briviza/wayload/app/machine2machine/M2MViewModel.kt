/*
 * Requests a machine-to-machine certificate for this device and decides whether the user may
 * request one. askCertificate posts device and token details built by getM2MInfo, then stores the
 * response in the bindable fields and emits true on certificateSubject. isAskCertificateAvailable
 * reacts to each emission by fetching the status for the device identifier, then maps it through
 * reactAccordingTo to a Boolean. inProgress goes true before each network call and false once a
 * result is handled. Only the askCertificate subscription is kept in disposable; callers subscribe
 * to the other returned observables themselves.
 */
package com.briviza.wayload.app.machine2machine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.businesslogic.ExpirationState
import com.briviza.wayload.businesslogic.State
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.remote.CertificateStatus
import com.briviza.wayload.model.remote.CertificateStatusEntity
import com.briviza.wayload.model.remote.DemandM2MEntity
import com.briviza.wayload.model.remote.DemandM2MResponseEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.JWTBody
import com.briviza.wayload.model.remote.getOnlyOneCertificateStatusToDisplay
import com.briviza.wayload.model.vmentities.CertificateStatusViewModel
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.utils.AppLifecycleTracker
import com.briviza.wayload.utils.Optional
import com.briviza.wayload.utils.decodeJwt
import com.briviza.wayload.utils.manageHttpError
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The disposable defaults to a fresh CompositeDisposable, so a test can pass its own to inspect or
 * clear subscriptions.
 */
class M2MViewModel(
    val context: Context,
    val userCheckingLogic: UserCheckingLogic,
    val preferences: IPreferences,
    val certificateLogic: CertificateLogic,
    val dataSource: IDataSource,
    var disposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Bound busy flag, set by askCertificate, by each lookup started in isAskCertificateAvailable,
     * and cleared in reactAccordingTo.
     */
    val inProgress = ObservableField(false)

    /**
     * Written by both the post and the status lookup. The lookup writes null when the payload is
     * not a DemandM2MResponseEntity, because its first also runs before the null-safe call.
     */
    var demandM2MInfos = ObservableField<DemandM2MResponseEntity>()

    /**
     * Starts as a deleted status with expiration state NOTHING, and is replaced after each
     * successful response.
     */
    var certificateStatus = ObservableField(CertificateStatusViewModel(
        CertificateStatusEntity(CertificateStatus.deleted, "2021-08-20"),
        ExpirationState(State.NOTHING)
    ))

    /**
     * A PublishSubject only delivers to observers subscribed at the moment of emission, so
     * isAskCertificateAvailable must be subscribed before askCertificate succeeds, or the re-check
     * is missed.
     */
    val certificateSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun askCertificate() {
        inProgress.set(true)
        disposable.add(
            dataSource.postDemandM2M(getM2MInfo())
                .subscribe({ httpStatus ->
                    when (httpStatus) {
                        is HttpError -> {
                            // Errors are only reported here. Nothing is emitted on
                            // certificateSubject, so availability is not re-checked.
                            manageHttpError(context, httpStatus)
                        }
                        is HttpData -> {
                            // The payload is assumed to be a DemandM2MResponseEntity.
                            with(httpStatus.data as DemandM2MResponseEntity) {
                                demandM2MInfos.set(this)
                                // The helper may return null. The view model then gets a null
                                // status and an expiration state computed from a null date.
                                this.getOnlyOneCertificateStatusToDisplay().let { state ->
                                    certificateStatus.set(
                                        CertificateStatusViewModel(
                                            state,
                                            certificateLogic.getExpirationState(
                                                state?.certificateExpirationDate
                                            )
                                        )
                                    )
                                }
                                // Emitted only after the fields are updated, so the lookup
                                // triggered downstream sees the posted result already in place.
                                certificateSubject.onNext(true)
                            }
                        }
                    }
                    inProgress.set(false)
                }, { Timber.e(it) })
        )
    }

    /**
     * Here we get the certificate status linked to the device imei
     */
    private fun doIHaveACertificateStatus(): Observable<Optional<DemandM2MResponseEntity>> {
        // A null or blank identifier skips the data source and yields an empty Optional.
        // reactAccordingTo then falls back to the local certificate check.
        val imei = certificateLogic.getImei()
        if (imei.isNullOrBlank()) {
            Toast.makeText(
                context,
                context.getString(R.string.imei_error),
                Toast.LENGTH_LONG
            ).show()
            return Observable.just(Optional(null))
        }

        // Both an HttpError and a payload of another type become an empty Optional. Only a
        // matching payload also refreshes certificateStatus.
        return dataSource
            .getCertificateStatus(imei)
            .map { httpStatus: HttpStatus ->
                when (httpStatus) {
                    is HttpError -> {
                        manageHttpError(context, httpStatus)
                        Optional(null)
                    }
                    is HttpData -> {
                        (httpStatus.data as? DemandM2MResponseEntity)
                            .also { demandM2MInfos.set(it) }
                            ?.also { result ->
                            result
                                .getOnlyOneCertificateStatusToDisplay()
                                .let { state ->
                                    certificateStatus.set(
                                        CertificateStatusViewModel(
                                            state,
                                            certificateLogic.getExpirationState(
                                                state?.certificateExpirationDate
                                            )
                                        )
                                    )
                                }
                        }.let { Optional(it) }
                    }
                }
            }
    }

    /**
     * Here we check, according to the name and email, to retrieve the company
     */
    internal fun extractCompanyFromNameAndEmail(name: String, email: String): String =
        "\\(([^)]+)\\)".toRegex().find(name)?.value?.replace("(", "")?.replace(")", "")
            ?.takeIf { it.isNotBlank() }
            ?: when {
                // The first parenthesised text in the name wins, for example "X (Ops)" gives
                // "Ops". An empty "()" does not match, because [^)]+ needs at least one character,
                // and "( )" gives a blank value, which falls through to the email test. The longer
                // external suffix is tested first because every address ending in it also ends in
                // the next suffix.
                email.endsWith(".external@corp.example") -> Company.UNKNOWN.toString()
                email.endsWith("@corp.example") -> Company.AIRBUS.toString()
                else -> Company.UNKNOWN.toString()
            }

    /**
     * Here we extract all the data we need to post a machine2machine certificate request
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getM2MInfo(): DemandM2MEntity {
        // The stored token is decoded and its JSON payload parsed by Gson into JWTBody, which
        // supplies mail, name, company and id.
        val tokenBody = getTokenBody(preferences.getToken())
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null line1Number becomes an empty string, and the company comes from the name and
        // email rules above.
        return DemandM2MEntity(
            machineId = certificateLogic.getImei(),
            phoneModel = Build.MODEL,
            phoneNum = telephonyManager.line1Number ?: "",
            mail = tokenBody.email,
            company = extractCompanyFromNameAndEmail(tokenBody.name, tokenBody.email),
            airbusId = tokenBody.airbusId,
            name = tokenBody.name
        )
    }

    /**
     * Here we decode the JWT token payload into a JWTBody
     */
    private fun getTokenBody(token: String): JWTBody =
        Gson().fromJson(decodeJwt(token), JWTBody::class.java)

    /**
     * flatMap starts one lookup per emission. If emissions come close together, lookups overlap
     * and their results arrive in completion order, each one resetting inProgress.
     */
    fun isAskCertificateAvailable(): Observable<Boolean> =
        certificateSubject
            .flatMap(
                {
                    inProgress.set(true)
                    doIHaveACertificateStatus()
                },
                false
            )
            .map(::reactAccordingTo)

    /**
     * Only subscriptions added here, those from askCertificate, are cleared. The observables
     * returned by isAskCertificateAvailable and updateUserLastConnection are held by their
     * subscribers.
     */
    override fun onCleared() {
        disposable.clear()
    }

    internal fun reactAccordingTo(doIHaveACertificateStatus: Optional<DemandM2MResponseEntity>): Boolean {
        inProgress.set(false)
        // Expired or deleted gives true, and any other status, null included, gives false. An
        // empty Optional gives true only when no local certificate exists.
        return doIHaveACertificateStatus.value?.let { demandM2MResponseEntity ->
            when (demandM2MResponseEntity.getOnlyOneCertificateStatusToDisplay()?.status) {
                CertificateStatus.expired,
                CertificateStatus.deleted -> true
                else -> false
            }
        } ?: run {
            !certificateLogic.checkIfCertificateExist() // fallback certificate does not exist
        }
    }

    /**
     * Only pending and activated show the panel. A null status gives false.
     */
    fun shouldIShowInfoPanel(status: CertificateStatus?): Boolean {
        return status == CertificateStatus.pending || status == CertificateStatus.activated
    }

    /**
     * Updates the user last connection each time the app moves to foreground
     */
    fun updateUserLastConnection(): Observable<HttpStatus> =
        AppLifecycleTracker.moveToForeground.flatMap(
            { userCheckingLogic.updateUserLastConnection() },
            false
        )

}
