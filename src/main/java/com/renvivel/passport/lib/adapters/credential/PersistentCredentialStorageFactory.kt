/*
 * Persists a single encrypted credential in key-value storage. Reads take the stored bytes,
 * decrypt them, then deserialize the JSON. Writes run in the reverse direction: contraMapIO
 * adapters apply outermost-first, so a Credential is serialized to bytes, then encrypted, then
 * stored. The companion builds an instance backed by shared preferences for a given environment.
 */
package com.renvivel.passport.lib.adapters.credential

import android.content.Context
import arrow.fx.extensions.toIO
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.extensions.toEither
import com.renvivel.common.storage.impl.PersistentStorage
import com.renvivel.passport.lib.adapters.common.PersistentDataStorage
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.credential.ports.CredentialStorageFactory
import com.renvivel.passport.lib.domains.environnement.Environment

class PersistentCredentialStorageFactory(val preferences: PersistentStorage) :
    CredentialStorageFactory {
    /**
     * Decryption has to come before deserialization because the stored bytes are ciphertext.
     */
    override fun getter(material: DecryptionMaterial) =
        preferences.getter(KEY)
            .mapIO { it.toEither { encrypted -> material.decrypt(encrypted) }.toIO() }
            .mapIO { it.toEither { decoded -> CredentialSerdes.deserialize(decoded) }.toIO() }

    /**
     * Checks only whether a raw value exists under KEY, without decrypting it, so it can return
     * true even when the stored value would fail to decrypt or parse.
     */
    override fun hasCredential() = preferences.getter(KEY).get().map { it != null }

    override fun setter(material: EncryptionMaterial) =
        preferences.setter(KEY)
            .contraMapIO<ByteArray> { it.toEither { decoded -> material.encrypt(decoded) }.toIO() }
            .contraMapIO<Credential> { it.toEither { credential -> CredentialSerdes.serialize(credential) }.toIO() }

    override fun resetter() = preferences.resetter(KEY)

    companion object {
        // Changing this key leaves previously saved credentials unreachable.
        const val KEY = "credential"

        fun create(environment: Environment, context: Context): CredentialStorageFactory =
            PersistentCredentialStorageFactory(
                PersistentStorage(
                    PersistentDataStorage.sharedPreferences(environment, context)
                )
            )
    }
}
