/*
 * Callback contract for authentication: success delivers the session, and each failing stage gets
 * its own throwable handler.
 */
package com.renvivel.view.fragments.listener

import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthenticationStage

interface AuthenticationListener {

    fun onAuthenticationError(lastStage: AuthenticationStage): (Throwable) -> Unit

    fun onAuthenticationSuccess(session: AuthenticatedSession)
}
