/*
 * Exchanges an authenticated session's ID token for an access token by posting a form to the
 * endpoint named in the authorisation context. The form starts from the configured properties,
 * filled in with the client id and the token. A scope field is added only when the context carries
 * one. The request runs in an IO that first shifts to the IO dispatcher. The reply bytes are then
 * parsed as JSON and the access_token field becomes the result.
 */
package com.renvivel.passport.lib.adapters.session

import arrow.fx.IO
import arrow.fx.extensions.fx
import com.renvivel.common.http.HttpClient
import com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties
import com.renvivel.passport.lib.domains.session.AccessToken
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthorizationContext
import com.renvivel.passport.lib.domains.session.ports.AuthorisationRepository
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

internal class NetworkAuthorisationRepository private constructor(private val properties: AuthorisationProperties) : AuthorisationRepository {

    companion object {

        private var SCOPE = "scope"
        private var ACCESS_TOKEN = "access_token"

        fun create(properties: AuthorisationProperties) =
            NetworkAuthorisationRepository(properties)
    }


    override fun authorize(context: AuthorizationContext, session: AuthenticatedSession): IO<AccessToken> =
        IO.fx {
            // Moves the rest of the block, including the network call, onto Dispatchers.IO.
            continueOn(Dispatchers.IO)

            val url = context.endPoint

            // Only the pair's second element, the response body bytes, is used. getString throws
            // JSONException when access_token is absent.
            HttpClient.postForm(service = url, headers = null, fields = body(context, session))
                .map { result -> result.second.let { String(it) } }
                .map { JSONObject(it) }
                .map { AccessToken(value = it.getString(ACCESS_TOKEN)) }
                .bind()
        }

    /**
     * With no scope, let yields null and orEmpty adds nothing. Map plus keeps the right side, so
     * the context's scope replaces any scope key already in the properties' map.
     */
    private fun body(context: AuthorizationContext, session: AuthenticatedSession): Map<String, String> =
        properties.oauthAsTokenBody(context.clientId.value, session.idToken.jSonWebToken.value) +
            context.scope?.let { mapOf(SCOPE to it.value) }.orEmpty()
}
