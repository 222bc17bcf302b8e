/*
 * Revokes the current valid session at the repository, if there is one, and then clears the
 * session held by the context.
 */
package com.renvivel.passport.lib.domains.session.services

import arrow.fx.IO
import arrow.fx.extensions.fx
import com.renvivel.passport.lib.domains.session.AuthenticationContext
import com.renvivel.passport.lib.domains.session.RevocationService
import com.renvivel.passport.lib.domains.session.ports.RevocationRepository

class RevocationServiceImpl(val context: AuthenticationContext,
                            val repository: RevocationRepository): RevocationService {

    override fun revoke(): IO<Unit> = IO.fx {
        (!context.currentSession())?.let { !repository.revoke(it) }
        // This runs even when there was no valid session. If revoke fails, the IO fails before
        // this step and the local session stays stored.
        !context.currentSession(null)
    }
}
