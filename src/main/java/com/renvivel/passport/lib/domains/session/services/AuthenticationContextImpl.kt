/*
 * Keeps the current session in storage and checks it on every write and read. The setter stores a
 * session only if checkValidity returns true and otherwise stores null. The reader returns the
 * stored session only while it still passes that check, and it clears storage when the session is
 * invalid or missing. isAuthenticated runs that reader, so it can clear storage too.
 */
package com.renvivel.passport.lib.domains.session.services

import arrow.fx.IO
import arrow.fx.extensions.fx
import com.renvivel.passport.lib.domains.session.AuthenticationContext
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.ports.AuthenticatedSessionStorage

class AuthenticationContextImpl(val storage: AuthenticatedSessionStorage) : AuthenticationContext {

    override fun currentSession(session: AuthenticatedSession?): IO<Unit> =
            if (session?.checkValidity() == true) storage.set(session) else storage.set(null)

    /**
     * Blocks the calling thread until the storage read, and any clearing, has finished.
     */
    override fun isAuthenticated(): Boolean = currentSession().unsafeRunSync() != null

    override fun currentSession(): IO<AuthenticatedSession?> = IO.fx {
        (!storage.get()).let {
            when {
                it?.checkValidity() == true -> it
                // an invalid or missing session is cleared from storage
                else -> null.also { !currentSession(null) }
            }
        }
    }
}
