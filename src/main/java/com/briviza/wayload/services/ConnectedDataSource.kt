/*
 * Routes the app's remote calls through Retrofit services and turns every Observable reply into an
 * HttpStatus. Each interface method picks a service at call time with getService, wraps the result
 * with httpCatch and subscribes on the IO scheduler. Two services are built once, at construction,
 * over OkHttp clients that differ only in their first interceptor. Token requests instead build a
 * certificate-bound Retrofit on each call. All services share the same converters, where a body of
 * declared length zero becomes null before Gson parses anything.
 */
package com.briviza.wayload.services

import android.content.Context

import com.briviza.wayload.WayOverSizeApplication
import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.model.remote.AssetOfflineChildrenApiEntity
import com.briviza.wayload.model.remote.DemandM2MEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.LoadBodyApiEntity
import com.briviza.wayload.model.remote.M2MTokenApiEntity
import com.briviza.wayload.model.remote.StatusApiEntity
import com.briviza.wayload.model.remote.TrackerId
import com.briviza.wayload.model.remote.TrackerRequestBody
import com.briviza.wayload.model.remote.UnloadBodyApiEntity
import com.briviza.wayload.model.remote.UnloadedOfflineAssetApiEntity
import com.briviza.wayload.utils.helpers.NetworkHelper
import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * threadSafeSynchronousAuthenticator is not kept as a property; it is only handed to the token
 * interceptor while the user-session service is built.
 */
