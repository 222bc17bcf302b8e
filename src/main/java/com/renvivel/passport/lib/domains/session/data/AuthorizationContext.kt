/*
 * Holds the token endpoint, client id and optional scope used for an authorization request, built
 * from configuration properties. Instances are immutable: the setters return modified copies.
 */
package com.renvivel.passport.lib.domains.session.data

import arrow.core.Either
import arrow.core.flatMap
import com.renvivel.common.extensions.ToEither
import com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties
import com.renvivel.passport.lib.domains.session.ClientId
import com.renvivel.passport.lib.domains.session.Scope

data class AuthorizationContext(val endPoint: String, val clientId: ClientId, val scope: Scope?) {

    companion object {
        /**
         * The endpoint is checked before the client id, so when both properties are null the only
         * error reported names oauthASToken; the scope always starts out null.
         */
        fun create(properties: AuthorisationProperties): Either<Throwable, AuthorizationContext> =
            ToEither { properties.oauthASToken ?: throw java.lang.IllegalArgumentException("oauthASToken URI") }
                    .flatMap { uri -> ToEither { properties.clientId ?: throw java.lang.IllegalArgumentException("clientId") }
                            .map { cli -> AuthorizationContext(uri, ClientId(cli), null) }
                    }
    }

    fun setClientId(clientId:String)    = AuthorizationContext(this.endPoint, ClientId(clientId),         this.scope           )
    /**
     * A null argument clears the scope instead of leaving the current one in place.
     */
    fun setScope   (s:String?)          = AuthorizationContext(this.endPoint, this.clientId,              s?.let { Scope(it) })
}
