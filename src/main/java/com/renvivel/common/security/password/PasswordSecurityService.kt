/*
 * Supplies password-derived encryption and decryption material to callbacks. Each save or retrieve
 * builds a fresh CipherService from the stored password, the alias and the "credentials" section
 * of the given storage. It then runs that IO synchronously on the calling thread and hands the
 * result to onSuccess, while any thrown error reaches onFailure only as its message. close holds
 * nothing to release.
 */
package com.renvivel.common.security.password

import com.renvivel.common.cipher.CipherService
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.security.AuthenticationCallback
import com.renvivel.common.security.SecurityService
import com.renvivel.common.storage.impl.PersistentBytesStorage
import com.renvivel.common.storage.impl.PersistentStorage

class PasswordSecurityService(val alias: String, val password: String, private val storage: PersistentStorage) : SecurityService {

    companion object {
        fun create(alias: String, password: String, storage: PersistentStorage): SecurityService = PasswordSecurityService(alias, password, storage)
    }

    override fun close() {
    }

    /**
     * The parameter shadows the password property, and both callers in this class pass that
     * property.
     */
    fun cipherService(password: String) = CipherService.create(
            password,
            getStorage(),
            alias)

    fun getStorage(): PersistentBytesStorage = storage.storage("credentials")

    override fun retrieve(storageCallback: AuthenticationCallback<DecryptionMaterial>) {
        try {
            storageCallback.onSuccess(cipherService(password).decryption().unsafeRunSync())
        } catch (t: Throwable) {
            storageCallback.onFailure(t.message)
        }
    }

    override fun save(storageCallback: AuthenticationCallback<EncryptionMaterial>) {
        try {
            storageCallback.onSuccess(cipherService(password).encryption().unsafeRunSync())
        } catch (t: Throwable) {
            storageCallback.onFailure(t.message)
        }
    }
}
