/*
 * Runs the home screen where a user scans or searches for an asset, turning view-model click and
 * state streams into navigation, dialogs and the M2M flow. onCreate starts an in-app update check,
 * binds the layout, asks for phone-read permission and starts network-quality monitoring. onStart
 * registers network tracking and adds every stream subscription to one CompositeDisposable that
 * onStop clears. Certificate download or renewal results pass through manageDownloadCertificate,
 * which saves the certificate and then leads to navigateToM2M. That method checks the phone
 * permission, whose result comes back in onRequestPermissionsResult and re-emits the certificate
 * status trigger when granted.
 */
package com.briviza.wayload.app.scanasset

import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.briviza.wayload.R
import com.briviza.wayload.WayOverSizeApplication
import com.briviza.wayload.app.machine2machine.M2MActivity
import com.briviza.wayload.app.machine2machine.PHONE_STATE_CODE
import com.briviza.wayload.app.scan.ScanActivity
import com.briviza.wayload.app.scanasset.searchmanually.SelectAssetCategoryFragment
import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityScanAssetBinding
import com.briviza.wayload.databinding.CustomDialogBinding
import com.briviza.wayload.databinding.DialogOfflineBinding
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.model.remote.CodeAndFocalPointInfoResponseEntity
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.vmentities.M2MNotificationState
import com.briviza.wayload.model.vmentities.M2MNotificationViewModel
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.utils.Optional
import com.briviza.wayload.utils.PERMISSION_READ_PHONE_CODE
import com.briviza.wayload.utils.PermissionManager
import com.briviza.wayload.utils.helpers.AlertDialogHelper
import com.briviza.wayload.utils.manageHttpError
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * Is its own DialogInterface.OnClickListener; onClick reacts only when the clicked dialog is the
 * one stored in permissionRationalReadPhoneDialog.
 */
class ScanAssetActivity : AppCompatActivity(), DialogInterface.OnClickListener {

    val scanAssetViewModel: ScanAssetViewModel by viewModel()
    val networkChangeService: NetworkChangeService by inject()
    /**
     * Assigned in onCreate from the activity's Koin scope; reading it before onCreate throws
     * because it is lateinit.
     */
    lateinit var networkQualityLogic: NetworkQualityLogic

    /**
     * Holds every subscription made in onStart, so a single clear in onStop ends them all
     * together.
     */
    val disposable = CompositeDisposable()
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * flow's result.
     */
    val IN_APP_UPDATE_REQUEST_CODE = 500
    /**
     * Keeps the rationale dialog returned by PermissionManager so onClick can compare against it;
     * it is set to null after its first click.
     */
    var permissionRationalReadPhoneDialog: DialogInterface? = null
    /**
     * Null until the offline dialog is built in onStart; the dismissOffline stream uses it to
     * close that dialog.
     */
    private var offlineDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The update check is asynchronous, so its listener fires later, possibly after the layout
        // below is already shown.
        manageInAppUpdate()

