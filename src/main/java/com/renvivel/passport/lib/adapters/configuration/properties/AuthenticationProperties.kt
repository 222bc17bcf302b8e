/*
 * Exposes the authentication settings of one environment, read from authentication.json, as string
 * getters. The companion's get loads the file through Properties.get and wraps the result. Each
 * getter then looks up a nested path, built with the / operator, on every access, so nothing is
 * cached.
 */
package com.renvivel.passport.lib.adapters.configuration.properties

import arrow.core.Either
import com.renvivel.common.properties.Path.Companion.div
import com.renvivel.common.properties.Properties
import com.renvivel.passport.lib.domains.environnement.Environment

/**
 * Class dedicated to the configuration file concerning all the "authentication" configuration values
 */
class AuthenticationProperties(private val properties: Properties) {

    companion object {

        const val CONFIGURATION_FILE = "authentication.json"

        fun get(environment: Environment): Either<Throwable, AuthenticationProperties> {
            // A load error comes back as the left value of the Either, and in that case no
            // AuthenticationProperties is built.
            return Properties.get(environment, CONFIGURATION_FILE) { properties -> AuthenticationProperties(properties) }
        }
    }

    ///////////////////////////////////
    // Implementation
    ///////////////////////////////////
    val oidcProviderAZCode get() = properties.stringAt("endpoints" / "oidc_provider_AZ_code")

    val oidcProviderToken get() = properties.stringAt("endpoints" / "oidc_provider_token")

    val clientId get() = properties.stringAt("credential" / "client_id")

    val jsonWebKeyStore get() = properties.stringAt("endpoints" / "jwks")

    val redirectionScheme get() = properties.stringAt("endpoints" / "redirection")

    val authenticationGrantType get() = properties.stringAt("additional" / "authentication_grant_type")

    val authenticationScope get() = properties.stringAt("additional" / "authentication_scope")

}
