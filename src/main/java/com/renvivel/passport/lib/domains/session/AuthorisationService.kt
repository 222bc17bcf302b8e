/*
 * Exchanges an authorization context plus an authenticated session for an access token inside IO;
 * create builds the implementation over an authorisation repository port.
 */
package com.renvivel.passport.lib.domains.session

import arrow.fx.IO
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthorizationContext
import com.renvivel.passport.lib.domains.session.ports.AuthorisationRepository
import com.renvivel.passport.lib.domains.session.services.AuthorisationServiceImpl

interface AuthorisationService {

    fun authorize(context: AuthorizationContext, session: AuthenticatedSession): IO<AccessToken>

    companion object {
        fun create(repository: AuthorisationRepository) = AuthorisationServiceImpl(repository)
    }

}
