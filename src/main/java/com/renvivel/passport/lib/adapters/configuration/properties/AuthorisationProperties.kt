/*
 * Reads authorisation settings from a chosen JSON file, falling back to authorization.json for any
 * value the chosen file lacks. The companion's get loads the requested file and, only when its
 * name differs from the default, also loads the default as fallBack. Getters try the primary
 * Properties first and then fallBack. oauthAsTokenBody turns a configured JSON object into a
 * string map and fills in its placeholders.
 */
package com.renvivel.passport.lib.adapters.configuration.properties

import arrow.core.Either
import com.renvivel.common.properties.Path.Companion.div
import com.renvivel.common.properties.Properties
import com.renvivel.passport.lib.domains.environnement.Environment
import org.json.JSONObject

/**
 * Class dedicated to the configuration file concerning all the "authorisation" configuration values
 */
class AuthorisationProperties(private val properties: Properties, private val fallBack: Properties?) {

    companion object {

        const val CONFIGURATION_FILE = "authorization.json"
        const val JWKS = "jwks"
        const val OAUTH_AS_TOKEN = "oauth_AS_token"
        const val OAUTH_AS_TOKEN_BODY = "oauth_AS_token_body"
        const val CLIENT_ID = "client_id"

        /**
         * Placeholders that oauthAsTokenBody replaces inside every value of the token body object.
         */
        const val CLIENT_ID_VAR = "<client_id>"
        const val ID_TOKEN_VAR = "<id_token>"

        fun get(environment: Environment) = AuthorisationProperties.get(environment, CONFIGURATION_FILE)

        fun get(environment: Environment, fileName: String): Either<Throwable, AuthorisationProperties> {
            // The identity lambda keeps the raw Properties so that the fallback can be attached
            // before wrapping.
            return Properties.get(environment, fileName) { properties -> properties }
                    .fold(
                            { Either.left(it) },
                            { it ->
                                if (fileName != CONFIGURATION_FILE)
                                    // If the default file fails to load, that failure is returned
                                    // even though the requested file loaded.
                                    Properties.get(environment, CONFIGURATION_FILE) { fallbackProperties ->
                                        AuthorisationProperties(it, fallbackProperties)
                                    }
                                else Either.right(AuthorisationProperties(it, null))
                            }
                    )
        }
    }

    ///////////////////////////////////
    // Implementation
    ///////////////////////////////////
    val clientId get() = properties.stringAt("credential" / CLIENT_ID) ?: fallBack?.stringAt("credential" / CLIENT_ID)

    val jsonWebKeyStore get() =  properties.stringAt("endpoints" / JWKS) ?: fallBack?.stringAt("endpoints" / JWKS)

    val oauthASToken get() =  properties.stringAt("endpoints" / OAUTH_AS_TOKEN) ?: fallBack?.stringAt("endpoints" / OAUTH_AS_TOKEN)

    /**
     * Values go through toString, so numbers or nested objects become their JSON text before
     * replacement. For example, "id=<client_id>" with clientId "abc" gives "id=abc". When neither
     * file has the object, the result is an empty map.
     */
    fun oauthAsTokenBody(clientId: String, idToken: String): Map<String, String> {
        // The primary object wins as a whole, so its keys are not merged with those of the
        // fallback's object.
        val result: JSONObject? = properties.objectAt("endpoints" / OAUTH_AS_TOKEN_BODY) ?: fallBack?.objectAt("endpoints" / OAUTH_AS_TOKEN_BODY)

        return result?.let {
            result.keys().asSequence().associateWith {
                result.get(it).toString()
                        .replace(CLIENT_ID_VAR, clientId)
                        .replace(ID_TOKEN_VAR, idToken)
            }
        } ?: emptyMap()
    }
}
