/*
 * Runs a scan screen that reads identifiers either from QR codes decoded in CameraX frames or from
 * intents resolved by the NFC service. Each read then leads to the next screen or to an entry in
 * the view model's scanned list. Both sources feed manageScannedInformation, which lets one read
 * through at a time via firstDetection. That read is resolved through a web service when online or
 * the local database when offline. Mode changes pass through setupScanMode, whose AtomicBoolean
 * guard blocks another setup until a permission, hardware or dialog outcome clears it.
 * Subscriptions are made in onStart and cleared in onStop, while scanning is set up in onResume
 * and torn down in onPause.
 */
package com.briviza.wayload.app.scan

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.briviza.wayload.R
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.load.transportmean.LoadTransportMeanActivity
import com.briviza.wayload.app.unload.transportmean.UnloadTransportMeanActivity
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.NetworkQualityLogic
import com.briviza.wayload.databinding.ActivityScanBinding
import com.briviza.wayload.databinding.DialogErrorBinding
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.BasicResponseApiEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.MessageEntity
import com.briviza.wayload.model.remote.TrackerApiEntity
import com.briviza.wayload.model.vmentities.ErrorVM
import com.briviza.wayload.model.vmentities.ScannedItemVM
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.services.NetworkChangeService
import com.briviza.wayload.services.NfcService
import com.briviza.wayload.services.QrCodeAnalyzer
import com.briviza.wayload.utils.DeviceCapabilityManager
import com.briviza.wayload.utils.NFCHardwareState
import com.briviza.wayload.utils.PERMISSION_REQUEST_CAMERA_CODE
import com.briviza.wayload.utils.PERMISSION_REQUEST_NFC_CODE
import com.briviza.wayload.utils.PermissionManager
import com.briviza.wayload.utils.helpers.AlertDialogHelper
import com.briviza.wayload.utils.manageHttpError
import com.google.gson.GsonBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import pl.droidsonroids.gif.GifImageView
import retrofit2.HttpException
import timber.log.Timber

/**
 * Also implements DialogInterface.OnClickListener; onClick tells which rationale dialog answered
 * by comparing it by identity with the two stored references.
 */
class ScanActivity : AppCompatActivity(), DialogInterface.OnClickListener {
    /**
     * Single background thread on which QrCodeAnalyzer runs for camera frames; created in onCreate
     * and shut down in onDestroy, so it lives as long as the activity.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Rationale dialogs returned by PermissionManager for the camera and NFC requests; onClick
     * matches on them and sets the matched one back to null after one answer.
     */
    private var permissionRationalCameraDialog: DialogInterface? = null
    private var permissionRationalNfcDialog: DialogInterface? = null

    private val nfcService: NfcService by inject()

    /**
     * Built from the asset_id and operation_type extras of the launching intent, with
     * operation_type defaulting to the LOAD operation when absent; the injection is lazy, so the
     * extras are read at first use in onCreate.
     */
    private val scanViewModel: ScanViewModel by inject {
        parametersOf(intent.getStringExtra("asset_id"), intent.getIntExtra("operation_type", OperationTypeEnum.LOAD.operation))
    }

    /**
     * Set back to false whenever popupClicked emits.
     */
    private var popupVisible: Boolean = false
    private lateinit var networkQualityLogic: NetworkQualityLogic
    private lateinit var dialogBinding: DialogErrorBinding
    /**
     * Null until the ProcessCameraProvider future completes in setUpCamera; stopCameraPreview does
     * nothing while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var camera: Camera? = null
    /**
     * Created on the first successful scan and reused afterwards; released and set to null in
     * onDestroy.
     */
    private var toneGenerator: ToneGenerator? = null
    /**
     * Gate for scan handling: manageScannedInformation clears it when it accepts a read, and the
     * outcome paths set it back to true, so reads arriving meanwhile from camera frames or NFC are
     * dropped.
     */
    private var firstDetection: Boolean = true
    /**
     * Rebuilt by startErrorDialog for each HTTP error that has a body; scanErrorVM is shared
     * across those rebuilds and carries the title, button text and message.
     */
    private var scanErrorDialog: AlertDialog? = null
    private val scanErrorVM = ErrorVM()

