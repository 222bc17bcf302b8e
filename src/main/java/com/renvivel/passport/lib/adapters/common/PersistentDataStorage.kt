/*
 * Stores one nullable value of type A as bytes under a single key in Android shared preferences. A
 * Serdes turns the value into bytes and back, and a byte storage does the reading and writing. The
 * factory picks one preferences file per environment, so each environment keeps its own data.
 * Reads and writes are deferred IO actions, and a serialization failure comes back as an IO error.
 */
package com.renvivel.passport.lib.adapters.common

import android.content.Context
import android.content.SharedPreferences

import arrow.core.Either
import arrow.fx.IO
import arrow.fx.extensions.toIO

import com.renvivel.common.serdes.Serdes
import com.renvivel.common.storage.Storage
import com.renvivel.common.storage.impl.PersistentBytesStorage
import com.renvivel.common.storage.impl.PersistentStorage
import com.renvivel.passport.lib.domains.environnement.Environment

class PersistentDataStorage<A>(
    val serdes: Serdes<A>,
    val storage: PersistentBytesStorage
) :
    Storage<A?> {

    companion object {

        /**
         * Prefix of the preferences file name, so changing it opens a different file and leaves
         * earlier data behind.
         */
        const val IDENTIFIER = "AirbusPassport"

        /**
         * Opens the environment's preferences file and takes the byte storage bound to key from
         * it.
         */
        fun <A> create(
            key: String,
            serdes: Serdes<A>,
            environment: Environment,
            context: Context
        ): PersistentDataStorage<A> =
            PersistentDataStorage(
                serdes,
                PersistentStorage(
                    sharedPreferences(
                        environment,
                        context
                    )
                ).storage(key)
            )

        /**
         * The file name joins the prefix and the environment's external value with a dot, and
         * MODE_PRIVATE keeps the file to this app.
         */
        fun sharedPreferences(
            environment: Environment,
            context: Context
        ): SharedPreferences =
            context.getSharedPreferences(
                "$IDENTIFIER.${environment.external}",
                Context.MODE_PRIVATE
            )
    }

    // Missing bytes read as a null value
    override fun get(): IO<A?> = storage.get().flatMap { bytes ->
        (bytes?.let(serdes::deserialize) ?: Either.Right(null)).toIO()
    }

    // A null value is stored as null bytes
    override fun set(a: A?): IO<Unit> =
        (a?.let(serdes::serialize) ?: Either.Right(null)).toIO().flatMap { bytes ->
            storage.set(bytes)
        }
}
