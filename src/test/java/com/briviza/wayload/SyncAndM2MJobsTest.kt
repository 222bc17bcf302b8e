package com.briviza.wayload

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.briviza.wayload.app.load.jig.LoadJigActivity
import com.briviza.wayload.app.load.jig.LoadJigViewModel
import com.briviza.wayload.app.machine2machine.M2MActivity
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import com.briviza.wayload.app.unload.jig.UnloadJigActivity
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.databinding.ActivityScanAssetBinding
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.services.IReachability
import com.briviza.wayload.stubs.StandIns
import com.briviza.wayload.utils.PERMISSION_READ_PHONE_CODE
import java.net.HttpURLConnection
import java.net.URL
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeUtils
import com.renvivel.sso.authentication.client.ClientAuthenticator
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import com.briviza.wayload.businesslogic.OfflineWorker
import com.briviza.wayload.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

class SyncAndM2MJobsTest : AppTest() {
    private val dao get() = GlobalContext.get().get<AppDatabase>().assetDAO()

    /** The device loses or regains its (validated) mobile network: the system's state and its callbacks to the app and WorkManager. */
    private fun deviceOnline(on: Boolean) {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(ConnectivityManager.TYPE_MOBILE)
        cm.setActiveNetworkInfo(if (!on) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (on) cm.setNetworkCapabilities(network, capabilities)
        cm.networkCallbacks.toList().forEach {
            if (on) { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) } else it.onLost(network)
        }
    }

    private fun m2mButton(home: ScanAssetActivity) =
        DataBindingUtil.findBinding<ActivityScanAssetBinding>(home.findViewById(R.id.world_icon))!!.worldIcon2

