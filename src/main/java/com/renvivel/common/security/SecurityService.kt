/*
 * Supplies decryption or encryption cipher material asynchronously through an
 * AuthenticationCallback, and has a close hook.
 */
package com.renvivel.common.security

import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial

interface SecurityService {

    fun retrieve(callback: AuthenticationCallback<DecryptionMaterial>)

    fun save(callback: AuthenticationCallback<EncryptionMaterial>)

    fun close()
}
