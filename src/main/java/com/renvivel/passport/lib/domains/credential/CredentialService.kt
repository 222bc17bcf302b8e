/*
 * Declares the credential store operations, each returning an arrow IO, plus create, which builds
 * the implementation over a CredentialStorageFactory.
 */
package com.renvivel.passport.lib.domains.credential

import arrow.fx.IO
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.credential.ports.CredentialStorageFactory
import com.renvivel.passport.lib.domains.credential.services.CredentialServiceImpl

interface CredentialService {

    /**
     * Writing takes encryption material, while get below takes decryption material, so callers
     * must hold both kinds to round-trip a credential.
     */
    fun set(material: EncryptionMaterial, credential: Credential): IO<Unit>

    /**
     * The result type is nullable, so callers must handle an absent credential.
     */
    fun get(material: DecryptionMaterial): IO<Credential?>

    fun reset(): IO<Unit>

    fun hasCredential(): IO<Boolean>

    companion object {

        fun create(factory: CredentialStorageFactory) = CredentialServiceImpl(factory)
    }
}
