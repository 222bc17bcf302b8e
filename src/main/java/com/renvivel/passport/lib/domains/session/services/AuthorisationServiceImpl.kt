/*
 * Passes authorization straight to the repository with no checks of its own; the given session is
 * used as is, without consulting the stored current session.
 */
package com.renvivel.passport.lib.domains.session.services

import arrow.fx.IO
import com.renvivel.passport.lib.domains.session.AccessToken
import com.renvivel.passport.lib.domains.session.AuthorisationService
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthorizationContext
import com.renvivel.passport.lib.domains.session.ports.AuthorisationRepository

class AuthorisationServiceImpl(val repository: AuthorisationRepository) : AuthorisationService {

    override fun authorize(context: AuthorizationContext, session: AuthenticatedSession): IO<AccessToken> =
            repository.authorize(context, session)
}
