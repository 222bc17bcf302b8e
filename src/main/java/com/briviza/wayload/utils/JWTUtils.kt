/*
 * Extracts a JWT's payload, its second dot-separated part, decoded from Base64url to UTF-8 text,
 * without checking the signature.
 */
package com.briviza.wayload.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import timber.log.Timber

@Throws(Exception::class)
fun decodeJwt(JWTEncoded: String): String {
    // A token with no dot makes split[1] throw; the payload is decoded twice, once for the debug
    // log.
    val split = JWTEncoded.split(".").toTypedArray()
    Timber.d("Body: %s", getJson(split[1]))
    return getJson(split[1])
}

@Throws(UnsupportedEncodingException::class)
fun getJson(strEncoded: String): String {
    val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
    return String(decodedBytes, Charsets.UTF_8)
}
