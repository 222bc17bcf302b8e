/*
 * Supplies a RevocationRepository for authenticated sessions. It is built only through the
 * companion's create factory from authentication properties, since the constructor is private.
 */
package com.renvivel.passport.lib.adapters.session

import arrow.fx.IO
import com.renvivel.passport.lib.adapters.configuration.properties.AuthenticationProperties
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.ports.RevocationRepository

internal class NetworkRevocationRepository private constructor(private val apiProperties: AuthenticationProperties) : RevocationRepository {

    companion object {
        fun create(apiProperties: AuthenticationProperties) =
            NetworkRevocationRepository(apiProperties)
    }


    override fun revoke(session: AuthenticatedSession): IO<Unit> = IO {

    }
}
