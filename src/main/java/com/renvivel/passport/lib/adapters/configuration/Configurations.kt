/*
 * Loads the authorisation, authentication and biometry properties for one environment and bundles
 * them with that environment. If any of the three fails to load, creation stops and returns that
 * Throwable as Left, never a partial Configurations.
 */
package com.renvivel.passport.lib.adapters.configuration

import arrow.core.Either
import arrow.core.computations.either

import com.renvivel.passport.lib.adapters.configuration.properties.AuthenticationProperties
import com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties
import com.renvivel.passport.lib.adapters.configuration.properties.BiometryProperties
import com.renvivel.passport.lib.domains.environnement.Environment

data class Configurations(
    val environment: Environment,
    val authenticationProperties: AuthenticationProperties,
    val authorisation: AuthorisationProperties,
    val biometry: BiometryProperties
) {

    companion object {
        fun create(
            environment: Environment
        ): Either<Throwable, Configurations> =
            either.eager {
                // Loaded first, so an authorisation failure hides any later authentication or
                // biometry error.
                val authorisation = !AuthorisationProperties.get(environment)
                val authenticationProperties = !AuthenticationProperties.get(environment)
                val biometry = !BiometryProperties.get(environment)
                Configurations(environment, authenticationProperties, authorisation, biometry)
            }
    }
}
