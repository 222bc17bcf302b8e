/*
 * Splits the token on dots and decodes the first segment as the header and the second as the
 * claims, each from base64 into a JSON object, then reads alg, kid, exp and iat from them. Every
 * property splits value again on each access, and decoding or lookup failures come back as
 * Either.Left.
 */
package com.renvivel.common.jwt

import arrow.core.Either
import arrow.core.flatMap
import com.renvivel.common.extensions.JSON
import com.renvivel.common.extensions.decodeBase64
import java.util.concurrent.TimeUnit
import org.json.JSONObject

data class JSonWebToken(@JvmField val value: String) {

    val header: Either<Throwable, JSONObject>
        get() = getAsJsonObject(headerAsString)

    val headerAsString: String
        get() = value.split("\\.".toRegex()).toTypedArray()[0]

    /**
     * getOrNull lets a token with no dot yield a Left here, whereas claimAsString indexes directly
     * and throws in that case.
     */
    val claims: Either<Throwable, JSONObject>
        get() = value.split("\\.".toRegex()).getOrNull(1)?.let { getAsJsonObject(it) }
            ?: Either.Left(IllegalArgumentException("Token has no claims part"))

    val claimAsString: String
        get() = value.split("\\.".toRegex()).toTypedArray()[1]

    val algorithm: Either<Throwable, String>
        get() = header.flatMap { with(JSON) { it.stringAt("alg") } }

    val kid: Either<Throwable, String>
        get() = header.flatMap { with(JSON) { it.stringAt("kid") } }

    /**
     * exp is read as seconds and scaled to milliseconds, so 1700 becomes 1700000.
     */
    val expirationDate: Either<Throwable, Long>
        get() = claims.flatMap { with(JSON) { it.longAt("exp") } }.map { TimeUnit.SECONDS.toMillis(it) }

    val creationDate: Either<Throwable, Long>
        get() = claims.flatMap { with(JSON) { it.longAt("iat") } }.map { TimeUnit.SECONDS.toMillis(it) }

    fun getAsJsonObject(encoded: String): Either<Throwable, JSONObject> =
        encoded.decodeBase64().flatMap { value -> JSON.objectFrom(value) }
}
