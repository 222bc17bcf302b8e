/*
 * Runs the app's start-up checks and then opens ScanAssetActivity, or shows an error dialog that
 * ends the process. An update check, or a connectivity check made after the M2M check, pushes
 * navigateToHome. That shows the use-conditions popup unless they are already agreed (or offline),
 * then fires triggerIsMobileUserCheck. Meanwhile an M2M-connected device goes through performLogin
 * instead. The mobile-user result is zipped with the location-permission answer before the asset
 * is prepared and the next screen starts. Failures anywhere go to errorAuthent, and every
 * subscription lives in one CompositeDisposable cleared in onDestroy.
 */
package com.briviza.wayload.app.splashscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.WayOverSizeApplication
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.databinding.ActivitySplashScreenBinding
import com.briviza.wayload.databinding.UcDialogBinding
import com.briviza.wayload.model.remote.BasicResponseApiEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.MessageEntity
import com.briviza.wayload.services.BiometricService
import com.briviza.wayload.services.Biometrics
import com.briviza.wayload.services.location.ILocationService
import com.briviza.wayload.utils.displayDialog
import com.briviza.wayload.utils.helpers.AlertDialogHelper
import com.briviza.wayload.utils.manageHttpError
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException
import timber.log.Timber
import kotlin.system.exitProcess

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Supplied by Koin; its subjects (navigateToHome, isOnM2M, errorAuthent,
     * triggerIsMobileUserCheck) are the channels that chain the subscriptions in onCreate
     * together.
     */
    val splashScreenViewModel by viewModel<SplashScreenViewModel>()
    val locationService by inject<ILocationService>()

    private val disposable = CompositeDisposable()

    /**
     * Only permission results carrying this request code feed gpsPermission; any other code
     * finishes the activity and exits the process.
     */
    private val REQ_CODE = 111

    /**
     * Inflated once in onCreate, so displayUCPopup must not run before onCreate.
     */
    lateinit var customDialBindV: UcDialogBinding

    lateinit var biometrics: Biometrics

    /**
     * A PublishSubject keeps no past value, so its emission must come after the zip in onCreate
     * subscribes, which is why the permission check sits at the end of onCreate.
     */
    private val gpsPermission: PublishSubject<Boolean> = PublishSubject.create()

    fun displayUCPopup() {
        // The popup view can only belong to one dialog, so a repeated request is ignored.
        if (customDialBindV.root.parent != null) return
        val builder = AlertDialog.Builder(this)

        builder.setView(customDialBindV.root)

        val dialog = builder.create()

        dialog.setCancelable(false)

        dialog.setCanceledOnTouchOutside(false)

        customDialBindV.validateLoadPopupText.text = Html.fromHtml(getString(R.string.uc_text), Html.FROM_HTML_MODE_COMPACT)

        // Confirming records the agreement and starts the mobile-user check straight away, without
        // waiting for the agreement call to finish; that subscription is not added to disposable.
        customDialBindV.ucConfirmButton.setOnClickListener {
            dialog.dismiss()
            splashScreenViewModel.aggreeToUseCondition().subscribe()
            splashScreenViewModel.triggerIsMobileUserCheck.onNext(true)
        }

        // Cancelling never starts the mobile-user check, so start-up stops at the support message.
        customDialBindV.ucCancelButton.setOnClickListener {
            dialog.dismiss()
            val contactSupportMsg = getString(R.string.contact_support_msg)

            displayDialog(contactSupportMsg)
        }
        dialog.show()
    }

    @SuppressLint("CheckResult")

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val binding: ActivitySplashScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)

        binding.setViewModel(splashScreenViewModel)

        customDialBindV = UcDialogBinding.inflate(layoutInflater)

        // The prompt and the activity-result callback below both push into the same
        // authenticationTrigger, so either path can signal a completed authentication.
        biometrics = BiometricService.createBiometricPrompt(this, splashScreenViewModel.certificateLogic.authenticationTrigger)

        val startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                // Biometric activity requiring.
                if (result.resultCode == Activity.RESULT_OK)
                    splashScreenViewModel.certificateLogic.authenticationTrigger.onNext(true)
            }

        /******************* Splash Screen subscriber *****************/

        val observableAction = splashScreenViewModel.isMobileUser()

        // zip pairs the n-th permission answer with the n-th mobile-user result, so nothing flows
        // until both have emitted; the Boolean is only logged, so a denied permission still lets
        // start-up continue.
        Observable.zip(gpsPermission, observableAction,
            BiFunction<Boolean, HttpStatus, Pair<Boolean, HttpStatus>>
            { g, l -> g to l }
        ).flatMap {
            // A success is replaced by the prepareAsset stream, while an error is wrapped back
            // into an Observable so both cases reach the same subscriber as an HttpStatus.
            when (val h = it.second) {
                is HttpData -> {
                    Timber.d("GPS sub : %s", it.first)
                    splashScreenViewModel.prepareAsset()
                }
                is HttpError -> Observable.just(h)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    when (it) {
                        is HttpError -> {
                            val error = it.error

                            // MANAGE HTTP ERROR
                            if (error is HttpException) {
                                // A 500 gets a fixed message; any other HTTP code reads the error
                                // body instead.
                                if (error.code() == 500) {
                                    splashScreenViewModel.errorAuthent.onNext(
                                        Pair(
                                            "Error",
                                            getString(R.string.unexpected_server_error_occurred)
                                        )
                                    )
                                } else {
                                    try {
                                        // The body is JSON whose messageEntity field is itself
                                        // JSON text, hence two fromJson passes; if there is no
                                        // body, let is skipped and no error dialog appears.
                                        error.response()?.errorBody()?.string()?.let { bodyError ->
                                            val gson = GsonBuilder()
                                                .create()
                                            val msgEntityResp =
                                                gson.fromJson(
                                                    bodyError,
                                                    BasicResponseApiEntity::class.java
                                                )
                                            val messageEntity =
                                                gson.fromJson(
                                                    msgEntityResp.messageEntity,
                                                    MessageEntity::class.java
                                                )

                                            splashScreenViewModel.errorAuthent.onNext(
                                                Pair(
                                                    "Error",
                                                    messageEntity.message
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                        // Any parse failure, such as malformed JSON or a null
                                        // messageEntity, is shown using the exception's message,
                                        // falling back to its toString.
                                        if (e.message != null)
                                            splashScreenViewModel.errorAuthent.onNext(Pair("Error", e.message!!))
                                        else
                                            splashScreenViewModel.errorAuthent.onNext(Pair("Error", e.toString()))
                                    }
                                }
                            } else {
                                // Non-HTTP errors, such as network exceptions, show their own
                                // message or a generic one.
                                if (it.error.message != null)
                                    splashScreenViewModel.errorAuthent.onNext(
                                        Pair(
                                            "Error",
                                            it.error.message!!
                                        )
                                    )
                                else
                                    splashScreenViewModel.errorAuthent.onNext(
                                        Pair(
                                            "Error",
                                            getString(R.string.error_unexpected)
                                        )
                                    )
                            }
                        }
                        is HttpData -> {
                            // Only an Array payload counts as freshly downloaded offline assets
                            // and stamps the current time; any other payload still navigates on.
                            when (it.data) {
                                is Array<*> -> {
                                    Timber.d("Offline asset retrieved !")
                                    splashScreenViewModel.preferences.saveOfflineAssetUpdated(
                                        DateTime()
                                    )
                                }
                            }
                            val intent = Intent(
                                this,
                                ScanAssetActivity::class.java
                            )
                            // Passes on the flag this activity was started with, defaulting to
                            // true when the extra is absent.
                            intent.putExtra("first_launch", this.intent.getBooleanExtra("first_launch", true))
                            startActivity(intent)
                        }
                    }
                }, {
                    Timber.e(it)
                }
            ).let {
                disposable.add(it)
            }

        // With delayErrors set to false, an error from displayUseConditionIfNotAlreadyAgreed ends
        // the stream at once, and later navigateToHome pushes are no longer handled.
        val navigateToHomeObs =
            splashScreenViewModel.navigateToHome.flatMap(
                { splashScreenViewModel.displayUseConditionIfNotAlreadyAgreed() },
                false
            )
                .observeOn(AndroidSchedulers.mainThread())

        disposable.add(
            navigateToHomeObs
                .subscribe(
                    { hasBeenAlreadyAgreedOrIfWeAreOffline ->
                        if (hasBeenAlreadyAgreedOrIfWeAreOffline)
                            splashScreenViewModel.triggerIsMobileUserCheck.onNext(true)
                        else
                            displayUCPopup()
                    }, { Timber.e(it) }
                )
        )

        // The lambda swaps the order, so first means connected to the internet and second means
        // M2M, unlike the argument order.
        val connectedToInternet =
            Observable.zip<Boolean, Boolean, Pair<Boolean, Boolean>>(
                splashScreenViewModel.isOnM2M,
                splashScreenViewModel.reachability.isConnectedToInternet(),
                BiFunction { isOnM2M, connectedToInternet -> connectedToInternet to isOnM2M }
            )
                .observeOn(AndroidSchedulers.mainThread())

        disposable.add(
            connectedToInternet.subscribe {
                // Offline goes straight to navigateToHome; online, M2M also goes there, while
                // other devices log in first.
                if (it.first) {
                    Timber.d("Try to authenticate")
                    if (it.second) {
                        // A process-wide flag read elsewhere in the app, set before navigation so
                        // later screens see the mode.
                        WayOverSizeApplication.isOnM2M = true
                        // navigateToHome can be pushed both here and by the update check, so the
                        // use-conditions step may run more than once; the parent check in
                        // displayUCPopup keeps a second popup from opening.
                        splashScreenViewModel.navigateToHome.onNext(true)
                        Toast.makeText(
                            this, getString(R.string.m2m_mode),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        WayOverSizeApplication.isOnM2M = false
                        splashScreenViewModel.performLogin()
                        Toast.makeText(
                            this, getString(R.string.u2m_mode),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } else {
                    splashScreenViewModel.navigateToHome.onNext(true)
                }
            }
        )

        /******************* Error subscriber *****************/

        disposable.add(
            splashScreenViewModel.errorAuthent
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The appcompat builder is used here, unlike the platform one in
                    // displayUCPopup; the only button closes the whole app, so every error ends
                    // the process.
                    val builder = androidx.appcompat.app.AlertDialog.Builder(this)

                    builder.setTitle(it.first).setMessage(it.second)

                    builder.setPositiveButton(R.string.yes) { _, _ ->
                        onDialogCloseBtn()
                    }

                    builder.show()
                },
                    {
                        Timber.e(it.toString())
                    })
        )

        // The M2M result is relayed into isOnM2M, which feeds the connectivity zip above; the
        // launcher lets the M2M logic start the activity whose OK result triggers authentication.
        disposable.add(
            splashScreenViewModel.m2MLogic.isOnM2M(biometrics, startForResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    splashScreenViewModel.isOnM2M.onNext(
                        it
                    )
                }, {
                    Timber.e(it)
                })
        )

        /*******************
         * Check application update disposable
         */

        disposable.add(
            splashScreenViewModel.checkUpdate()
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // When an update is available, navigation never starts: either button finishes the
                // activity, and the positive one first opens the store listing pinned to the Play
                // Store app.
                if (it) {
                    AlertDialogHelper.showAlertDialog(
                        this,
                        R.string.app_version_upgrade_title,
                        R.string.app_version_upgrade,
                        R.string.update_button,
                        R.string.cancel,
                        DialogInterface.OnClickListener { _, which ->


                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data =
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.briviza.wayload")
                                intent.setPackage("com.android.vending")
                                startActivity(intent)

                                finish()
                            } else {
                                finish()
                            }
                        })
                } else {
                    // No update needed, so start-up continues through the use-conditions step.
                    splashScreenViewModel.navigateToHome.onNext(true)
                }
            }, {
                // A failed update check is wrapped in HttpError and handled by the shared helper,
                // so it does not reach errorAuthent.
                val httpError = HttpError(it)
                manageHttpError(this, httpError)
            })
        )

        // In this branch the permission is already granted, so the emitted value is true;
        // otherwise the answer arrives through onRequestPermissionsResult.
        if (locationService.isLocationPermission(this)) {
            gpsPermission.onNext(locationService.isLocationPermission(this))
        } else {
            locationService.requestForLocationPersmission(this, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription made in onCreate, so late emissions cannot touch a
        // destroyed activity.
        disposable.clear()
    }

    /******************* Dialog Management ***********************/
    fun onDialogCloseBtn() {
        // Closes every activity in the task, and exitProcess then ends the process with status 0.
        finishAffinity()
        exitProcess(0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_CODE) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Timber.d("GPS")
                gpsPermission.onNext(true)
            } else {
                gpsPermission.onNext(false)
            }
        } else {
            finish()
            exitProcess(0)
        }
    }
}
