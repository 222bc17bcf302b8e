/*
 * Declares the app's remote operations for tokens, certificates, accounts and assets, including
 * asset load, unload and status changes. Every method except getTokenM2M returns an RxJava
 * Observable of HttpStatus, so callers subscribe and read one shared status wrapper instead of a
 * typed body per call.
 */
package com.briviza.wayload.services

import com.briviza.wayload.model.remote.AssetOfflineChildrenApiEntity
import com.briviza.wayload.model.remote.DemandM2MEntity
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.LoadBodyApiEntity
import com.briviza.wayload.model.remote.M2MTokenApiEntity
import com.briviza.wayload.model.remote.StatusApiEntity
import com.briviza.wayload.model.remote.TrackerId
import com.briviza.wayload.model.remote.UnloadBodyApiEntity
import com.briviza.wayload.model.remote.UnloadedOfflineAssetApiEntity

import io.reactivex.Observable

interface IDataSource {

    /**
     * Suspending call that returns the token entity directly rather than a status wrapper;
     * M2MInterceptor calls it and catches whatever it throws.
     */
    suspend fun getTokenM2M(client_id: String, scope: String): M2MTokenApiEntity
    /**
     * Takes the same inputs as getTokenM2M but delivers the result as an Observable of HttpStatus.
     */
    fun getTokenM2MObs(client_id: String, scope: String): Observable<HttpStatus>

    fun getMsns(section: String): Observable<HttpStatus>

    fun getCheckUseValidation(): Observable<HttpStatus>

    fun postDemandM2M(demand: DemandM2MEntity): Observable<HttpStatus>

    fun getMachineTotp(machineId: String): Observable<HttpStatus>

    fun downloadCertificate(machineId: String): Observable<HttpStatus>

    fun getCertificateStatus(machineId: String): Observable<HttpStatus>

    fun getAssetsByCategory(category: String) : Observable<HttpStatus>

    fun getAccountInfos() : Observable<HttpStatus>

    fun getTracker(assetsIds: Array<TrackerId>) : Observable<HttpStatus>

    /**
     * Loads a single asset by id; the overload below takes an array of offline children and sends
     * them as one batch.
     */
    fun load(assetId : String, bodyApiEntity: LoadBodyApiEntity): Observable<HttpStatus>

    fun load(assetsLoadedList : Array<AssetOfflineChildrenApiEntity>): Observable<HttpStatus>

    /**
     * Unloads a single asset by id; the array overload sends several offline-unloaded assets
     * together.
     */
    fun unload(assetId : String, body: UnloadBodyApiEntity): Observable<HttpStatus>

    fun unload(assetsUnloadedList:  Array<UnloadedOfflineAssetApiEntity>): Observable<HttpStatus>

    fun getAssetFamilyOffline() : Observable<HttpStatus>

    fun getAsset(assetId : String): Observable<HttpStatus>

    fun getCheckAccount(): Observable<HttpStatus>

    fun getAppVersionCode(): Observable<HttpStatus>

    fun changeStatus(assetId: String, status: StatusApiEntity): Observable<HttpStatus>

    fun setFirstTimeLogin(): Observable<HttpStatus>

    fun setUserUseValidation(): Observable<HttpStatus>
}
