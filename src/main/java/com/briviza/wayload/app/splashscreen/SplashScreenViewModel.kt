/*
 * Runs the splash screen's startup sequence: single sign-on, then authorization, then the update,
 * first-login, use-condition and asset checks. performLogin starts either authentication or
 * authorization, and the listener callbacks below continue the chain. authorizationSuccess saves
 * the token and fires checkUpdateEvent, which the stream from checkUpdate turns into an update
 * check. Failures reach the view as title and message pairs on errorAuthent. Without a connection,
 * most checks return a positive result at once, so startup can continue offline.
 */
package com.briviza.wayload.app.splashscreen

import android.content.Context
import android.os.Handler
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.businesslogic.M2MLogic
import com.briviza.wayload.businesslogic.OfflineWorker
import com.briviza.wayload.businesslogic.UserCheckingLogic
import com.briviza.wayload.model.remote.FirstTimeLoginResponseApiEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.UseValidationApiEntity
import com.briviza.wayload.model.remote.UseValidationResponseApiEntity
import com.briviza.wayload.model.remote.UserAccountApiEntity
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.IReachability
import com.renvivel.sso.Authenticator
import com.renvivel.sso.authentication.listener.AuthenticationListener
import com.renvivel.sso.authentication.listener.AuthorizationListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SplashScreenViewModel(val reachability: IReachability, val context: Context, val preferences: IPreferences, val assetLogic: AssetLogic, val userCheckingLogic: UserCheckingLogic, val certificateLogic: CertificateLogic, val m2MLogic: M2MLogic, private var authenticator: Authenticator, var disposable: CompositeDisposable = CompositeDisposable()) : ViewModel(), AuthorizationListener, AuthenticationListener {

    /**
     * Each emission starts one profile check in isMobileUser. A PublishSubject does not replay, so
     * the stream must be subscribed before onNext is called.
     */
    val triggerIsMobileUserCheck = PublishSubject.create<Boolean>()
    /**
     * Carries a title and a message. It is fed by the listener callbacks and also by an
     * account-status error in hasFirstLogin.
     */
    var errorAuthent: PublishSubject<Pair<String, String>> = PublishSubject.create()
    var navigateToHome: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * authorizationSuccess fires this. If checkUpdate is not subscribed before login completes,
     * the emission is lost.
     */
    var checkUpdateEvent = PublishSubject.create<Boolean>()
    var isOnM2M = PublishSubject.create<Boolean>()

    val imei: ObservableField<String> = ObservableField(certificateLogic.getImei())
    val appversion: String = certificateLogic.getAppVersion()

    /**
     * The result is true only when the response's sucess string equals "true". Any HttpError gives
     * false.
     */
    fun changeLoginStatus(): Observable<Boolean> {
        return userCheckingLogic.setFirstLoginStatus().map {
            when (it) {
                is HttpData -> (it.data as FirstTimeLoginResponseApiEntity).sucess == "true"
                is HttpError -> false
            }
        }
    }


    /**
     * The first-login step always runs first, but its Boolean is ignored, so a failed status
     * change still goes on to the use-condition check.
     */
    fun displayUseConditionIfNotAlreadyAgreed(): Observable<Boolean> {
        return changeUserStatusIfNotAlreadyLoged().flatMap {
            // Connectivity is checked again after the first-login step, so a connection lost in
            // between yields true.
            if (!reachability.isConnectedToInternetSequential())
                Observable.just(true)
            else
                areUseConditionsValidated()
        }
    }

    fun aggreeToUseCondition(): Observable<Boolean> {
        return userCheckingLogic.setUseValidationStatus().map {
            when (it) {
                is HttpData -> (it.data as UseValidationResponseApiEntity).sucess == "true"
                is HttpError -> false
            }
        }
    }

    /**
     * If hasFirstLogin gives true (account flag set, offline, or error), no status change is sent.
     * Only false leads to changeLoginStatus.
     */
    fun changeUserStatusIfNotAlreadyLoged(): Observable<Boolean> {
        return hasFirstLogin().flatMap { alreadyLogedOrOffline ->
            if (alreadyLogedOrOffline)
                Observable.just(true)
            else
                changeLoginStatus()
        }
    }

    fun isMobileUser(): Observable<HttpStatus> {

        // delayErrors is false, so an error from any single check ends the whole stream, including
        // later triggers.
        return triggerIsMobileUserCheck.flatMap({
            when {
                !reachability.isConnectedToInternetSequential() ->
                    Observable.just(HttpData(true) as HttpStatus)
                else ->
                    userCheckingLogic.getProfilesStatus()
            }

        }, false)


    }


    fun areUseConditionsValidated(): Observable<Boolean> {
        return userCheckingLogic.getUseValidationStatus().map {
            when (it) {
                is HttpData -> (it.data as UseValidationApiEntity).validation
                is HttpError -> false
            }
        }
    }


    /**
     * The offline case is decided once, when this method is called, not at subscription time.
     */
    fun hasFirstLogin(): Observable<Boolean> {
        if (!reachability.isConnectedToInternetSequential())
            return Observable.just(true)
        else
            return userCheckingLogic.getAccountStatus().map {
                when (it) {
                    is HttpData -> (it.data as UserAccountApiEntity).isFirstLogin
                    is HttpError -> {
                        // An HttpError is reported to the view but still maps to true, so the
                        // caller skips the status change.
                        errorAuthent.onNext(Pair(first = "Error", second = it.error.toString()))
                        true
                    }
                }
            }
    }


    fun prepareAsset(): Observable<HttpStatus> {

        // The first stage flushes pending operations. Its emitted value is ignored by the second
        // stage.
        return assetLogic.isItemToSynchronized().flatMap { isItemToSynchronized ->
            Timber.d("isItemToSynchronized : %s", isItemToSynchronized)

            if (isItemToSynchronized) {
                // Online, pending operations are sent now. Offline, they are left to OfflineWorker
                // to run later.
                if (reachability.isConnectedToInternetSequential())
                    assetLogic.sendOperationToSynchronized()
                else
                    OfflineWorker.schedule(context)
            } else
                Observable.just(true)
        }.flatMap {
            // Online, the asset families are refreshed. Offline, startup succeeds only if
            // preferences hold a record of an earlier offline asset update. If that value is null,
            // an HttpError asks for a connection.
            if (reachability.isConnectedToInternetSequential()) {
                Timber.d("Update local asset")
                assetLogic.retrieveAssetFamilyOffline()
            } else {
                Timber.d("Check if local asset still available")
                val updated = preferences.offlineAssetUpdated

                if (updated != null) {
                    Observable.just(HttpData(true) as HttpStatus)
                } else {
                    Observable.just(HttpError(Throwable("You must use the application with internet connection")) as HttpStatus)
                }
            }
        }
    }

    fun checkUpdate(): Observable<Boolean> {
        // Every checkUpdateEvent emission runs one update check. With delayErrors false, an error
        // ends the stream.
        return checkUpdateEvent.flatMap({
            userCheckingLogic.checkIfUpdateIsNeeded()
        }, false)
    }


    fun performLogin() {
        // When a session already exists, authentication is skipped and authorization is requested
        // directly with the application scope.
        if (authenticator.isAuthenticated()) {
            authenticator.authorize(
                    this,
                    authenticator
                            .authorizationContextBuilder
                            .setScope("SCO_2H66_WAY_LOAD")
                            .build())

        } else
            authenticator.authenticate(this, context)
    }

    override fun authenticationError(error: Throwable) {
        Timber.e("authenticationError")
        Timber.e(error)
        // A null localizedMessage is replaced by an empty string before formatting.
        errorAuthent.onNext(Pair("Authentication Error", String.format(context.getString(R.string.error_popup_authent), error.localizedMessage ?: "")))
    }

    override fun authenticationCanceled() {
        Timber.d("authenticationCanceled")
        // The no-argument Handler posts to the calling thread's looper. The cancel message is
        // emitted 2000 ms later.
        Handler().postDelayed({
            errorAuthent.onNext(Pair("Authentication Canceled", context.getString(R.string.error_popup_authent)))
        }, 2000)
    }

    override fun authenticationRequired() {
        Timber.d("authenticationRequired")
    }

    override fun authenticationSuccess() {
        Timber.d("authenticationSuccess")
        // After authentication, authorization is requested with the same scope that performLogin
        // uses.
        authenticator.authorize(
                this,
                authenticator
                        .authorizationContextBuilder
                        .setScope("SCO_2H66_WAY_LOAD")
                        .build())
    }

    override fun authorizationError(error: Throwable) {
        Timber.e("authorizationError")
        Timber.e(error)
        errorAuthent.onNext(Pair("Authorization Error", String.format(context.getString(R.string.error_popup_authorize), error.localizedMessage ?: "")))
    }

    override fun authorizationSuccess(accessToken: String) {
        Timber.d("authorizationSuccess")
        // The token is stored before the update check is triggered, so the check can use it.
        preferences.saveToken(accessToken)
        checkUpdateEvent.onNext(true)
    }

    public override fun onCleared() {
        // clear disposes the held subscriptions but leaves the container usable.
        disposable.clear()
    }

}
