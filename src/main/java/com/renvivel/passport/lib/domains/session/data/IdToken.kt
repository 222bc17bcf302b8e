/*
 * Turns a JSON Web Token's claims into an identity token that holds a lease window and the user's
 * profile, and keeps the token itself. The companion create reads the claims through Properties,
 * builds LeasingTime and UserInformation from them, and wraps the result in an Either. toExternal
 * later returns the token's raw value unchanged.
 */
package com.renvivel.passport.lib.domains.session.data

import arrow.core.Either
import arrow.core.flatMap
import com.renvivel.common.extensions.ToEither
import com.renvivel.common.jwt.JSonWebToken
import com.renvivel.common.properties.Properties

// Identity token built from the claims of a JSON Web Token
data class IdToken(val leasingTime: LeasingTime, val userInformation: UserInformation, @JvmField val jSonWebToken: JSonWebToken) {

    companion object {
        /**
         * flatMap passes a Left from reading the claims straight through, without running the
         * block below.
         */
        fun create(jSonWebToken: JSonWebToken): Either<Throwable, IdToken> = jSonWebToken.claims.flatMap { claims ->
            ToEither {
                with(Properties(claims)) {

                    // auth_time is optional and falls back to the current time in epoch seconds,
                    // e.g. 1000500 ms becomes 1000 s, while exp has no fallback.
                    val leasingTime = LeasingTime(
                            longAt("auth_time") ?: System.currentTimeMillis() / 1000L,
                            longAt("exp") ?: throw IllegalArgumentException("exp is missing"))

                    // Every claim except corp_id is required, and the first missing one throws an
                    // IllegalArgumentException that names it; sub fills universal_login.
                    val userInformation = UserInformation(
                            given_name = stringAt("given_name") ?: throw IllegalArgumentException("given_name is missing"),
                            family_name = stringAt("family_name") ?: throw IllegalArgumentException("family_name is missing"),
                            email = stringAt("email") ?: throw IllegalArgumentException("email is missing"),
                            preferred_username = stringAt("preferred_username") ?: throw IllegalArgumentException("preferred_username is missing"),
                            corpId = stringAt("corp_id"),
                            company = stringAt("company") ?: throw IllegalArgumentException("company is missing"),
                            department = stringAt("department") ?: throw IllegalArgumentException("department is missing"),
                            universal_login = stringAt("sub") ?: throw IllegalArgumentException("sub is missing"),
                            pir_key = stringAt("pir_key") ?: throw IllegalArgumentException("pir_key is missing"))

                    IdToken(leasingTime, userInformation, jSonWebToken)
                }
            }
        }
    }

    fun toExternal(): String {
        return jSonWebToken.value
    }
}
