/*
 * Sets the application-wide isApiCallDone flag after each response arrives and passes the response
 * on unchanged. A call that throws from proceed leaves the flag unset.
 */
package com.briviza.wayload.services

import com.briviza.wayload.WayOverSizeApplication
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        WayOverSizeApplication.isApiCallDone.set(true)
        return response
    }
}
