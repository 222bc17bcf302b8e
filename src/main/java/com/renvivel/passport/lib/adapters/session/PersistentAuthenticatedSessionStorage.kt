/*
 * Exposes a persisted authenticated session through the AuthenticatedSessionStorage port, passing
 * every Storage member straight to the wrapped instance. The companion's create builds that
 * instance with PersistentDataStorage and AuthenticatedSessionSerdes, so callers get a ready-made
 * storage from an environment and an Android context.
 */
package com.renvivel.passport.lib.adapters.session

import android.content.Context
import com.renvivel.common.storage.Storage
import com.renvivel.passport.lib.adapters.common.PersistentDataStorage
import com.renvivel.passport.lib.domains.environnement.Environment
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.ports.AuthenticatedSessionStorage

class PersistentAuthenticatedSessionStorage(
    storage: Storage<AuthenticatedSession?>
) :
    AuthenticatedSessionStorage, Storage<AuthenticatedSession?> by storage {
    companion object {
        const val KEY = "authenticated-session"

        fun create(environment: Environment, context: Context): AuthenticatedSessionStorage {
            // The key is "authenticated-session-" followed by the environment's external value, so
            // each environment keeps its own stored session.
            val storage =
                PersistentDataStorage.create(
                    "$KEY-${environment.external}",
                    AuthenticatedSessionSerdes,
                    environment,
                    context
                )
            return PersistentAuthenticatedSessionStorage(storage)
        }
    }
}