    /** reachHome, keeping the controller so that the test can leave home and come back to it. */
    private fun homeController(beforeHome: () -> Unit = {}): ActivityController<ScanAssetActivity> {
        startApp()
        logIn()
        idleUntil { latestDialog()?.findViewById<View>(R.id.uc_confirm_button) != null }
        latestDialog()!!.findViewById<View>(R.id.uc_confirm_button).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        beforeHome()
        return Robolectric.buildActivity(ScanAssetActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun okOn(message: Int) {
        idleUntil { (latestDialog() as? AlertDialog)?.message() == app.getString(message) }
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)   // the dialog hands the click to its listener through the main looper
    }

    /** The passport library keeps its authenticator (and so the last test's session) in a static map: each test logs in anew. */
    @Before
    fun forgetLastSession() {
        ClientAuthenticator.SINGLETON.clear()
    }

    @After
    fun resetClocks() {
        RxJavaPlugins.reset()
        DateTimeUtils.setCurrentMillisSystem()
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Home, then the device offline and a jig loaded on LoadJigActivity (its dialogs' actions, location refused): saved unsynchronised, upload queued. */
    private fun loadOffline(assetId: String, change: LoadJigViewModel.() -> Unit) {
        reachHome()
        deviceOnline(false)
        val vm = open(LoadJigActivity::class.java, assetId).loadJigViewModel
        idleUntil { vm.loadedJigsList.isNotEmpty() }
        vm.change()
        vm.validateLoad(false)
        val work = WorkManager.getInstance(app)
        idleUntil { work.getWorkInfosByTag(OfflineWorker.JOB_OPERATION_UPLOAD_TAG).get().any { it.state == WorkInfo.State.ENQUEUED } }
        assertFalse(dao.getAssetById(assetId).isSynchronized)
    }

    // Job 19: a load done offline is sent by OfflineWorker once the network is back, and the row is marked synchronised.
    @Test
    fun offlineLoadIsSentWhenTheNetworkReturns() {
        loadOffline("J-1002") {
            itemToDelete = loadedJigsList.first { !it.isEmpty }   // S15|0412 taken off
            deleteAsset()
            addNewSection("S15", "0410")
        }
        assertEquals(listOf("S15|0412"), backend.contentOf("J-1002"))

        deviceOnline(true)
        idleUntil { dao.getAssetById("J-1002").isSynchronized }
        assertEquals(listOf("S15|0410"), backend.contentOf("J-1002"))
        assertTrue(dao.getAssetById("J-1002").loadedElements.filter { it.section == "S15" }.all { it.synchronized })
    }

    private fun <A : Activity> open(screen: Class<A>, assetId: String): A =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra("asset_id", assetId)).setup().get()

    // Job 19, offline changes in a row on JIG S13-01 (S13|10501, S14|10502): a load, a load, an unload in which S14|10502
    // is taken off and put back, then a second unload of S14|10502. Each stored element keeps its stored flag, and the
    // second unload screen keeps the first unload pending: both loads and both unloads are sent.
    @Test
    fun offlineChangesInARowAreAllSent() {
        loadOffline("J-2001") { addNewSection("S14", "10503") }
        val load = open(LoadJigActivity::class.java, "J-2001").loadJigViewModel
        idleUntil { load.loadedNumber.get() == 3 }
        load.addNewSection("S13", "10504")
        load.validateLoad(false)
        idleUntil { dao.getAssetById("J-2001").loadedElements.size == 4 }
        val unload = open(UnloadJigActivity::class.java, "J-2001").unloadJigViewModel
        idleUntil { unload.unloadedNumber.get() == 4 }
        unload.deleteAsset(unload.unloadedJigsList.first { it.msn == "10502" })
        unload.onAssetUndoClick.onNext(unload.deletedJigsList.single())
        unload.deleteAsset(unload.unloadedJigsList.first { it.msn == "10501" })
        unload.validateUnload(false)
        idleUntil { dao.getAssetById("J-2001").unloadedElements.isNotEmpty() }
        assertEquals(listOf("S14|10503", "S13|10504"),
            dao.getAssetById("J-2001").loadedElements.filter { !it.synchronized }.map { "${it.section}|${it.msn}" })
        val again = open(UnloadJigActivity::class.java, "J-2001").unloadJigViewModel
        idleUntil { again.unloadedNumber.get() == 3 }
        assertEquals(listOf("S13|10501"), again.deletedJigsList.map { "${it.section}|${it.msn}" })   // still pending
        again.deleteAsset(again.unloadedJigsList.first { it.msn == "10502" })
        again.validateUnload(false)
        idleUntil { dao.getAssetById("J-2001").unloadedElements.size == 2 }

        deviceOnline(true)
        idleUntil { dao.getAssetById("J-2001").isSynchronized }
        assertEquals(listOf("S14|10503", "S13|10504"), backend.contentOf("J-2001"))
    }

    // Job 19: an upload still queued when there is nothing left to send (the start has sent it) ends, and is not retried.
    @Test
    fun anUploadWithNothingLeftToSendEnds() {
        reachHome()
        OfflineWorker.schedule(app).blockingFirst()
        deviceOnline(true)
        idleUntil { WorkManager.getInstance(app).getWorkInfosByTag(OfflineWorker.JOB_OPERATION_UPLOAD_TAG).get().single().state == WorkInfo.State.SUCCEEDED }
    }

    // Job 19, refused: the jig went into quarantine (another device) before the sync; the backend refuses the load,
    // which is then dropped and the row marked synchronised, instead of being sent again at every sync.
    @Test
    fun offlineLoadRefusedByTheBackendIsDropped() {
        loadOffline("J-1001") { addNewSection("S15", "0410") }
        val other = URL(StandIns.API_URL + "assets/J-1001/status").openConnection() as HttpURLConnection
        other.requestMethod = "PUT"
        other.doOutput = true
        other.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<IPreferences>().getToken())
        other.setRequestProperty("Content-Type", "application/json")
        other.outputStream.use { it.write("""{"status":"quarantine"}""".toByteArray()) }
        assertEquals(200, other.responseCode)

        deviceOnline(true)
        idleUntil { dao.getAssetById("J-1001").isSynchronized }
        assertTrue(backend.calls().contains("POST assets/load"))
        assertEquals(emptyList<String>(), backend.contentOf("J-1001"))
        assertTrue(dao.getAssetById("J-1001").loadedElements.none { it.section == "S15" })
    }

    // Job 21: from home, the phone permission (refused, then given), M2MActivity, menu ask_certificate -> POST machines.
    @Test
    fun askForAnM2MCertificate() {
        val home = reachHome()
        idleUntil { backend.calls().contains("GET machines/$deviceId") }
        idle(500)
        val toasts = shadowOf(app).shownToasts.map { ReflectionHelpers.getField<CharSequence>(shadowOf(it), "text").toString() }
        assertEquals("a device that has asked for nothing is told nothing", listOf("User mode", "Biometry rejected"), toasts)
        m2mButton(home).performClick()
        okOn(R.string.m2m_permission_message_before)
        assertEquals(Manifest.permission.READ_PHONE_NUMBERS, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
        home.onRequestPermissionsResult(3, arrayOf(Manifest.permission.READ_PHONE_NUMBERS), intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { latestDialog() != null }
        assertEquals(app.getString(R.string.m2m_permission_message), (latestDialog() as AlertDialog).message())
        latestDialog()!!.dismiss()

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        m2mButton(home).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val m2m = next(M2MActivity::class.java)
        idleUntil { backend.calls().contains("GET machines/$deviceId") && m2m.m2MViewModel.inProgress.get() == false }
        assertTrue(shadowOf(m2m).clickMenuItem(R.id.ask_certificate))
        idleUntil { m2m.texts().contains(app.getString(R.string.certificate_asked)) }
        assertTrue(backend.calls().contains("POST machines"))
        assertTrue(m2m.texts().toString(), m2m.texts().contains(deviceId))
    }

    // Job 20: poor network while connected -> snackbar to go offline; a refusal holds 12 hours; good network while offline -> go online.
    @Test
    fun networkQualitySuggestions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_EDGE)
        val ticks = TestScheduler()
        // The inspector's 15 s interval runs on this clock: it is set only while home subscribes to it.
        val home = homeController { RxJavaPlugins.setComputationSchedulerHandler { ticks } }.get()
        idle(100)
        RxJavaPlugins.setComputationSchedulerHandler(null)
        deviceOnline(true)
        val quality = home.networkQualityLogic
        fun tickAt(minutes: Long) {
            DateTimeUtils.setCurrentMillisOffset(minutes * 60_000)
            ticks.advanceTimeBy(15, TimeUnit.SECONDS)
            idle(300)
        }
        fun snackbar() = home.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        val poor = app.getString(R.string.poor_quality_network)

        tickAt(0)
        assertEquals(null, snackbar())
        tickAt(2)
        assertEquals(poor, snackbar())
        quality.showSnackBar.get()!!.onDissmiss()                   // swiped away: refused
        tickAt(4)
        idle(500)
        assertEquals(null, snackbar())
        tickAt(12 * 60 + 5)
        assertEquals(poor, snackbar())
        home.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { home.scanAssetViewModel.isOffline.get() == true }
        assertFalse(GlobalContext.get().get<IReachability>().isConnectedToInternetSequential())

        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        tickAt(12 * 60 + 6)
        tickAt(12 * 60 + 8)
        assertEquals(app.getString(R.string.good_quality_network), snackbar())
        home.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { home.scanAssetViewModel.isOffline.get() == false }
        assertTrue(GlobalContext.get().get<IReachability>().isConnectedToInternetSequential())
    }

    // Job 20: the network-quality check reads the phone state; a refusal is answered with what that permission is for.
    @Test
    fun refusingThePhoneStateNamesItsUse() {
        val home = reachHome()
        home.onRequestPermissionsResult(PERMISSION_READ_PHONE_CODE, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { (latestDialog() as? AlertDialog)?.message() == "The phone state permission is needed to check the network quality." }
    }

    // Job 22: home follows the machine's certificate: available -> download into the KeyStore and M2M mode;
    // renewal on hold -> TOTP code and focal point; deleted -> local certificate removed, back to the splash screen.
    @Test
    fun certificateLifecycleOnHome() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        val homeCtl = homeController()
        val home = homeCtl.get()
        idleUntil { backend.calls().contains("GET machines/$deviceId") }
        m2mButton(home).performClick()
        val ask = next(M2MActivity::class.java)
        idleUntil { backend.calls().contains("GET machines/$deviceId") && ask.m2MViewModel.inProgress.get() == false }
        shadowOf(ask).clickMenuItem(R.id.ask_certificate)
        idleUntil { backend.calls().contains("POST machines") }

        backend.setMachineStatus(deviceId, "available", Instant.now().plus(30, ChronoUnit.DAYS))
        homeCtl.pause().stop().restart().resume()
        idleUntil { home.texts().contains(app.getString(R.string.download_certificate_title)) }
        home.findViewById<View>(R.id.notification_action).performClick()
        okOn(R.string.download_certificate_done_message)
        val certificates = GlobalContext.get().get<CertificateLogic>()
        assertTrue(certificates.checkIfCertificateExist())
        assertTrue(WayOverSizeApplication.isOnM2M)
        okOn(R.string.switch_to_m2m_warning)
        val m2m = next(M2MActivity::class.java)
        // GET machines/{id} now goes with the M2M token server's token
        idleUntil { m2m.texts().contains(app.getString(R.string.certificate_activated)) }
        assertTrue(m2m.texts().contains(app.getString(R.string.certificate_activated_expiration_message, 29)))

        backend.setMachineStatus(deviceId, "on_hold")
        homeCtl.pause().stop().restart().resume()
        idleUntil { home.texts().contains(app.getString(R.string.certificate_expiring_title)) }
        home.findViewById<View>(R.id.notification_action).performClick()
        idleUntil { home.texts().any { it.contains("Marie Focal") && Regex("code \\d{6}").containsMatchIn(it) } }

        backend.setMachineStatus(deviceId, "rejected")
        backend.setMachineStatus(deviceId, "deleted")
        homeCtl.pause().stop().restart().resume()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        next(SplashScreenActivity::class.java)
        assertFalse(certificates.checkIfCertificateExist())
        // back in user mode, the start goes on to home with the user's token
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        next(ScanAssetActivity::class.java)
    }
}
