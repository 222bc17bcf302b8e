/*
 * Authenticates through the repository and then records the returned session as current in the
 * context. A session that fails its validity check is still returned to the caller, but the
 * context stores null instead.
 */
package com.renvivel.passport.lib.domains.session.services

import arrow.fx.IO
import arrow.fx.extensions.fx
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.session.AuthenticationContext
import com.renvivel.passport.lib.domains.session.AuthenticationService
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.ports.AuthenticationRepository

class AuthenticationServiceImpl(val context: AuthenticationContext, val repository: AuthenticationRepository) : AuthenticationService {

    /**
     * If the repository IO fails, the context is left unchanged and the failure propagates out of
     * this IO.
     */
    override fun authenticate(credential: Credential?): IO<Pair<AuthenticatedSession, Credential?>> = IO.fx {
        (!repository.authenticate(credential))
                .let {
                    (session, authenticatedCredential) ->

                    !context.currentSession(session)

                    Pair(session, authenticatedCredential)
                }
    }
}
