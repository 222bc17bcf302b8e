/*
 * Implements the credential service by pure delegation: each call asks the factory for a new
 * setter, getter or resetter built with the given material and returns that object's IO.
 */
package com.renvivel.passport.lib.domains.credential.services

import arrow.fx.IO
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.passport.lib.domains.credential.CredentialService
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.credential.ports.CredentialStorageFactory

class CredentialServiceImpl(val factory: CredentialStorageFactory) : CredentialService {

    /**
     * The factory is called as soon as set runs, before the returned IO is executed.
     */
    override fun set(material: EncryptionMaterial, credential: Credential): IO<Unit> =
            factory.setter(material).set(credential)

    override fun get(material: DecryptionMaterial): IO<Credential?> =
            factory.getter(material).get()

    override fun reset(): IO<Unit> = factory.resetter().reset()

    override fun hasCredential(): IO<Boolean> = factory.hasCredential()

}
