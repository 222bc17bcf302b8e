package com.briviza.wayload

import androidx.room.Room
import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.database.AppDatabase
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.model.remote.DemandM2MEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.vmentities.ErrorVM
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.services.IPreferences
import com.briviza.wayload.utils.manageAndDisplayHttpErrorWithPopup
import com.briviza.wayload.utils.manageHttpError
import com.renvivel.sso.Authenticator
import io.reactivex.Observable
import java.net.SocketTimeoutException
import java.util.Base64
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

/** The data layer's rules the jobs rest on: AssetLogic with Room, the interceptors, the error parsing. */
class DataRulesTest : AppTest() {
    /**
     * Resolves from the global Koin context, which exists only after the app has started; calling
     * it before reachHome fails.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    private val dataSource get() = koin<IDataSource>()
    /**
     * allowMainThreadQueries is needed because the tests call the DAOs on the main thread, which
     * Room otherwise rejects.
     */
    private val db by lazy { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build() }
    /** As businessLogicModule builds it, on an in-memory database. */
    private val logic by lazy { AssetLogic(dataSource, db) }

    /** The first item, while the main looper runs (the app's io threads may post to it). */
    private fun <T : Any> Observable<T>.await(): T {
        // Subscribes immediately; the TestObserver collects values that arrive on other threads.
        val t = test()
        idleUntil { t.valueCount() > 0 || t.errorCount() > 0 }
        // Returns the first value, or else rethrows the first error.
        return t.values().firstOrNull() ?: throw t.errors()[0]
    }

    /**
     * Works only for an HttpError wrapping a retrofit HttpException; any other status makes a cast
     * throw.
     */
    private fun HttpStatus.code() = ((this as HttpError).error as HttpException).code()

    @Test
    fun offlineDownloadFillsRoomWhereTheOfflineLookupsFindAssetsAndFamilies() {
        reachHome()
        assertTrue(logic.retrieveAssetFamilyOffline().await() is HttpData)
        // The offline download stores one family for each AssetTypeEnum constant.
        assertEquals(AssetTypeEnum.values().toSet(), db.familyDAO().getAll()!!.map { it.category }.toSet())
        assertEquals(listOf("J-1001", "J-1002", "J-1003", "J-2001"), logic.getAssetByCategoryFromDB("Jig").map { it.id })
        val jig = logic.getAssetByTrackerSnFomDb("SN100201").blockingGet()
        // The jig found by tracker serial carries exactly one loaded element.
        assertEquals("J-1002" to listOf("S15|0412"), jig.id to jig.loadedElements.map { it.id })
        assertEquals(listOf("J-2001"), logic.getAssetFromDb("V-01").blockingFirst().loadedElements.map { it.id })
    }

    @Test
    fun onlineTrackerLookupSavesTheAssetAndBackendErrorsReachTheUser() {
        val home = reachHome()
        assertTrue(logic.saveAssetTrackerFromWS("SN100101").await() is HttpData)
        // The online lookup wrote the asset into Room, where a lookup by serial finds it.
        assertEquals("J-1001", db.assetDAO().getAssetBySn("SN100101").blockingGet().id)

        val notFound = logic.saveAssetTrackerFromWS("SN404").await()
        assertEquals(404, notFound.code())
        val vm = ErrorVM()
        manageAndDisplayHttpErrorWithPopup(notFound as HttpError, vm, home, home.layoutInflater, {})
        assertEquals("Tracker SN404 not found", vm.message)
        // A timeout does not use the backend's text; the popup path shows the poor-network string
        // instead.
        manageAndDisplayHttpErrorWithPopup(HttpError(SocketTimeoutException()), vm, home, home.layoutInflater, {})
        assertEquals(home.getString(R.string.poor_quality_network_timeout), vm.message)

        fun toast(error: HttpError): String { manageHttpError(home, error); idle(50); return ShadowToast.getTextOfLatestToast() }
        assertEquals("Tracker SN404 not found", toast(logic.saveAssetTrackerFromWS("SN404").await() as HttpError)) // a body reads once
        // A 500 response whose body has no message gives the generic server-error string.
        assertEquals(home.getString(R.string.unexpected_server_error_occurred),
            toast(HttpError(HttpException(Response.error<Any>(500, "{}".toResponseBody())))))
        // For a timeout, the toast path shows a text starting with the generic message, whereas
        // the popup path used the poor-network string.
        assertTrue(toast(HttpError(SocketTimeoutException("slow"))).startsWith("An unexpected error occurred"))
    }

    @Test
    fun tokenInterceptorSendsTheStoredTokenRenewsAnExpiredOneAndSendsTheUnauthenticatedToLogin() {
        reachHome()
        val preferences = koin<IPreferences>()
        val token = preferences.getToken()
        assertTrue(dataSource.getAppVersionCode().await() is HttpData)
        // A valid stored token is sent as it is and stays unchanged.
        assertEquals(token, preferences.getToken())
        assertTrue(WayOverSizeApplication.isApiCallDone.get())

        val b64 = Base64.getUrlEncoder().withoutPadding()
        // Builds an unsigned token in JWT form: a base64url header and payload without padding,
        // with exp one minute before now. For example, a current time of 1000 s gives exp 940.
        val expired = "${b64.encodeToString("{\"alg\":\"none\"}".toByteArray())}.${b64.encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 - 60}}".toByteArray())}.x"
        preferences.saveToken(expired)
        assertTrue(dataSource.getAppVersionCode().await() is HttpData)
        // The interceptor replaced the expired token with a renewed one that counts as valid.
        assertNotEquals(expired, preferences.getToken())
        assertTrue(preferences.isTokenValid())

        // With the authenticator reset there is no session to renew, so the call gets 401 and the
        // app opens the splash screen.
        koin<Authenticator>().reset()
        // Clears earlier starts so that nextStartedActivity returns the one caused by the 401.
        shadowOf(app).clearNextStartedActivities()
        assertEquals(401, dataSource.getAppVersionCode().await().code())
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun m2mInterceptorSendsTheMachineTokenOnlyWithACertificate() {
        reachHome()
        dataSource.postDemandM2M(DemandM2MEntity("device-1", "Pixel", "0600000000", "a@b.example", "Briviza", "ld00001", "A B")).await()
        // Marking the machine available lets the certificate download succeed.
        backend.setMachineStatus("device-1", "available")
        val certificate = (dataSource.downloadCertificate("device-1").await() as HttpData).data as CertificateApiEntity

        WayOverSizeApplication.isOnM2M = true
        // In M2M mode with no certificate, the call is refused with 401.
        assertEquals(401, dataSource.getAppVersionCode().await().code())
        koin<CertificateLogic>().currentCertificate = certificate
        // Once the certificate is set, the same call succeeds.
        assertTrue(dataSource.getAppVersionCode().await() is HttpData)
    }
}