class ConnectedDataSource(
    val context: Context,
    threadSafeSynchronousAuthenticator: ThreadSafeSynchronousAuthenticator,
    val preferences: IPreferences,
    val certificateLogic: CertificateLogic
) : IDataSource {

    /**
     * Base address for both services, taken from a JVM system property when set and otherwise from
     * the fixed default; it is read once per instance, so changing the property later does not
     * affect services already built.
     */
    private val apiUrl = System.getProperty("wayload.api.url") ?: "https://mobile-api.example/prod/api/mobile/"

    /**
     * The token interceptor runs before ResponseInterceptor, because OkHttp applies application
     * interceptors in the order they were added.
     */
    private val apiService = generateRetrofitBuilder(
        getHttpClient(
            TokenInterceptor(context, threadSafeSynchronousAuthenticator, preferences),
            ResponseInterceptor()
        )
    ).baseUrl(apiUrl).build().create(ApiService::class.java)

    /**
     * Machine-to-machine service on the same base address; its interceptor is given this data
     * source itself together with the certificate logic.
     */
    private val apiM2MService = generateRetrofitBuilder(
        getHttpClient(M2MInterceptor(this, certificateLogic), ResponseInterceptor())
    ).baseUrl(apiUrl).build().create(ApiService::class.java)

    /**
     * Every Observable method below has this shape: the request runs on the IO scheduler once
     * subscribed, and failures arrive as HttpError values rather than through onError.
     */
    override fun getAccountInfos(): Observable<HttpStatus> =
        getService().getAccountInfos().httpCatch().subscribeOn(Schedulers.io())

    override fun getAppVersionCode(): Observable<HttpStatus> =
        getService().getAppVersion().httpCatch().subscribeOn(Schedulers.io())

    override fun setFirstTimeLogin(): Observable<HttpStatus> =
        getService().setFirstTimeLogin().httpCatch().subscribeOn(Schedulers.io())

    override fun getCheckAccount(): Observable<HttpStatus> =
        getService().getCheckAccount().httpCatch().subscribeOn(Schedulers.io())

    override fun getCheckUseValidation(): Observable<HttpStatus> =
        getService().getCheckUseValidation().httpCatch().subscribeOn(Schedulers.io())

    override fun getAsset(assetId: String): Observable<HttpStatus> =
        getService().getAsset(assetId).httpCatch().subscribeOn(Schedulers.io())

    override fun getAssetsByCategory(category: String): Observable<HttpStatus> =
        getService().getAssets(category).httpCatch().subscribeOn(Schedulers.io())

    override fun getAssetFamilyOffline(): Observable<HttpStatus> =
        getService().getAssetOffline().httpCatch().subscribeOn(Schedulers.io())

    override fun setUserUseValidation(): Observable<HttpStatus> =
        getService().setUserUseValidation().httpCatch().subscribeOn(Schedulers.io())

    override fun downloadCertificate(machineId: String): Observable<HttpStatus> =
        getService().downloadCertificate(machineId).httpCatch().subscribeOn(Schedulers.io())

    override fun getCertificateStatus(machineId: String): Observable<HttpStatus> =
        getService().getCertificateStatus(machineId).httpCatch().subscribeOn(Schedulers.io())

    override fun getMachineTotp(machineId: String): Observable<HttpStatus> =
        getService().getMachineTotp(machineId).httpCatch().subscribeOn(Schedulers.io())

    override fun load(assetsLoadedList: Array<AssetOfflineChildrenApiEntity>): Observable<HttpStatus> =
        getService().load(assetsLoadedList).httpCatch().subscribeOn(Schedulers.io())

    override fun getMsns(section: String): Observable<HttpStatus> =
        getService().getMsns(section).httpCatch().subscribeOn(Schedulers.io())

    /**
     * Unlike the Observable variants, this call has no httpCatch, so network or parsing failures
     * are thrown to the calling coroutine.
     */
    override suspend fun getTokenM2M(client_id: String, scope: String): M2MTokenApiEntity {
        return getM2MApiService().getToken(client_id, scope)
    }

    override fun getTokenM2MObs(client_id: String, scope: String): Observable<HttpStatus> {
        return getM2MApiService().getTokenObs(client_id, scope).httpCatch().subscribeOn(Schedulers.io())
    }

    override fun getTracker(assetsIds: Array<TrackerId>): Observable<HttpStatus> {
        // The request body always carries the fixed values "load" and "oversize" next to the given
        // ids.
        return getService().getTracker(TrackerRequestBody("load", "oversize", assetsIds)).httpCatch().subscribeOn(Schedulers.io())
    }

    override fun postDemandM2M(demand: DemandM2MEntity): Observable<HttpStatus> {
        return getService().postDemandM2M(demand).httpCatch().subscribeOn(Schedulers.io())
    }

    override fun changeStatus(assetId: String, status: StatusApiEntity): Observable<HttpStatus> =
        getService().changeStatus(assetId, status).httpCatch().subscribeOn(Schedulers.io())

    override fun unload(assetsUnloadedList: Array<UnloadedOfflineAssetApiEntity>): Observable<HttpStatus> =
        getService().unload(assetsUnloadedList).httpCatch().subscribeOn(Schedulers.io())

    override fun load(assetId: String, body: LoadBodyApiEntity): Observable<HttpStatus> =
        getService().load(assetId, body).httpCatch().subscribeOn(Schedulers.io())

    override fun unload(assetId: String, body: UnloadBodyApiEntity): Observable<HttpStatus> =
        getService().unload(assetId, body).httpCatch().subscribeOn(Schedulers.io())

    // In machine-to-machine mode requests go through the certificate-based interceptor
    private fun getService(): ApiService {
        // The flag is read on every call, so switching mode affects only requests created
        // afterwards; observables already created keep the service they were built with.
        return if (WayOverSizeApplication.isOnM2M) {
            apiM2MService
        } else {
            apiService
        }
    }

    private fun getM2MApiService(): M2MApiService {
        // A new Retrofit is built on every call around the client that NetworkHelper returns for
        // the current certificate, so a replaced certificate applies to the next token request;
        // the base address comes from its own system property or the default.
        return generateRetrofitBuilder(
            NetworkHelper.generateHttpClientAccordingToCertificate(certificateLogic.currentCertificate)
        ).baseUrl(System.getProperty("wayload.m2m.url") ?: "https://sso-broker.example:10443/as/").build().create(M2MApiService::class.java)
    }

    /**
     * Failures are turned into one HttpError emission followed by completion. Subscribers
     * therefore never get onError and must check the HttpStatus type. An empty body is HttpData(null).
     */
    private fun <T> Observable<T>.httpCatch(): Observable<HttpStatus> =
        this.map { HttpData(it) as HttpStatus }
            .onErrorResumeNext(Function<Throwable, ObservableSource<out HttpStatus>> {
                Observable.just(HttpError(it) as HttpStatus)
            })

    private fun getHttpClient(vararg interceptors: Interceptor): OkHttpClient {
        // Connect, read and write each time out after 30 seconds.
        val spec = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
        // Interceptors are added in argument order, which is the order in which they see each
        // request.
        interceptors.forEach { spec.addInterceptor(it) }

        return spec.build()
    }

    private fun generateRetrofitBuilder(httpClient: OkHttpClient): Retrofit.Builder {
        // Converter order matters: the null-on-empty factory is registered before Gson, so
        // Retrofit asks it first, and it passes the remaining bodies on to Gson.
        return Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(getNullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    }

    private fun getNullOnEmptyConverterFactory() = object : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            // Looks up the converter registered after this factory for the same type, which here
            // is Gson's.
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            // Only a declared length of exactly zero yields null. For example, Content-Length 0
            // returns null, while an unknown length of -1 still goes to the delegate.
            return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
        }
    }
}
