/*
 * Stores byte arrays in SharedPreferences as Base64 strings, one entry per key. Each factory
 * method binds a Getter, Resetter, Setter or Storage to the shared preferences and one key, then
 * wraps it. Results pass through Either and come back as Arrow IO values.
 */
package com.renvivel.common.storage.impl

import android.content.SharedPreferences

import androidx.core.content.edit

import arrow.core.Either
import arrow.core.flatMap
import arrow.fx.IO
import arrow.fx.extensions.fx
import arrow.fx.extensions.toIO

import com.renvivel.common.extensions.ToEither
import com.renvivel.common.extensions.decodeBase64
import com.renvivel.common.extensions.encodeBase64
import com.renvivel.common.extensions.toEither
import com.renvivel.common.storage.Getter as CGetter
import com.renvivel.common.storage.Resetter as CResetter
import com.renvivel.common.storage.Setter as CSetter
import com.renvivel.common.storage.Storage as CStorage

class PersistentStorage(private val preferences: SharedPreferences) {
    fun getter(key: String) = PersistentBytesGetter(Getter(preferences, key))
    fun resetter(key: String) = PersistentBytesResetter(Resetter(preferences, key))
    fun setter(key: String) = PersistentBytesSetter(Setter(preferences, key))
    fun storage(key: String) = PersistentBytesStorage(Storage(preferences, key))

    // Bytes are kept as a Base64 string; a missing entry reads as null.
    class Getter(private val preferences: SharedPreferences, val key: String) : CGetter<ByteArray?> {
        // The read runs only when the IO runs. A stored string is turned into bytes and
        // Base64-decoded. A missing key becomes Right(null), so it reads as null rather than
        // failing. A failed decode ends up as a failed IO through toIO.
        override fun get(): IO<ByteArray?> = IO.fx {
            preferences
                .getString(key, null)
        }
            .map { it?.toByteArray()?.decodeBase64() }
            .map { it ?: Either.Right(null) }
            .flatMap { it.toIO() }
    }

    class Resetter(private val preferences: SharedPreferences, val key: String) : CResetter {
        override fun reset(): IO<Unit> = ToEither {
            // The androidx edit block applies by default, so the entry leaves memory at once but
            // is written to disk asynchronously.
            preferences.edit() { remove(key) }
        }.toIO()
    }

    class Setter(private val preferences: SharedPreferences, val key: String) : CSetter<ByteArray> {
        override fun set(value: ByteArray?): IO<Unit> = value
            .toEither { it.encodeBase64() }
            .flatMap { base ->
                ToEither {
                    // If the encoded value is null, putString with null removes the key. Otherwise
                    // the Base64 bytes are kept as a UTF-8 string.
                    preferences.edit() { putString(key, base?.let { String(it, Charsets.UTF_8) }) }
                }
            }
            .toIO()
    }

    /**
     * The getter and setter use the same key, so a get after a set reads back the same entry.
     */
    class Storage(preferences: SharedPreferences, key: String) : CStorage<ByteArray?> {
        private val getter = Getter(preferences, key)
        private val setter = Setter(preferences, key)

        override fun get(): IO<ByteArray?> = getter.get()
        override fun set(value: ByteArray?): IO<Unit> = setter.set(value)
    }
}
