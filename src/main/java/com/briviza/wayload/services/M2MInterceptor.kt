/*
 * OkHttp interceptor that adds a bearer token to each request when a current certificate exists.
 * It fetches the token through IDataSource.getTokenM2M with the certificate's client and scope
 * ids, blocking the calling thread with runBlocking because intercept is synchronous. Without a
 * certificate, or when fetching the token or proceeding with the authorised request throws, the
 * original request goes on unauthenticated.
 */
package com.briviza.wayload.services

import com.briviza.wayload.businesslogic.CertificateLogic
import com.briviza.wayload.model.remote.M2MTokenApiEntity

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class M2MInterceptor(private val dataSource: IDataSource, private val certificateLogic: CertificateLogic) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        return runBlocking {
            // The early return inside run leaves the runBlocking lambda with the response to the
            // unmodified request.
            val currentCertificate = certificateLogic.currentCertificate ?: run {
                Timber.d("Call : %s", request.toString())
                return@runBlocking chain.proceed(request)
            }
            val tokenM2M : M2MTokenApiEntity? = try{
                dataSource.getTokenM2M(currentCertificate.clientId, currentCertificate.scopeId)
            }catch(error : Throwable){
                Timber.e(error)
                Timber.d("Call : %s", request.toString())
                return@runBlocking chain.proceed(request)
            }
            // Any failure with the authenticated call falls back to the original request
            try{
                val authenticatedRequest = request.newBuilder().header("Authorization", "Bearer ${tokenM2M?.access_token}")
                    .build()
                // The log shows the original request, not the copy that carries the Authorization
                // header.
                Timber.d("Call : %s", request.toString())
                return@runBlocking chain.proceed(authenticatedRequest)
            }catch (error : Throwable){
                Timber.e(error)
                Timber.d("Call : %s", request.toString())
                return@runBlocking chain.proceed(request)
            }
        }
    }
}
