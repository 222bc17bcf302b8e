/*
 * Port that revokes a given session, deferred inside an IO.
 */
package com.renvivel.passport.lib.domains.session.ports

import arrow.fx.IO
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession

interface RevocationRepository {
    fun revoke(session: AuthenticatedSession): IO<Unit>
}
