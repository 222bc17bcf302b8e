/*
 * Robolectric tests of the start sequence: the splash screen, login on the PassportActivity
 * screen, the minimum version check, the use conditions, the location permission, the offline
 * download into Room, and home. Helpers recognize dialogs by their views or texts and take started
 * intents from the shadow application. Some tests set up state before starting, such as a stored
 * machine certificate, a secured keyguard, a pending update or an unsent asset. Others build
 * activities and drive their lifecycle by hand. Tests that move the Joda clock rely on the @After
 * reset to put it back.
 */
package com.briviza.wayload

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.briviza.wayload.app.chooseaction.ChooseActionActivity
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.database.AppDatabase
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.stubs.Backend
import com.briviza.wayload.stubs.StandIns
import com.briviza.wayload.stubs.ShadowAppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.security.AuthenticationCallback
import com.renvivel.passport.application.activities.R as PassportR
import com.renvivel.passport.lib.components.Factory
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.environnement.Environment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit.DAYS
import org.joda.time.DateTimeUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/** The startup jobs, from the launcher (SplashScreenActivity) to home and back, against the stand-ins. */
class StartupJobsTest : AppTest() {
    /**
     * The screen class is looked up by name at run time; Class.forName throws
     * ClassNotFoundException if it is not on the test classpath.
     */
    @Suppress("UNCHECKED_CAST")
    private val passportScreen = Class.forName("com.renvivel.view.activities.PassportActivity") as Class<Activity>

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

    /**
     * Empty when there is no dialog or no window yet.
     */
    private fun dialogTexts() = latestDialog()?.window?.decorView?.texts().orEmpty()

    /**
     * The use-conditions dialog is recognized by its confirm button.
     */
    private fun useConditionsShown() = latestDialog()?.findViewById<View>(R.id.uc_confirm_button) != null

