/*
 * Retrofit declaration of the OAuth2 token endpoint, posting form-encoded client_id, scope and
 * grant_type, where grant_type defaults to client_credentials. The suspend and Observable variants
 * use the same path.
 */
package com.briviza.wayload.services

import com.briviza.wayload.model.remote.M2MTokenApiEntity

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface M2MApiService {
    @FormUrlEncoded
    @POST("token.oauth2")
    suspend fun getToken(@Field("client_id") client_id : String, @Field("scope") scope : String, @Field("grant_type") grant_type : String = "client_credentials") : M2MTokenApiEntity

    @FormUrlEncoded
    @POST("token.oauth2")
    fun getTokenObs(@Field("client_id") client_id : String, @Field("scope") scope : String, @Field("grant_type") grant_type : String = "client_credentials") : Observable<M2MTokenApiEntity>
}
