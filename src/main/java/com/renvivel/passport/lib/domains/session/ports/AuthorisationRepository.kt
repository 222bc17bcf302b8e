/*
 * Port that exchanges an authorization context and an authenticated session for an access token;
 * no work happens until the returned IO is run.
 */
package com.renvivel.passport.lib.domains.session.ports

import arrow.fx.IO
import com.renvivel.passport.lib.domains.session.AccessToken
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthorizationContext

interface AuthorisationRepository {
    fun authorize(context: AuthorizationContext, session: AuthenticatedSession): IO<AccessToken>
}
