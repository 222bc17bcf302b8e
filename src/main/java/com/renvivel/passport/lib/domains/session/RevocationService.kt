/*
 * Revokes inside IO; revoke takes no arguments, so create supplies the authentication context and
 * revocation repository it works from.
 */
package com.renvivel.passport.lib.domains.session

import arrow.fx.IO
import com.renvivel.passport.lib.domains.session.ports.RevocationRepository
import com.renvivel.passport.lib.domains.session.services.RevocationServiceImpl

interface RevocationService {

    fun revoke(): IO<Unit>

    companion object {

        fun create(context: AuthenticationContext, repository: RevocationRepository) = RevocationServiceImpl(context, repository)

    }

}
