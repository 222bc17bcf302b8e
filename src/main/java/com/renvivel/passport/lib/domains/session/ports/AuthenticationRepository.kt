/*
 * Port that authenticates an optional credential and gives back a deferred IO with the new session
 * paired with a nullable credential.
 */
package com.renvivel.passport.lib.domains.session.ports

import arrow.fx.IO
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession

interface AuthenticationRepository {
    fun authenticate(credential: Credential?): IO<Pair<AuthenticatedSession, Credential?>>
}
