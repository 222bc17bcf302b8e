/*
 * Drives the asset-scan screen's certificate flows by turning user and app events into network
 * calls and view state. The view pushes events into the public subjects, and the data-source
 * replies land in observable fields or come back as Optional results. The certificate-status chain
 * is subscribed in init and disposed in onCleared. The download, renew, focal-point and
 * last-connection Observables do nothing until the caller subscribes. reactAccordingTo builds the
 * notification around one of the action subjects, so tapping it feeds back into
 * downloadCertificate, renewCertificate or showFocalPointContact.
 */
package com.briviza.wayload.app.scanasset

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.model.remote.CertificateStatus
import com.briviza.wayload.model.remote.CodeAndFocalPointInfoResponseEntity
import com.briviza.wayload.model.remote.DemandM2MResponseEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.M2MNotificationState
import com.briviza.wayload.model.vmentities.M2MNotificationViewModel
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.utils.AppLifecycleTracker
import com.briviza.wayload.utils.Optional
import com.briviza.wayload.utils.manageHttpError
import com.renvivel.sso.Authenticator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The disposable parameter can be injected, and it holds only the certificate-status subscription
 * started in init.
 */
class ScanAssetViewModel(val userCheckingLogic: UserCheckingLogic,
                         val reachability: IReachability,
                         val assetLogic: AssetLogic,
                         val certificateLogic: CertificateLogic,
                         private val context: Context,
                         private val dataSource: IDataSource,
                         val preferences: IPreferences,
                         var authenticator: Authenticator,
                         private val disposable: CompositeDisposable = CompositeDisposable()) : ViewModel() {

    val scanButtonClick: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val searchButtonClick = PublishSubject.create<Boolean>()
    val dismissOffline = PublishSubject.create<Boolean>()
    /**
     * Computed once from a synchronous connectivity check when the ViewModel is built; nothing in
     * this class updates it later.
     */
    val isOffline = ObservableField(!reachability.isConnectedToInternetSequential())

    val m2mButtonCLick = PublishSubject.create<Boolean>()

    val certificateStatusTrigger = PublishSubject.create<Boolean>()

    val m2mNotification = ObservableField<M2MNotificationViewModel>()
    val showCodeAndFocalPointInfoAction = PublishSubject.create<Boolean>()
    val downloadCertificateAction = PublishSubject.create<Boolean>()
    val renewCertificateAction = PublishSubject.create<Boolean>()
    val returnToUserToMachine = PublishSubject.create<Boolean>()

    val isCodeAndInfoLoading = ObservableField(false)
    val showCodeAndInfo = ObservableField(false)
    var errorAuthent: PublishSubject<Pair<String,String>> = PublishSubject.create()
    val inProgress = ObservableField(false)

    /**
     * Subscribing here means certificateStatusTrigger emissions are processed even if the view
     * never subscribes; an error is logged, and it also ends this subscription, so later triggers
     * are ignored.
     */
    init {
        disposable.add(getCertificateStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    Timber.e(it)
                }))
    }

    fun downloadCertificate(): Observable<Optional<CertificateApiEntity>> =
            downloadCertificateAction.flatMap {
                inProgress.set(true)
                dataSource.downloadCertificate(certificateLogic.getImei())
            }.map {
                when (it) {
                    is HttpError -> {
                        manageHttpError(context, it)
                        // RxJava 2 streams cannot emit null, so a failure is wrapped as an empty
                        // Optional after the error has been reported to the user.
                        Optional<CertificateApiEntity>(null)
                    }
                    is HttpData -> Optional(it.data as CertificateApiEntity)
                }
            }

    private fun getCertificateStatus(): Observable<Unit> =
            certificateStatusTrigger.flatMap { reachability.isConnectedToInternet() }.flatMap {
                if (it) {
                    dataSource.getCertificateStatus(certificateLogic.getImei()).map<Unit> { httpStatus ->
                        when (httpStatus) {
                            is HttpError -> manageHttpError(context, httpStatus)
                            is HttpData -> {
                                // A safe cast, so a different payload becomes null, which
                                // reactAccordingTo treats as having no certificate information.
                                val m2mResponse = httpStatus.data as? DemandM2MResponseEntity
                                reactAccordingTo(m2mResponse)
                            }
                        }
                    }
                } else {
                    // Emitting Unit keeps the chain alive so the next trigger is still handled.
                    Observable.just(Unit)
                }
            }

    fun renewCertificate(): Observable<Optional<CertificateApiEntity>> =
            renewCertificateAction.flatMap {
                // This path issues the same download request as downloadCertificate, but it is fed
                // by renewCertificateAction.
                inProgress.set(true)
                dataSource.downloadCertificate(certificateLogic.getImei())
            }.map {
                when (it) {
                    is HttpError -> {
                        manageHttpError(context, it)
                        Optional<CertificateApiEntity>(null)
                    }
                    is HttpData -> Optional(it.data as CertificateApiEntity)
                }
            }

    fun showFocalPointContact(): Observable<Optional<CodeAndFocalPointInfoResponseEntity>> {
        return showCodeAndFocalPointInfoAction.flatMap {
            // Only set to true here; resetting it is left to whoever consumes the result.
            isCodeAndInfoLoading.set(true)
            dataSource.getMachineTotp(certificateLogic.getImei())
        }
                .map {
                    when (it) {
                        is HttpError -> {
                            manageHttpError(context, it)
                            Optional<CodeAndFocalPointInfoResponseEntity>(null)
                        }
                        is HttpData -> Optional(it.data as CodeAndFocalPointInfoResponseEntity)
                    }
                }
    }

    fun updateUserLastConnection(): Observable<HttpStatus> =
        AppLifecycleTracker.moveToForeground.flatMap {
            userCheckingLogic.updateUserLastConnection()
        }

    override fun onCleared() {
        // Disposes the init subscription so the status chain stops referencing this ViewModel and
        // its context.
        disposable.clear()
    }

    /**
     * Branch order matters because newCertificate states are checked before currentCertificate.
     * For example, with a local certificate, a new certificate "available" and a current one
     * "expired", the install notice is shown and nothing is deleted. Without a local certificate,
     * only an available new certificate produces a notice.
     */
    internal fun reactAccordingTo(m2mReponse: DemandM2MResponseEntity?) {
        if (certificateLogic.checkIfCertificateExist()) {
            if (m2mReponse?.newCertificate != null && m2mReponse.newCertificate.status == CertificateStatus.onHold) {
                // An on-hold new certificate shows a warning whose button fires
                // showCodeAndFocalPointInfoAction.
                m2mNotification.set(
                        M2MNotificationViewModel(context.getString(R.string.certificate_expiring_title),
                                context.getString(R.string.certificate_expiring_message),
                                M2MNotificationState.WARNING, context.getString(R.string.search_next),
                                showCodeAndFocalPointInfoAction))
            } else if (m2mReponse?.newCertificate != null && m2mReponse.newCertificate.status == CertificateStatus.available) {
                m2mNotification.set(
                        M2MNotificationViewModel(context.getString(R.string.download_new_certificate_title),
                                context.getString(R.string.download_certificate_message_please_install),
                                M2MNotificationState.WARNING, context.getString(R.string.install_certificate),
                                renewCertificateAction))

            } else if (m2mReponse?.currentCertificate != null && (m2mReponse.currentCertificate.status == CertificateStatus.deleted || m2mReponse.currentCertificate.status == CertificateStatus.expired)){
                // Deletion happens before the signal, so subscribers to returnToUserToMachine
                // already see no stored certificate.
                certificateLogic.deleteCertificate()
                returnToUserToMachine.onNext(true)
            } else {
                // Setting null removes any notification left over from an earlier status check.
                m2mNotification.set(null)
            }
        } else {
            if (m2mReponse?.newCertificate != null && m2mReponse.newCertificate.status == CertificateStatus.available) {
                m2mNotification.set(
                        M2MNotificationViewModel(context.getString(R.string.download_certificate_title),
                                context.getString(R.string.download_certificate_message),
                                M2MNotificationState.WARNING, context.getString(R.string.download_certificate),
                                downloadCertificateAction))

            } else {
                m2mNotification.set(null)
            }
        }
    }
}