    private val networkChangeService: NetworkChangeService by inject()
    private val disposable = CompositeDisposable()
    private val popupClicked = PublishSubject.create<Boolean>()
    private val assetLogic: AssetLogic by inject()
    private val reachability: IReachability by inject()
    /**
     * Replaced in setUpCamera by the back lens if the provider reports one, otherwise by the front
     * lens.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Guards setupScanMode so only one mode setup is pending at a time; the paths that finish a
     * setup, fall back or hand off to system settings set it back to false, and until then later
     * setupScanMode calls are ignored.
     */
    private var scanModeSetupInProgress = AtomicBoolean(false)

    /**
     * Binds the layout to the view model, starts the network quality helper on the root view and
     * creates the analysis executor; camera and NFC are not touched here, they start from
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityScanBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        binding.viewModel = scanViewModel
        // Fetched from this activity's Koin scope and initiated right away with the root view.
        networkQualityLogic = getKoinScope().get<NetworkQualityLogic>().also { it.initiate(binding.root) }
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        // Added on every start, as onStop clears it: the app comes back to the foreground through onStart.
        disposable.add(scanViewModel.updateUserLastConnection().subscribe({
            if (it is HttpError) {
                manageHttpError(this, it)
            }
        }, { Timber.e(it) }))
        // Any emission from popupClicked marks the popup as hidden.
        disposable.add(popupClicked.subscribe {
            popupVisible = false
        })
        // Toggles between sources: the active one is stopped first, the new mode is stored in the
        // view model, then set up. Example: from NFC the service is stopped and the camera path
        // starts.
        disposable.add(scanViewModel.scanModeButtonTapped.subscribe {
            val scanMode: ScanMode = if (scanViewModel.scanModeButtonState == ScanMode.NFC) {
                nfcService.stop(this)
                ScanMode.CAMERA
            } else {
                stopCameraPreview()
                ScanMode.NFC
            }
            scanViewModel.scanModeButtonState = scanMode
            setupScanMode(scanMode)
        })
        // Any operation type other than UNLOAD, null included, leads to the load screen; both
        // branches pass the current assetId.
        disposable.add(scanViewModel.completeScan
                .subscribe({
                    val operationType = scanViewModel.operationType
                    if (operationType == null || operationType != OperationTypeEnum.UNLOAD.operation) {
                        val intent = Intent(this, LoadTransportMeanActivity::class.java)
                        intent.putExtra("asset_id", scanViewModel.assetId)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, UnloadTransportMeanActivity::class.java)
                        intent.putExtra("asset_id", scanViewModel.assetId)
                        startActivity(intent)
                    }
                }, {
                    Timber.e(it)
                }))

        // Mirrors connectivity into isOffline inverted: an emitted true becomes isOffline false.
        disposable.add(networkChangeService
                .isConnected
                .subscribe({
                    scanViewModel.isOffline.set(!it)
                }, { Timber.e(it) }))
        // Makes the check animation visible when it starts and rewinds it to frame 0 when it ends,
        // so the next playAnimation starts from the beginning.
        findViewById<LottieAnimationView>(R.id.checkAnimation).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                findViewById<LottieAnimationView>(R.id.checkAnimation).visibility = View.VISIBLE
                Timber.d("ANIMATION START")
            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<LottieAnimationView>(R.id.checkAnimation).frame = 0
                Timber.d("ANIMATION END")
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Sets up whichever mode the view model holds, so coming back from settings or another screen
     * restarts scanning in the last stored mode.
     */
    override fun onResume() {
        super.onResume()

        setupScanMode(scanViewModel.scanModeButtonState)
    }

