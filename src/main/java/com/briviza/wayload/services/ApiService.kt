/*
 * Declares the HTTP endpoints the app calls through Retrofit, each mapped to a method that returns
 * an RxJava Observable of the parsed response, so no request is made until a caller subscribes.
 * The calls cover asset tracking; per-asset load, unload and status changes; batch offline load
 * and unload; account, version and validation checks; and machine registration followed by status,
 * certificate and code lookups that all take the same machine id.
 */
package com.briviza.wayload.services

import com.briviza.wayload.model.remote.AssetApiEntity
import com.briviza.wayload.model.remote.AssetFamilyOfflineApiEntity
import com.briviza.wayload.model.remote.AssetOfflineChildrenApiEntity
import com.briviza.wayload.model.remote.BasicResponseApiEntity
import com.briviza.wayload.model.remote.CertificateApiEntity
import com.briviza.wayload.model.remote.CodeAndFocalPointInfoResponseEntity
import com.briviza.wayload.model.remote.DemandM2MEntity
import com.briviza.wayload.model.remote.DemandM2MResponseEntity
import com.briviza.wayload.model.remote.FirstTimeLoginResponseApiEntity
import com.briviza.wayload.model.remote.LoadBodyApiEntity
import com.briviza.wayload.model.remote.ProfilesApiEntity
import com.briviza.wayload.model.remote.StatusApiEntity
import com.briviza.wayload.model.remote.TrackerApiEntity
import com.briviza.wayload.model.remote.TrackerRequestBody
import com.briviza.wayload.model.remote.UnloadBodyApiEntity
import com.briviza.wayload.model.remote.UnloadedOfflineAssetApiEntity
import com.briviza.wayload.model.remote.UseValidationApiEntity
import com.briviza.wayload.model.remote.UseValidationResponseApiEntity
import com.briviza.wayload.model.remote.UserAccountApiEntity
import com.briviza.wayload.model.remote.VersionCodeApiEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiService {
    /**
     * A POST rather than a GET, so the tracker query travels in a request body; the reply is an
     * array of trackers.
     */
    @POST("assets/trackers")
    fun getTracker(
        @Body trackerRequestBody: TrackerRequestBody
    ): Observable<Array<TrackerApiEntity>>

    /**
     * The section argument fills {section} in the path; the reply is a bare array of msn strings.
     */
    @GET("planning/sections/{section}/msn")
    fun getMsns(@Path("section") section: String): Observable<Array<String>>

    @GET("categories/{categoryName}/assets")
    fun getAssets(@Path("categoryName") categoryName: String): Observable<Array<AssetApiEntity>>

    /**
     * Replies with one TrackerApiEntity, the same type getTracker returns as an array.
     */
    @GET("assets/{assetId}/loading")
    fun getAsset(@Path("assetId") assetId: String): Observable<TrackerApiEntity>

    /**
     * Overloaded with the batch load below: this one names a single asset in the path, while the
     * other posts an array of children to a fixed path.
     */
    @PUT("assets/{assetId}/load")
    fun load(@Path("assetId") assetId: String, @Body body: LoadBodyApiEntity): Observable<BasicResponseApiEntity>

    @PUT("assets/{assetId}/unload")
    fun unload(@Path("assetId") assetId: String, @Body body: UnloadBodyApiEntity): Observable<BasicResponseApiEntity>

    /**
     * Fetches asset families for offline work; the batch load and unload calls below take offline
     * entities.
     */
    @GET("assets/offline")
    fun getAssetOffline(): Observable<Array<AssetFamilyOfflineApiEntity>>

    @POST("assets/load")
    fun load(@Body children: Array<AssetOfflineChildrenApiEntity>): Observable<BasicResponseApiEntity>

    @POST("assets/unload")
    fun unload(@Body body: Array<UnloadedOfflineAssetApiEntity>): Observable<BasicResponseApiEntity>

    @GET("profiles")
    fun getAccountInfos(): Observable<ProfilesApiEntity>

    @GET("minversion")
    fun getAppVersion(): Observable<VersionCodeApiEntity>

    @GET("auth/firstTime")
    fun getCheckAccount(): Observable<UserAccountApiEntity>

    /**
     * Like setUserUseValidation, this POST sends no body.
     */
    @POST("auth/setFirstTime")
    fun setFirstTimeLogin(): Observable<FirstTimeLoginResponseApiEntity>

    @GET("auth/checkValidation")
    fun getCheckUseValidation(): Observable<UseValidationApiEntity>

    @POST("auth/setUserValidation")
    fun setUserUseValidation(): Observable<UseValidationResponseApiEntity>

    /**
     * Replies with a DemandM2MResponseEntity, the same type getCertificateStatus returns, so both
     * can be read with one model.
     */
    @POST("machines")
    fun postDemandM2M(@Body demand: DemandM2MEntity): Observable<DemandM2MResponseEntity>

    @GET("machines/{machineId}")
    fun getCertificateStatus(@Path("machineId") machineId: String): Observable<DemandM2MResponseEntity>

    @GET("machines/{machineId}/certificate")
    fun downloadCertificate(@Path("machineId") machineId: String): Observable<CertificateApiEntity>

    @GET("machines/{machineId}/totp")
    fun getMachineTotp(@Path("machineId") machineId: String): Observable<CodeAndFocalPointInfoResponseEntity>

    /**
     * Sends a StatusApiEntity body for one asset and replies with the same type as load and
     * unload.
     */
    @PUT("assets/{assetId}/status")
    fun changeStatus(
        @Path("assetId") assetId: String,
        @Body status: StatusApiEntity
    ): Observable<BasicResponseApiEntity>

}
