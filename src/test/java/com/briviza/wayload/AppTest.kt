package com.briviza.wayload

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.briviza.wayload.app.scanasset.ScanAssetActivity
import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.briviza.wayload.stubs.StandIns
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Runs the app under Robolectric against the stand-ins of stubs/, started once for the whole run. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val standIns: StandIns by lazy { StandIns.start() }
    }

    val backend get() = standIns.backend

    /** The device's id (Settings.Secure.ANDROID_ID), which every device has and Robolectric leaves unset. */
    val deviceId = "5f2b9c0e7a41d3b8"

    @Before
    fun resetOutside() {
        backend.reset()
        WayOverSizeApplication.isOnM2M = false
        // A new app process holds no authenticator yet: the passport library keeps it in a static map.
        com.renvivel.sso.authentication.client.ClientAuthenticator.SINGLETON.clear()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        startProviders()
    }

    /**
     * What Android does as the app's process starts and Robolectric does not: it creates the content providers of the
     * app's manifest (androidx.startup's initialises WorkManager). A new process holds no startup or WorkManager state,
     * and runs under the app's process name (the package's, which Robolectric leaves unset).
     */
    private fun startProviders() {
        app.applicationInfo.processName = app.packageName
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds, while the app's io threads do their work. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The activity that the app started last, created and resumed; fails if it is not of [type]. */
    fun <A : Activity> next(type: Class<A>): A {
        val intent = checkNotNull(shadowOf(app).nextStartedActivity) { "no activity started" }
        check(intent.component?.className == type.name) { "started $intent, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        idleUntil(ms + 1000) { System.currentTimeMillis() >= end }
    }

    /** Starts the app from its launcher with the location permission granted, as on a device that gave it. */
    fun startApp(): SplashScreenActivity {
        standIns
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    }

    /** Does the user's part of the sign-in: the passport screens open, and the WebView's page is fetched from the sign-in stand-in. */
    fun logIn(): Activity {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val passport = next(Class.forName("com.renvivel.view.activities.PassportActivity") as Class<Activity>)
        signInOnWeb(passport)
        idleUntil { passport.isFinishing }
        return passport
    }

    /** The WebView's part of the sign-in on the passport screen: its page is fetched from the sign-in stand-in and the redirect handed back. */
    fun signInOnWeb(passport: Activity) {
        val web = passport.findViewById<WebView>(com.renvivel.passport.application.activities.R.id.webView)
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = Uri.parse(page.getHeaderField("Location"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** From the launcher to home, through the login and the use conditions that the user accepts. */
    fun reachHome(): ScanAssetActivity {
        startApp()
        logIn()
        idleUntil { latestDialog()?.findViewById<View>(R.id.uc_confirm_button) != null }
        latestDialog()!!.findViewById<View>(R.id.uc_confirm_button).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return next(ScanAssetActivity::class.java)
    }

    /** Every text that the activity's window shows, in layout order. */
    fun Activity.texts(): List<String> = window.decorView.texts()

    fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
