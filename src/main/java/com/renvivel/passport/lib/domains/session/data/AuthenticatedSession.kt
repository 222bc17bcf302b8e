/*
 * Builds a session from a token response body and tracks how long its id token remains usable.
 * getSession parses the JSON, takes the id_token string, wraps it as a JSonWebToken, validates it
 * through IdToken.create and stamps the session with the local clock. Validity is then computed
 * from that stamp: elapsed time plus a safety margin is subtracted from the token's leasing
 * duration.
 */
package com.renvivel.passport.lib.domains.session.data

import arrow.core.Either
import arrow.core.flatMap
import com.renvivel.common.extensions.JSON
import com.renvivel.common.jwt.JSonWebToken
import com.renvivel.common.time.Seconds
import org.json.JSONObject

/**
 * An [AuthenticatedSession] represents an authenticated session built from an id token.
 */
data class AuthenticatedSession(@JvmField val localCreationDate: Long, @JvmField val idToken: IdToken) {

    companion object {

        /**
         * Thirty-second margin in milliseconds, added to the elapsed time so a session counts as
         * expired slightly before its lease actually ends.
         */
        const val EPSILON = 30000L

        const val ACCESS_TOKEN : String = "access_token"
        const val ID_TOKEN : String = "id_token"
        const val REFRESH_TOKEN : String = "refresh_token"

        fun getIdToken(json: JSONObject) = with(JSON) { json.stringAt(ID_TOKEN) }

        fun getAccessToken(json: JSONObject) = with(JSON) { json.stringAt(ACCESS_TOKEN) }

        fun getRefreshToken(content: String): Either<Throwable, String> =
                JSON.objectFrom(content).flatMap { json ->
                    with(JSON) { json.stringAt(REFRESH_TOKEN) }
                }

        /**
         * Any failure along the chain (bad JSON, missing id_token, token rejected by
         * IdToken.create) short-circuits into a Left.
         */
        fun getSession(content: String) : Either<Throwable, AuthenticatedSession> =
                JSON.objectFrom(content)
                .flatMap { json -> getIdToken(json) }
                .map    { t -> JSonWebToken(t)}
                .flatMap{ jwt -> IdToken.create(jwt)}
                .map    { token -> AuthenticatedSession(System.currentTimeMillis(), token) }
    }

    fun checkValidity() = remainingTime().value > 0
    /**
     * The result is truncated to whole seconds; for example, a session created 100,000 ms ago
     * reports (100000 + 30000) / 1000 = 130 seconds.
     */
    fun currentUsage() = Seconds((System.currentTimeMillis() - localCreationDate + EPSILON) / 1000)
    fun totalDuration() = idToken.leasingTime.totalDuration()
    fun remainingTime(): Seconds {
        val usage = currentUsage()
        val totalDuration = totalDuration()
        // Clamps at zero, so with a 3600-second lease the result is 3470 at 130 seconds of usage
        // and 0 once usage passes 3600.
        return if (totalDuration < usage) Seconds(0) else totalDuration - usage
    }
}
