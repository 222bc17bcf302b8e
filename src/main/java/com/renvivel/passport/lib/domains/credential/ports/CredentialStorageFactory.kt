/*
 * Port the credential service delegates to: it builds a storage setter or getter bound to the
 * given cipher material, builds a resetter, and answers whether a credential exists.
 */
package com.renvivel.passport.lib.domains.credential.ports

import arrow.fx.IO
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.storage.Getter
import com.renvivel.common.storage.Resetter
import com.renvivel.common.storage.Setter
import com.renvivel.passport.lib.domains.credential.data.Credential

interface CredentialStorageFactory {

    fun setter(material: EncryptionMaterial): Setter<Credential>

    fun getter(material: DecryptionMaterial): Getter<Credential?>

    fun resetter(): Resetter

    fun hasCredential(): IO<Boolean>
}