    /**
     * launchNfcService hands nfcService a SINGLE_TOP PendingIntent aimed at this activity, so an
     * intent it fires reaches this running instance here; the intent is kept with setIntent and
     * its resolved text enters the same path as QR reads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            setIntent(intent)

            this.manageScannedInformation(this.nfcService.resolveNfcIntent(intent))
        }
    }

    /**
     * Releases both scan sources whenever the screen leaves the foreground; onResume sets the mode
     * up again.
     */
    override fun onPause() {
        super.onPause()

        nfcService.stop(this)
        stopCameraPreview()
    }

    /**
     * clear, not dispose, so the same CompositeDisposable accepts the new subscriptions made in
     * the next onStart.
     */
    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    /**
     * Stops the analysis thread and frees the tone generator; both are only rebuilt by a new
     * activity instance or, for the tone generator, the next success feedback.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        toneGenerator?.release()
        toneGenerator = null
    }

    /**
     * First step of camera setup: the guard stays set until setUpCamera runs or the no-camera
     * alert appears; the returned rationale dialog, if any, is kept so onClick can recognize it.
     */
    private fun checkCameraHardwareAndPermission() {
        // Ensure the device has a camera
        if (DeviceCapabilityManager.isCameraExists(this)) {
            // Ensure permission is granted before initializing CameraX
            permissionRationalCameraDialog = PermissionManager.requestCameraPermission(this, { setUpCamera() }, false)
        } else {
            // Inform the user of the absence of camera support and leave the screen
            scanModeSetupInProgress.set(false)
            AlertDialogHelper.showOkAlert(this, null,
                    R.string.nfc_or_camera_not_supported, null) { _, _ ->
                onBackPressed()
            }
        }
    }

