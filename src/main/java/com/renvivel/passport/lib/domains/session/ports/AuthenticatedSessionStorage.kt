/*
 * Port holding the current authenticated session, where null means no session is held.
 */
package com.renvivel.passport.lib.domains.session.ports

import com.renvivel.common.storage.Storage
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession

interface AuthenticatedSessionStorage : Storage<AuthenticatedSession?>