        val layout: ActivityScanAssetBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_asset)
        layout.viewModel = scanAssetViewModel

        // false lets PermissionManager show its rationale first; onClick later repeats the request
        // with true.
        requestReadPhoneState(false)

        // Must come after setContentView, because initiate receives the bound root view.
        networkQualityLogic = getKoinScope().get<NetworkQualityLogic>().apply { initiate(layout.root) }

        (findViewById<View>(R.id.notification_action) as TextView).paintFlags = (findViewById<View>(R.id.notification_action) as TextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onStart() {
        super.onStart()
        // Registered before the isConnected subscription below, which feeds isOffline.
        networkChangeService.register()

        // Subscribed on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(
            scanAssetViewModel.updateUserLastConnection().subscribe({ httpStatus ->
                if (httpStatus is HttpError)
                    manageHttpError(this, httpStatus)
            }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.assetLogic.isItemToSynchronized().subscribe({ itemToSynchronized ->
                val firstLaunch = intent.getBooleanExtra("first_launch", false)
                // The extra defaults to false, so the offline dialog appears only when items await
                // synchronisation and the launching intent set first_launch to true.
                if (itemToSynchronized && firstLaunch) {
                    val binding = DataBindingUtil.inflate<DialogOfflineBinding>(layoutInflater, R.layout.dialog_offline, null, false)
                    binding.viewModel = scanAssetViewModel
                    val builder = AlertDialog.Builder(this)
                    builder.setView(binding.root)
                    offlineDialog = builder.create()
                    // Taps outside do not close it; the dismissOffline stream is what closes it.
                    offlineDialog?.setCanceledOnTouchOutside(false)
                    offlineDialog?.show()
                }
            }, { throwable -> Timber.e(throwable) })
        )


        disposable.add(
            scanAssetViewModel.dismissOffline.subscribe({ offlineDialog?.dismiss() }, { throwable -> Timber.e(throwable) })
        )


        disposable.add(
            scanAssetViewModel.scanButtonClick.subscribe({ startActivity(Intent(this, ScanActivity::class.java)) }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.searchButtonClick.subscribe({
                val fragment = SelectAssetCategoryFragment()
                // Tell the fragment it was opened from the scan asset screen
                if (fragment.arguments != null) {
                    fragment.arguments!!.putBoolean("from_scan_asset", true)
                } else {
                    fragment.arguments = Bundle().apply { putBoolean("from_scan_asset", true) }
                }
                fragment.show(supportFragmentManager, SelectAssetCategoryFragment::class.java.name)
            }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            networkChangeService.isConnected.subscribe({
                // isOffline is the inverse of the connection state: a true emission sets it to
                // false.
                scanAssetViewModel.isOffline.set(!it)
            }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.m2mButtonCLick.subscribe({
                navigateToM2M()
            }, { throwable -> Timber.e(throwable) })
        )

        // Emitted on every start; manageDownloadCertificate and a granted phone permission emit on
        // the same trigger again.
        scanAssetViewModel.certificateStatusTrigger.onNext(true)

        // observeOn main thread is needed because manageDownloadCertificate updates observable
        // fields and shows dialogs.
        disposable.add(
            scanAssetViewModel.downloadCertificate().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ certificate ->
                    manageDownloadCertificate(certificate)
                }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.renewCertificate().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ certificate ->
                    manageDownloadCertificate(certificate)
                }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.showFocalPointContact()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ codeAndInfo ->
                    manageCodeAndContactInfo(codeAndInfo)
                }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.returnToUserToMachine.subscribe({
                val splashScreenActivity = Intent(this@ScanAssetActivity, SplashScreenActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the current task, so the splash screen
                // becomes its only activity.
                splashScreenActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(splashScreenActivity)
            }, { throwable -> Timber.e(throwable) })
        )

        disposable.add(
            scanAssetViewModel.errorAuthent.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (title, message) ->
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setPositiveButton(android.R.string.yes) { _, _ ->
                        finishAffinity()
                        exitProcess(0)
                    }

                    builder.show()
                }, { throwable -> Timber.e(throwable.toString()) })
        )
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the CompositeDisposable reusable, so onStart can add
        // fresh subscriptions on every restart.
        disposable.clear()
    }

    fun manageInAppUpdate() {
        // A new manager is created on each call; the Task result is handled in the success
        // listener only, so a failed query does nothing.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, this, IN_APP_UPDATE_REQUEST_CODE
                    )
                } catch (exception: IntentSender.SendIntentException) {
                    Timber.d("Update error !")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK for the update request, for example RESULT_CANCELED when
        // the user leaves the update screen, leads to the blocking dialog below.
        if (requestCode == IN_APP_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Timber.e("Update flow failed. Result code: $resultCode")

            val binding = CustomDialogBinding.inflate(layoutInflater)

            AlertDialog.Builder(this).apply {
                setView(binding.root)
            }.create().apply {
                // With both cancel paths turned off, the close button is the only way out, and it
                // ends the app.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                binding.customPopupCloseAppButton.setOnClickListener {
                    dismiss()
                    finishAffinity()
                    exitProcess(0)
                }
                show()
            }
        }
    }

    /**
     * An Optional whose value is null means no certificate arrived; then only the progress flag is
     * cleared.
     */
    fun manageDownloadCertificate(certificate: Optional<CertificateApiEntity>) {
        if (certificate.value != null) {
            scanAssetViewModel.certificateLogic.saveCertificate(certificate.value)
            scanAssetViewModel.inProgress.set(false)
            // Re-emitting the trigger after saving matches what onStart and a granted phone
            // permission do.
            scanAssetViewModel.certificateStatusTrigger.onNext(true)
            AlertDialogHelper.showOkAlert(this, null, R.string.download_certificate_done_message, R.string.label_ok) { _, _ ->
                // Add on m2m here.
                WayOverSizeApplication.isOnM2M = true
                AlertDialogHelper.showOkAlert(this, R.string.switch_to_m2m_warning_title, R.string.switch_to_m2m_warning, R.string.label_understood) { _, _ ->
                    navigateToM2M()
                }
            }
        } else {
            scanAssetViewModel.inProgress.set(false)
        }
    }

    /**
     * Turns the code and focal-point response into a warning notification; a null value only stops
     * the loading state.
     */
    fun manageCodeAndContactInfo(codeAndInfo: Optional<CodeAndFocalPointInfoResponseEntity>) {
        if (codeAndInfo.value != null) {
            scanAssetViewModel.isCodeAndInfoLoading.set(false)
            scanAssetViewModel.showCodeAndInfo.set(true)
            scanAssetViewModel.m2mNotification.set(
                M2MNotificationViewModel(
                    getString(R.string.contact_focal_point_title), String.format(
                        getString(R.string.certificate_expiring_code_and_info),
                        codeAndInfo.value.focalPoint.name,
                        codeAndInfo.value.focalPoint.email,
                        codeAndInfo.value.focalPoint.phoneNumber,
                        codeAndInfo.value.code
                    ), M2MNotificationState.WARNING, getString(R.string.search_next), null
                )
            )
        } else {
            scanAssetViewModel.isCodeAndInfoLoading.set(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PHONE_STATE_CODE is the code used by navigateToM2M; an empty grantResults, as when the
        // request is interrupted, falls into the else branch and shows the refusal dialog.
        if (requestCode == PHONE_STATE_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanAssetViewModel.certificateStatusTrigger.onNext(true)
            } else {
                AlertDialog.Builder(this).apply {
                    setTitle(getString(R.string.m2m_permission_title))
                    setMessage(getString(R.string.m2m_permission_message))
                    setPositiveButton(R.string.label_ok) { _, _ ->
                        // Do nothing
                    }
                }.show()
            }
        } else if (requestCode == PERMISSION_READ_PHONE_CODE && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder(this).apply {
                setTitle(getString(R.string.m2m_permission_title))
                setMessage(getString(R.string.network_quality_permission_message))
                setPositiveButton(R.string.label_ok) { _, _ ->
                    // Do nothing
                }
            }.show()
        }
    }

    // Make back press inactive
    override fun onBackPressed() {}

    /**
     * The returned dialog is kept so onClick can recognise it; the request itself goes through
     * PermissionManager with an empty callback.
     */
    fun requestReadPhoneState(skipRationale: Boolean) {
        permissionRationalReadPhoneDialog = PermissionManager.requestReadPhonePermission(this, {}, skipRationale)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Clicks from any other dialog that uses this listener are ignored.
        if (dialog == permissionRationalReadPhoneDialog) {
            permissionRationalReadPhoneDialog = null
            // The second request passes true, so the rationale is skipped and the permission is
            // asked for directly.
            PermissionManager.requestReadPhonePermission(this, {}, true)
        }
    }

    fun navigateToM2M() {
        // API 30 (R) and above check READ_PHONE_NUMBERS, and lower levels check READ_PHONE_STATE;
        // a device on API 29, for example, checks READ_PHONE_STATE.
        val permissionToCheck: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            READ_PHONE_NUMBERS
        } else {
            READ_PHONE_STATE
        }

        if (ContextCompat.checkSelfPermission(this, permissionToCheck) == PERMISSION_GRANTED) {
            startActivity(Intent(this, M2MActivity::class.java))
        } else {
            AlertDialog.Builder(this).apply {
                setTitle(getString(R.string.m2m_permission_title_phone))
                setCancelable(false)
                setMessage(getString(R.string.m2m_permission_message_before))
                setPositiveButton(R.string.label_ok) { _, _ ->
                    requestPermissions(arrayOf(permissionToCheck), PHONE_STATE_CODE)
                }
            }.show()
        }
    }
}