    /** Home, once the app has started it (system screens such as the permission dialog may have been started too). */
    private fun nextHome(): ScanAssetActivity {
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == ScanAssetActivity::class.java.name }
        return next(ScanAssetActivity::class.java)
    }

    @After
    fun systemClock() {
        // Joda time is put back on the system clock after each test, undoing
        // setCurrentMillisOffset.
        DateTimeUtils.setCurrentMillisSystem()
    }

    @Test
    fun logInStoresTheSessionAndTheAccessTokenAndTheStartGoesOn() {
        startApp()
        logIn()
        // The backend's minimum version (1) is the app's: the start goes on to the use conditions.
        idleUntil { useConditionsShown() }
        assertTrue("GET minversion" in backend.calls())
        assertTrue(Factory.get(app, Environment.PRODUCTION).authenticationContext().isAuthenticated())
        // The token kept in preferences must be one the sign-in service issued.
        assertTrue(standIns.signIn.issued(koin<IPreferences>().getToken()))
    }

    private fun enterPin(screen: Activity, pin: String) {
        // Waits for the keypad. Each digit field name is then turned into its view id through
        // reflection on the R.id class.
        idleUntil { screen.findViewById<View>(PassportR.id.btnCreate)?.isShown == true }
        val digits = listOf("btnZero", "btnOne", "btnTwo", "btnThree", "btnFour", "btnFive", "btnSix", "btnSeven", "btnEight", "btnNine")
            .map { PassportR.id::class.java.getField(it).getInt(null) }
        // A character is mapped by its offset from '0', so '2' clicks digits[2], which is btnTwo;
        // a non-digit would index out of range.
        pin.forEach { screen.findViewById<View>(digits[it - '0']).performClick() }
        screen.findViewById<View>(PassportR.id.btnCreate).performClick()
    }

    @Test
    fun onAPasswordOnlyDeviceThePinProtectsTheStoredCredential() {
        // No biometric option, so the passport screen falls back to a PIN.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        startApp()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val passport = next(passportScreen)
        enterPin(passport, "2580") // unlocks the stored credential (none yet)
        signInOnWeb(passport)
        enterPin(passport, "2580") // protects the new one
        idleUntil { passport.isFinishing }

        val factory = Factory.get(app, Environment.PRODUCTION)
        var credential: Credential? = null
        // The same PIN unlocks the stored credential. credential!! below needs onSuccess to have
        // run before retrieve returns.
        factory.passwordService("2580").retrieve(object : AuthenticationCallback<DecryptionMaterial> {
            override fun onSuccess(coreMaterial: DecryptionMaterial) { credential = factory.credentials().get(coreMaterial).unsafeRunSync() }
            override fun onFailure(message: String?) = Unit
            override fun onCancel() = Unit
            override fun onHelp(helpCode: Int, helpString: String?) = Unit
        })
        val token = credential!!.refresh!!.token
        val stored = app.getSharedPreferences("AirbusPassport.${Environment.PRODUCTION.external}", 0).getString("credential", null)!!
        // The stored value is Base64 without padding. Decoding it as ISO_8859_1 maps each byte to
        // one character, so a plain-text refresh token would show up in the string.
        assertFalse(String(Base64.decode(stored, Base64.NO_PADDING), Charsets.ISO_8859_1).contains(token))
        idleUntil { useConditionsShown() }
    }

    @Test
    fun anAppOlderThanTheMinimumVersionOnlyOffersThePlayStoreUpdate() {
        // Minimum version 2 is above the app's 1, so after login only the update dialog appears.
        backend.setMinVersion(2)
        val splash = startApp()
        logIn()
        idleUntil { app.getString(R.string.app_version_upgrade) in dialogTexts() }
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val store = shadowOf(app).nextStartedActivity
        // The positive button opens the app's store page in the Play Store app, and the splash
        // finishes.
        assertEquals("https://play.google.com/store/apps/details?id=com.briviza.wayload", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        assertTrue(splash.isFinishing)
        // The start stops before the first-login check.
        assertFalse("GET auth/firstTime" in backend.calls())
    }

    @Test
    fun theFirstLoginIsRecordedAndAcceptedUseConditionsArePosted() {
        reachHome()
        // Home is reached once the use conditions are accepted, and their POST may come later, so
        // the check waits for it.
        idleUntil { "POST auth/setUserValidation" in backend.calls() }
        assertTrue(backend.calls().containsAll(listOf("GET auth/firstTime", "POST auth/setFirstTime", "GET auth/checkValidation")))
    }

    @Test
    fun refusedUseConditionsShowTheSupportMessageAndTheStartStops() {
        startApp()
        logIn()
        idleUntil { useConditionsShown() }
        // Cancelling the use conditions leads to the support message.
        latestDialog()!!.findViewById<View>(R.id.uc_cancel_button).performClick()
        idleUntil { app.getString(R.string.contact_support_msg) in dialogTexts() }
        // Extra idle time lets any late call or start happen before the negative checks.
        idle(500)
        assertFalse(backend.calls().any { it == "POST auth/setUserValidation" || it == "GET profiles" })
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun onceLocationIsAllowedTheOfflineDataLandsInRoomAndHomeOpens() {
        // Read only for its getter's effect, before the splash is built.
        standIns
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val asked = shadowOf(splash).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // Every permission asked for is granted, and the result is fed back to the splash as the
        // system would.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        logIn()
        idleUntil { useConditionsShown() }
        latestDialog()!!.findViewById<View>(R.id.uc_confirm_button).performClick()
        nextHome()

        val db = koin<AppDatabase>()
        assertTrue("GET profiles" in backend.calls())
        // Every asset of a family the user has rights on (not J-3001's), with its families.
        assertEquals(listOf("B-01", "B-02", "G-01", "J-1001", "J-1002", "J-1003", "J-2001", "T-01", "T-02", "V-01", "V-02"), db.assetDAO().getAll().map { it.id }.sorted())
        // Five families are stored with those assets.
        assertEquals(5, db.familyDAO().getAll()!!.size)
        // The time of the offline download is recorded in preferences.
        assertTrue(koin<IPreferences>().offlineAssetUpdated != null)
    }

    @Test
    fun offlineWithNoEarlierDownloadTheStartEndsOnTheErrorDialog() {
        // Offline, with no offline data downloaded before, the start ends on this error and starts
        // no screen.
        goOffline()
        startApp()
        idleUntil { "You must use the application with internet connection" in dialogTexts() }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /**
     * Sends a raw request and returns the response body. A body is sent as a form without a token
     * and as JSON with one. HttpURLConnection throws IOException on an error status when the input
     * stream is read.
     */
    private fun http(method: String, url: String, body: String?, token: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", if (token == null) "application/x-www-form-urlencoded" else "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * A machine certificate expiring at [expiry], obtained through the backend stand-in's M2M demand flow (a focal point
     * makes it available) and saved as the app saves a downloaded one, by its CertificateLogic, as on an earlier run.
     */
    private fun storeMachineCertificate(expiry: Instant) {
        standIns.m2m.register("focal-point-tool", Backend.M2M_SCOPE)
        // The client-credentials grant yields the access_token used for the next two calls.
        val token = JSONObject(http("POST", StandIns.M2M_URL + "token.oauth2", "grant_type=client_credentials&client_id=focal-point-tool&scope=${Backend.M2M_SCOPE}"))
            .getString("access_token")
        // device-1 ties together the demand, its status change and the certificate download.
        http("POST", StandIns.API_URL + "machines", """{"machineId":"device-1"}""", token)
        backend.setMachineStatus("device-1", "available", expiry)
        val certificate = Gson().fromJson(http("GET", StandIns.API_URL + "machines/device-1/certificate", null, token), CertificateApiEntity::class.java)
        CertificateLogic(app, koin()).saveCertificate(certificate)
    }

    /**
     * From the launcher on a device with a screen lock and no biometric service: the app has the system confirm the
     * lock (ConfirmDeviceCredential) and the user does.
     */
    private fun startAndUnlock() {
        // With the "auth" service unavailable and the keyguard secure, overall and for user 0, the
        // app falls back to the system lock confirmation.
        ShadowServiceManager.setServiceAvailability("auth", false)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply { setIsDeviceSecure(true); setIsDeviceSecure(0, true) }
        val splash = startApp()
        // The confirmation is started for a result, and it is answered with RESULT_OK as if the
        // user unlocked.
        val confirm = shadowOf(splash).nextStartedActivityForResult.intent
        assertTrue(confirm.action!!.startsWith("android.app.action.CONFIRM_DEVICE_CREDENTIAL"))
        shadowOf(splash).receiveResult(confirm, Activity.RESULT_OK, null)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
    }

    @Test
    fun aValidCertificateOnAnUnlockedDeviceStartsInM2MModeWithoutTheUserLogin() {
        // The certificate is valid for 30 more days, and the backend already has the use
        // conditions validated.
        storeMachineCertificate(Instant.now().plus(30, DAYS))
        backend.setUseValidated(true)
        startAndUnlock()
        nextHome()
        // generateSequence drains every started intent until null; none of them may be the
        // PassportActivity screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == passportScreen.name })
        assertTrue(WayOverSizeApplication.isOnM2M)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.m2m_mode)))
        // In M2M mode the start still makes the first-login, profiles and offline-asset calls.
        assertTrue(backend.calls().containsAll(listOf("GET auth/firstTime", "GET profiles", "GET assets/offline")))
    }

    @Test
    fun anExpiredCertificateFallsBackToTheUserLogin() {
        // The certificate expired a day ago, so the next screen is the PassportActivity screen and
        // M2M mode stays off.
        storeMachineCertificate(Instant.now().minus(1, DAYS))
        startAndUnlock()
        next(passportScreen)
        assertFalse(WayOverSizeApplication.isOnM2M)
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateUpdateFlowOnHome() {
        val update = ShadowAppUpdateManagerFactory.of(app)
        // The update manager reports version 2 as available for an immediate update.
        update.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        val home = reachHome()
        idleUntil { update.isImmediateFlowVisible }
        // The user cancels the update, which Play answers to home: the app is of no use without it, and says so.
        shadowOf(home).callOnActivityResult(home.IN_APP_UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        idleUntil { app.getString(R.string.app_version_upgrade) in dialogTexts() }
    }

    @Test
    fun offlineWorkNotYetSentIsNoticedOnHome() {
        reachHome()
        // A load done offline in an earlier session, kept in Room until it is sent.
        val assets = koin<AppDatabase>().assetDAO()
        // J-1001 is written back marked unsynchronized; starting again offline, home must show the
        // offline popup.
        assets.insertAsset(assets.getAssetById("J-1001").apply { isSynchronized = false })
        goOffline()
        startApp()
        nextHome()
        idleUntil { latestDialog()?.findViewById<View>(R.id.offline_popup_title) != null }
    }

    @Test
    fun backInTheForegroundAfterAnHourTheLastConnectionIsRecorded() {
        standIns
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The PassportActivity screen is built from the intent the splash started, so it can be
        // driven through its lifecycle here.
        val passport = Robolectric.buildActivity(passportScreen, shadowOf(app).nextStartedActivity).setup()
        signInOnWeb(passport.get())
        idleUntil { passport.get().isFinishing }
        passport.pause().stop().destroy() // as a device does with a finished activity, and below with the covered launcher
        idleUntil { useConditionsShown() }
        latestDialog()!!.findViewById<View>(R.id.uc_confirm_button).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == ScanAssetActivity::class.java.name }
        // Home is built from the queued intent rather than through next, so its lifecycle can be
        // driven by hand.
        val home = Robolectric.buildActivity(ScanAssetActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The splash, now covered by home, is paused and stopped.
        splash.pause().stop()

        home.pause().stop() // the user leaves the app, and comes back two hours later
        // The offset counts from the system clock, so it is two hours ahead here.
        DateTimeUtils.setCurrentMillisOffset(2 * 3600_000L)
        // The first-login call count before resuming; a higher count later shows the return
        // triggered the check.
        val before = backend.calls().count { it == "GET auth/firstTime" }
        home.restart().resume()
        idleUntil { backend.calls().count { it == "GET auth/firstTime" } > before }

        // the same when the app is left on another screen
        val choose = Robolectric.buildActivity(ChooseActionActivity::class.java, Intent(app, ChooseActionActivity::class.java).putExtra("asset_id", "J-1001")).setup()
        home.pause().stop()
        choose.pause().stop()
        // Offsets do not add up: four hours from the system clock is two hours after the previous
        // offset.
        DateTimeUtils.setCurrentMillisOffset(4 * 3600_000L)
        val again = backend.calls().count { it == "GET auth/firstTime" }
        choose.restart().resume()
        idleUntil { backend.calls().count { it == "GET auth/firstTime" } > again }
    }
}
