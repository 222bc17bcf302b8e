/*
 * Turns an optional credential into an authenticated session inside IO; create builds the
 * implementation from an authentication context and a repository port.
 */
package com.renvivel.passport.lib.domains.session

import arrow.fx.IO
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.ports.AuthenticationRepository
import com.renvivel.passport.lib.domains.session.services.AuthenticationServiceImpl

interface AuthenticationService {

    /**
     * The credential may be null; success yields a session and the credential, if any.
     */
    fun authenticate(credential: Credential?): IO<Pair<AuthenticatedSession, Credential?>>

    companion object {

        // Takes the same AuthenticationContext type as RevocationService.create, so one context
        // can serve both services.
        fun create(context: AuthenticationContext, repository: AuthenticationRepository) =
                AuthenticationServiceImpl(context, repository)
    }
}
