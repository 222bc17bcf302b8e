/*
 * Tracks the current authenticated session: a synchronous Boolean check plus IO-based store and
 * read of the session, with create building the implementation over session storage.
 */
package com.renvivel.passport.lib.domains.session

import arrow.fx.IO
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.ports.AuthenticatedSessionStorage
import com.renvivel.passport.lib.domains.session.services.AuthenticationContextImpl

interface AuthenticationContext {

    fun isAuthenticated(): Boolean

    fun currentSession(session:AuthenticatedSession?):IO<Unit>

    fun currentSession(): IO<AuthenticatedSession?>

    companion object {

        fun create(storage: AuthenticatedSessionStorage) = AuthenticationContextImpl(storage)

    }

}