    /**
     * NFC counterpart: missing hardware falls back to the camera, a disabled adapter offers
     * settings or the camera, and any other state goes on to the permission request.
     */
    private fun checkNfcHardwareAndPermission() {
        // Determine the state of NFC feature on the device
        val nfcHardwareState = DeviceCapabilityManager.getNfcHardwareState(this)

        // Handle NFC availability based on its state
        when (nfcHardwareState) {
            NFCHardwareState.NOT_FOUND -> {
                // Inform the user of the absence of NFC support and fall back to the camera
                Toast.makeText(this, getString(R.string.nfc_not_supported), Toast.LENGTH_SHORT).show()
                // Cleared before the fallback call, since the guard would otherwise reject it.
                scanModeSetupInProgress.set(false)
                setupScanMode(ScanMode.CAMERA)
            }
            NFCHardwareState.FOUND_BUT_DISABLED -> {
                // Both buttons clear the guard; after opening settings, onResume runs
                // setupScanMode again when the user comes back.
                AlertDialogHelper.showAlertDialog(this, null, R.string.nfc_not_activated,
                        R.string.label_open_system_parameters,
                        R.string.label_later) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Direct the user to the NFC settings screen if NFC is available but disabled
                        scanModeSetupInProgress.set(false)
                        DeviceCapabilityManager.openNfcAndroidSettings(this)
                    } else {
                        // Lets the camera fallback through the guard.
                        scanModeSetupInProgress.set(false)
                        setupScanMode(ScanMode.CAMERA)
                    }
                }
            }
            else ->
                // Request NFC permission
                permissionRationalNfcDialog = PermissionManager.requestNfcPermission(this, { launchNfcService() }, false)
        }
    }

    /**
     * compareAndSet admits a call only when no setup is pending and marks one pending in the same
     * atomic step; a call made while one is pending is dropped, not queued. Example: a mode button
     * tap while the NFC settings dialog is open does nothing until that dialog is answered.
     */
    private fun setupScanMode(mode: ScanMode) {
        if (this.scanModeSetupInProgress.compareAndSet(false, true)) {
            when (mode) {

                ScanMode.NFC ->
                    checkNfcHardwareAndPermission()
                ScanMode.CAMERA ->
                    checkCameraHardwareAndPermission()
            }
        }
    }

    /**
     * Clears the guard, reopens detection and switches the screen to camera mode before the
     * asynchronous provider lookup; binding happens later in the listener.
     */
    private fun setUpCamera() {
        scanModeSetupInProgress.set(false)
        firstDetection = true
        nfcService.stop(this)
        updateHMI(ScanMode.CAMERA)

        // The listener runs on the main thread through getMainExecutor, where CameraX binding and
        // the view lookups in launchCameraPreview take place.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // CameraProvider
            cameraProvider = cameraProviderFuture.get()

            // Select lensFacing depending on the availability of camera
            lensFacing = when {
                // The back lens is preferred; the front lens is used only when no back lens is
                // reported.
                DeviceCapabilityManager.hasBackCamera(cameraProvider) -> CameraSelector.LENS_FACING_BACK
                DeviceCapabilityManager.hasFrontCamera(cameraProvider) -> CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }

            launchCameraPreview()
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Installs the tap to focus listener, then binds a preview and a QR analysis use case for the
     * chosen lens to this activity's lifecycle, and stores camera as the current mode.
     */
    private fun launchCameraPreview() {
        tapToFocus()
        // Retrieve the camera provider or throw an exception if it's not initialized
        val provider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // Build and bind the camera use cases
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        preview = Preview.Builder().build()
        // KEEP_ONLY_LATEST drops frames arriving while the analyzer is busy, so analysis never
        // queues behind slow decoding; each decoded text goes to manageScannedInformation from the
        // executor thread.
        val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { analysis ->
                    analysis.setAnalyzer(cameraExecutor, QrCodeAnalyzer { manageScannedInformation(it) })
                }

        // Binding failures are only logged.
        try {
            // Unbind all use cases before recreating
            provider.unbindAll()

            // Bind use cases to camera
            camera = provider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            // The surface provider is attached after binding; the preview renders once the
            // viewfinder supplies its surface.
            preview?.setSurfaceProvider(findViewById<PreviewView>(R.id.viewFinder).surfaceProvider)
        } catch (e: Exception) {
            Timber.e(e)
        }

        scanViewModel.scanModeButtonState = ScanMode.CAMERA
    }

    /**
     * Unbinding every use case stops both preview and analysis.
     */
    private fun stopCameraPreview() = cameraProvider?.unbindAll()

    /**
     * The NFC animation and label are visible only in NFC mode, and the viewfinder and scan zone
     * only in camera mode, so one set is shown at a time.
     */
    private fun updateHMI(scanMode: ScanMode) {
        val isNfcScanModeActive = (scanMode == ScanMode.NFC)

        findViewById<GifImageView>(R.id.nfc_image_1).visibility = when (isNfcScanModeActive) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        findViewById<TextView>(R.id.nfc_inprogress_label).visibility =
                when (isNfcScanModeActive) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
        findViewById<PreviewView>(R.id.viewFinder).visibility =
                when (isNfcScanModeActive) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
        findViewById<View>(R.id.scan_zone).visibility =
                when (isNfcScanModeActive) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
    }


    /**
     * Inflates a fresh dialog on each call and binds it to the shared scanErrorVM; the caller sets
     * the message and shows it. The OK button reopens detection, so the next scan waits until the
     * user dismisses the error.
     */
    private fun startErrorDialog() {
        dialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_error, null, false)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        scanErrorVM.title = getString(R.string.scan_error_popup_title)
        scanErrorVM.okButtonText = getString(R.string.label_ok)
        dialogBinding.viewModel = scanErrorVM
        scanErrorDialog = builder.create()

        dialogBinding.confirmButton.setOnClickListener {
            firstDetection = true
            scanErrorDialog?.dismiss()
        }
    }

    /**
     * Handles a successful lookup using only element 0 of the response: with no current asset it
     * navigates to ChooseActionActivity and leaves firstDetection false until setUpCamera or
     * launchNfcService runs again; otherwise it adds the item unless already present.
     */
    private fun manageHttpData(scannedTxt: String, status: HttpData) {
        val fromServerResponse = status.data as Array<TrackerApiEntity>
        if (fromServerResponse.isNotEmpty()) {
            if (scanViewModel.asset == null) {
                vibrateAndSoundAndDisplayCheck()
                val assetId = fromServerResponse[0].id
                // First check, launch activity
                startActivity(
                    Intent(this, ChooseActionActivity::class.java)
                        .putExtra("asset_id", assetId)
                )
            } else {

                val scannedItem = ScannedItemVM(
                    fromServerResponse[0].id,
                    fromServerResponse[0].name,
                    scanViewModel.undoItemClick
                )
                // Duplicate detection relies on how ScannedItemVM defines equality; a duplicate
                // gives no feedback but still reopens detection.
                if (scanViewModel.scannedItem.contains(scannedItem)) {
                    //Already scanned
                } else {
                    //Scanned successfully
                    vibrateAndSoundAndDisplayCheck()
                    scanViewModel.scannedItem.add(scannedItem)
                    scanViewModel.lastItemScanned.set(scannedItem.name)
                    scanViewModel.isLastItemScanned.set(true)
                }
                firstDetection = true
            }
        } else {
            // Empty response: the toast message is formatted with the scanned text, and detection
            // reopens for another try.
            Toast.makeText(
                this,
                String.format(
                    getString(R.string.scan_asset_error_asset_found),
                    scannedTxt
                ), Toast.LENGTH_SHORT
            ).show()
            firstDetection = true
        }
    }

    /**
     * Two subscriptions are added together, one filtered to online and one to offline, so each
     * emitted connectivity value passes exactly one of the two filters and drives one branch.
     */
    private fun manageScannedInformation(scannedTxt: String?) {
        // Null or empty input is ignored, and so is any read while a previous one is still in
        // progress. Example: a QR code held in view yields many frames, but only the first passes
        // until firstDetection becomes true again.
        if (!scannedTxt.isNullOrEmpty() && firstDetection) {
            firstDetection = false
            Timber.d("Retrieve information from scan %s", scannedTxt)

            disposable.add(
                // Api request
                reachability.isConnectedToInternet()
                    .filter { it }
                    .flatMap {
                        // post runs the visibility change on the UI thread whatever thread this
                        // operator runs on.
                        findViewById<PreviewView>(R.id.viewFinder).post {
                            findViewById<TextView>(R.id.error_tv).visibility = View.GONE
                        }
                        // With no current asset the tracker is saved through the web service;
                        // otherwise it is only looked up.
                        if (scanViewModel.asset == null) assetLogic.saveAssetTrackerFromWS(
                            scannedTxt
                        ) else assetLogic.getAssetTrackerFromWS(scannedTxt)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ httpStatus ->
                        when (httpStatus) {
                            is HttpError -> {
                                // Only retrofit HttpExceptions whose error body is not empty can
                                // open the scan error dialog; other errors go to manageHttpError
                                // and reopen detection.
                                val communicationException = httpStatus.error
                                if (communicationException is HttpException) {
                                    val errorContent = communicationException.response()?.errorBody()?.string()
                                    if (!errorContent.isNullOrEmpty()) {
                                        startErrorDialog()
                                        val gson = GsonBuilder().create()
                                        // Parsed in two stages: the messageEntity field of the
                                        // outer object is given to gson again and read as a
                                        // MessageEntity.
                                        val basicResponseApiEntity = gson.fromJson(
                                            errorContent,
                                            BasicResponseApiEntity::class.java
                                        )
                                        val messageEntity = gson.fromJson(
                                            basicResponseApiEntity.messageEntity,
                                            MessageEntity::class.java
                                        )
                                        // These three codes keep detection closed until the
                                        // dialog's OK button reopens it; any other code goes to
                                        // the generic handler and reopens at once.
                                        when (messageEntity.messageCode) {
                                            "UNAUTHORIZED_FAMILY", "ASSET_NOT_ASSOCIATE", "TRACKER_NOT_FOUND" -> {
                                                scanErrorVM.message = messageEntity.message
                                                scanErrorDialog?.show()
                                            }
                                            else -> {
                                                manageHttpError(this, httpStatus)
                                                firstDetection = true
                                            }
                                        }
                                    } else {
                                        // An HTTP failure with an empty body only reopens
                                        // detection, with no message shown.
                                        firstDetection = true
                                    }
                                } else {
                                    manageHttpError(this, httpStatus)
                                    firstDetection = true
                                }
                            }
                            is HttpData -> manageHttpData(scannedTxt, httpStatus)
                            else -> {
                                // Not managed
                            }
                        }
                    }, { Timber.e(it) }))

            // Retrieve asset from local database if no internet connection available
            disposable.add(
                reachability.isConnectedToInternet()
                    .filter { !it }
                    .flatMapSingle { assetLogic.getAssetByTrackerSnFomDb(scannedTxt) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A record with an empty id counts as not found: the error label is shown
                        // and detection reopens.
                        if (it.id.isNotEmpty()) {
                            findViewById<PreviewView>(R.id.viewFinder).post {
                                findViewById<TextView>(R.id.error_tv).visibility = View.GONE
                            }

                            // Same flow as manageHttpData, fed by the database record instead of
                            // the web service response.
                            if (scanViewModel.asset == null) {
                                vibrateAndSoundAndDisplayCheck()
                                val assetId = it.id
                                // First check, launch activity
                                startActivity(
                                    Intent(this, ChooseActionActivity::class.java)
                                        .putExtra("asset_id", assetId)
                                )
                            } else {
                                val scannedItem =
                                    ScannedItemVM(it.id, it.name, scanViewModel.undoItemClick)
                                if (scanViewModel.scannedItem.contains(scannedItem)) {
                                    //Already scanned
                                } else {
                                    //Scanned successfully
                                    vibrateAndSoundAndDisplayCheck()
                                    scanViewModel.scannedItem.add(scannedItem)
                                    scanViewModel.lastItemScanned.set(scannedItem.name)
                                    scanViewModel.isLastItemScanned.set(true)
                                }
                                firstDetection = true
                            }
                        } else {
                            findViewById<PreviewView>(R.id.viewFinder).post {
                                findViewById<TextView>(R.id.error_tv).visibility = View.VISIBLE
                            }
                            firstDetection = true
                        }
                    }, { Timber.e(it) })
            )
        }
    }

    /**
     * Switches to NFC: clears the guard, stops the camera, updates the screen and stored mode,
     * then starts the NFC service with a PendingIntent back to this activity and reopens
     * detection.
     */
    private fun launchNfcService() {

        scanModeSetupInProgress.set(false)
        stopCameraPreview()

        val newScanMode = ScanMode.NFC
        updateHMI(newScanMode)
        scanViewModel.scanModeButtonState = newScanMode

        var pendingIntentFlags = 0
        // Above Android 11 (R) the flags add FLAG_MUTABLE, as Android 12 and later require an
        // explicit mutability flag; a mutable intent lets the system add tag data when it fires.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // refresh its extras; SINGLE_TOP routes delivery to onNewIntent of the existing activity.
        val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(
                        this,
                        ScanActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                pendingIntentFlags
        )

        nfcService.start(this, pendingIntent)
        firstDetection = true
    }

    /**
     * The matched reference is set to null before asking again, so a later answer from the same
     * dialog falls to the else branch.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (dialog) {
            permissionRationalNfcDialog -> {
                permissionRationalNfcDialog = null
                PermissionManager.requestNfcPermission(this, { launchNfcService() }, true)
            }

            permissionRationalCameraDialog -> {
                permissionRationalCameraDialog = null
                PermissionManager.requestCameraPermission(this, { setUpCamera() }, true)
            }

            else -> Timber.d("Unhandled Dialog response")
        }
    }

    /**
     * Only the first grant result is checked; an empty array, as when the request is interrupted,
     * counts as a denial.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_NFC_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchNfcService()
                } else {

                    // On denial, Later leaves the screen; opening settings clears the guard so
                    // onResume can set the mode up again on return.
                    AlertDialogHelper.showAlertDialog(this, null, R.string.permission_system_only_nfc,
                            R.string.label_open_app_parameters,
                            R.string.label_later) { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            scanModeSetupInProgress.set(false)
                            DeviceCapabilityManager.openAppSettings(this)
                        } else {
                            onBackPressed()
                        }
                    }
                }
            }

            // Same handling as NFC, with setUpCamera on grant and the camera specific message on
            // denial.
            PERMISSION_REQUEST_CAMERA_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setUpCamera()
                } else {
                    AlertDialogHelper.showAlertDialog(this, null, R.string.permission_system_only_camera,
                            R.string.label_open_app_parameters,
                            R.string.label_later) { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            scanModeSetupInProgress.set(false)
                            DeviceCapabilityManager.openAppSettings(this)
                        } else {
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a touch listener on the viewfinder that focuses where the finger is lifted; it is
     * installed again on each launchCameraPreview and replaces the previous listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun tapToFocus() {
        findViewById<PreviewView>(R.id.viewFinder).setOnTouchListener { _, event ->
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Consume the press so the release is delivered
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Focus on the touched point
                    val factory: MeteringPointFactory =
                            SurfaceOrientedMeteringPointFactory(
                                    findViewById<PreviewView>(R.id.viewFinder).width.toFloat(),
                                    findViewById<PreviewView>(R.id.viewFinder).height.toFloat()
                            )
                    // The factory sized to the view maps view pixels to normalized coordinates; in
                    // a 1080 by 1920 view, a tap at (540, 960) becomes the center point (0.5,
                    // 0.5).
                    val autoFocusPoint: MeteringPoint = factory.createPoint(event.x, event.y)
                    try {
                        // disableAutoCancel keeps focus on that point instead of reverting after
                        // the default timeout; with no bound camera the call is skipped.
                        camera?.cameraControl?.startFocusAndMetering(
                                FocusMeteringAction.Builder(
                                        autoFocusPoint,
                                        FocusMeteringAction.FLAG_AF
                                ).apply {
                                    disableAutoCancel()
                                }.build()
                        )
                    } catch (e: CameraInfoUnavailableException) {
                        Timber.e(e, "Error")
                    }
                    true
                }

                else -> false // Unhandled event.
            }
        }
    }

    /**
     * Success feedback: raises the notification stream to its maximum volume, plays the check
     * animation, a short pip tone and a 500 ms vibration.
     */
    private fun vibrateAndSoundAndDisplayCheck() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        try {
            // Changing the volume can throw a SecurityException while Do Not Disturb is active;
            // the failure only adds a toast and the rest of the feedback still runs.
            audioManager.setStreamVolume(
                    AudioManager.STREAM_NOTIFICATION,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
                    0
            )
        } catch (e: Throwable) {
            Timber.e(e, "The smartphone is on Do not disturb State")
            Toast
                    .makeText(
                            this,
                            getString(R.string.do_not_disturb_activated),
                            Toast.LENGTH_LONG
                    )
                    .show()
        }
        findViewById<LottieAnimationView>(R.id.checkAnimation).playAnimation()
        // A 150 ms pip at ToneGenerator's maximum volume.
        (toneGenerator ?: ToneGenerator(
                AudioManager.STREAM_NOTIFICATION,
                ToneGenerator.MAX_VOLUME
        ).also { toneGenerator = it }).startTone(ToneGenerator.TONE_CDMA_PIP, 150)

        // From Android O a VibrationEffect supplies duration and amplitude; older versions use the
        // duration only overload, both for 500 ms.
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(500)
        }
    }
}
