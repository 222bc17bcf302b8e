package com.renvivel.common.http

import android.util.Log

import arrow.core.Either
import arrow.fx.IO
import arrow.fx.extensions.toIO

import java.io.IOException
import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * This class does not hold any state. It provides helpers to run HTTP calls.
 */
object HttpClient {

    /**
     * This class will enable to log the different steps
     */
    class LoggingInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val t1 = System.nanoTime()
            Log.d("OkHttp", String.format("Sending request %s on %s%n%s",
                    request.url, chain.connection(), request.headers))

            val response = chain.proceed(request)

            val t2 = System.nanoTime()
            Log.d("OkHttp", String.format("Received response for %s in %.1fms%n%s",
                    response.request.url, (t2 - t1) / 1e6, response.headers))

            return response
        }
    }

    /**
     * Process given request and parse result to map content
     *
     * @param headers Headers to add to request
     * @param builder Builder already partially setup
     *
     * @return Either an Exception or a Map or pairs : Key -> values and Body of the response as bytes
     */
    fun execute(headers: Map<String, String>?,
                builder: Request.Builder): IO<Pair<Map<String, List<String>>, ByteArray>> {

        headers?.forEach { (key, value) -> builder.addHeader(key, value) }
        val request = builder.build()
        return execute(request).toIO()
    }

    /**
     * Execute a GET HTTP call
     *
     * @param service URL of the service
     * @param headers Headers that must be included in the calls
     *
     * @return Either an Exception or a Map or pairs : Key -> values and Body of the response as bytes
     */
    fun executeGetHttp(service: String,
                       headers: Map<String, String>?): IO<Pair<Map<String, List<String>>, ByteArray>> {

        val builder = Request.Builder().url(service).get()
        return execute(headers, builder)
    }

    /**
     * Execute Post HTTP call
     *
     * @param service URL of the service
     * @param headers Headers that must be included in the calls
     * @param fields Request fields that must be published
     *
     * @return Either Service Response
     */
    fun executePostHttp(service: String,
                        headers: Map<String, String>?, fields: Map<String, String>?): IO<Pair<Map<String, List<String>>, ByteArray>> {

        val formBody: RequestBody = fields?.let {
            FormBody.Builder().apply { fields.forEach { (key, value) -> add(key, value) } }.build()
        } ?: ByteArray(0).toRequestBody()

        val builder = Request.Builder().url(service).post(formBody)
        return execute(headers, builder)
    }

    /**
     * Just Do a GET Request
     *
     * @param service Service to call
     * @param headers Headers to add to the request
     *
     * @return Either Failure or Pairs (Headers / Body)
     */
    fun get(service: String, headers: Map<String, String>?): IO<Pair<Map<String, List<String>>, ByteArray>> =
            executeGetHttp(service, headers)

    /**
     * Get an HttpClient relying on the platform trust store
     *
     * @return HttpClient
     */
    fun getHttpClient(): OkHttpClient {

        val trustManager = getX509TrustManager()

        val sslCtx = SSLContext.getInstance("SSL")
        sslCtx.init(null, arrayOf(trustManager), null)
        val socketFactory = sslCtx.socketFactory

        return OkHttpClient.Builder().sslSocketFactory(socketFactory, trustManager).build()
    }

    /**
     * Platform default trust manager
     */
    fun getX509TrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Send a Post Form Request
     *
     * @param service Service to call
     * @param headers Headers to include
     * @param fields Fields of the form to publish
     *
     * @return Either Failure or Pairs (Headers / Body)
     */
    fun postForm(service: String, headers: Map<String, String>?,
                 fields: Map<String, String>?): IO<Pair<Map<String, List<String>>, ByteArray>> =
        executePostHttp(service, headers, fields)

    /**
     * Send a JSON to the server as HTTP post
     *
     * @param service Service to call
     * @param headers Headers to include
     * @param json JSON Object to include inside of the final body
     *
     * @return Either Failure or Pairs (Headers / Body)
     */
    fun postJSON(service: String, headers: Map<String, String>?,
                 json: JSONObject?): IO<Pair<Map<String, List<String>>, ByteArray>> =
        executePostHttp(service, headers, json)

    /**
     * Execute a request to a service
     *
     * @param request Request to publish
     *
     * @return Either response or Exception
     */
    fun execute(request: Request): Either<Throwable, Pair<Map<String, List<String>>, ByteArray>> =
            try {
                var e : Either<Throwable, Pair<Map<String, List<String>>, ByteArray>>
                val response: Response = getHttpClient().newCall(request).execute()
                val code = response.code
                if (200 <= code && code < 300) {
                    val map = response.headers.toMultimap()
                    val array = response.body!!.bytes()
                    e = Either.Right(Pair(map, array))
                } else {
                    val answer = response.body!!.bytes()
                    val text = answer.toString(Charsets.UTF_8)
                    e = Either.Left(IOException(text))
                }
                e
            } catch (e: Exception) {
                Either.Left(e)
            }

    /**
     * Execute Json Post HTTP call
     *
     * @param service URL of the service
     * @param headers Headers that must be included in the calls
     * @param json JSON Object to include inside of the final body
     *
     * @return Either Service Response
     */
    fun executePostHttp(service: String, headers: Map<String, String>?,
                        json: JSONObject?): IO<Pair<Map<String, List<String>>, ByteArray>> {

        val jsonMediaType = "application/json".toMediaType()
        val requestBody = json?.let { it.toString().toByteArray(charset("utf-8")).toRequestBody(jsonMediaType) } ?:
                ByteArray(0).toRequestBody(jsonMediaType)

        val builder = Request.Builder().url(service).addHeader("Accept", "application/json").post(requestBody)
        return execute(headers, builder)
    }

}
