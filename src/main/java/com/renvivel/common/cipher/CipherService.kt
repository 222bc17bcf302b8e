/*
 * Builds AES/CBC ciphers and wraps them as encryption or decryption material. The key comes from a
 * SHA-256 hash of the password when one is given; otherwise it comes from an Android Keystore
 * entry under the alias. The storage holds only the IV: encrypting writes the new cipher's IV, and
 * decrypting reads it back. Without a password, each encryption replaces the keystore key, so
 * decryption uses the key and IV from the latest encryption.
 */
package com.renvivel.common.cipher

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT

import arrow.fx.IO
import arrow.fx.extensions.fx

import com.renvivel.common.exception.AuthenticationException
import com.renvivel.common.storage.Storage

import java.security.Key
import java.security.KeyStore
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CipherService(
    private val password: String? = null,
    private val storage: Storage<ByteArray?>,
    private val alias: String
) {

    companion object {
        const val KEY_STORE = "AndroidKeyStore"

        fun create(
            password: String? = null,
            storage: Storage<ByteArray?>,
            alias: String,
        ) = CipherService(password, storage, alias)
    }

    /**
     * Hashes the UTF-8 bytes of the password, so the same password always yields the same 32-byte
     * AES key.
     */
    private fun generateKey(pwd: String): Key {
        val digest = MessageDigest.getInstance("SHA-256").apply {
            update(pwd.encodeToByteArray())
        }
        return SecretKeySpec(digest.digest(), "AES")
    }

    /**
     * Creates an AES key inside the Android Keystore under the alias; it is later fetched by
     * alias, not returned.
     */
    private fun generateVector() {
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        keyGen.init(createKeyGenParameterSpec())
        keyGen.generateKey()
    }

    /**
     * The key needs user authentication only when no password is set; mode and padding must match
     * the transformation used in initialCipherAndKey.
     */
    private fun createKeyGenParameterSpec(): KeyGenParameterSpec = KeyGenParameterSpec
        .Builder(
            alias,
            PURPOSE_ENCRYPT or PURPOSE_DECRYPT
        )
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setUserAuthenticationRequired(password == null)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .build()

    private fun keyStore(isWriting: Boolean): IO<KeyStore> =
        IO.fx {
            val ks: KeyStore = KeyStore.getInstance(KEY_STORE)
            // A keystore must be loaded before it can be queried; null means no input stream or
            // password.
            ks.load(null)
            val storageExists = storage.get().bind() != null
            // A fresh key is needed when no IV is stored yet or when encrypting anew
            if (!storageExists || isWriting) {
                removeAlias(ks)
                generateVector()
            }
            ks
        }

    private fun removeAlias(ks: KeyStore) {
        if (ks.containsAlias(alias)) {
            ks.deleteEntry(alias)
        }
    }

    private fun initialCipherAndKey(
        recreate: Boolean
    ): IO<Pair<Cipher, Key>> = IO.fx {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // With a password the keystore is never touched, so recreate has no effect.
        val key = if (password != null) {
            generateKey(password)
        } else {
            val ks: KeyStore = keyStore(recreate).bind()
            // Returns null when no entry exists under the alias.
            ks.getKey(alias, null)
        }
        Pair(cipher, key)
    }

    private fun createCipher(): IO<Cipher> = IO.fx {
        val (cipher, key) = initialCipherAndKey(true).bind()
        // With no IV given, the cipher picks a random one, which is stored so createDecipher can
        // reuse it.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        storage.set(cipher.iv).bind()
        cipher
    }

    private fun createDecipher(): IO<Cipher> = IO.fx {
        val (cipher, key) = initialCipherAndKey(false).bind()
        val iv = storage.get().bind()
        // No stored IV means nothing was encrypted yet, so decryption fails.
        iv?.let {
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(it))
            cipher
        } ?: throw AuthenticationException("Cannot create cipher")
    }

    fun encryption(): IO<EncryptionMaterial> = createCipher().map { EncryptionMaterial(it) }

    fun decryption(): IO<DecryptionMaterial> = createDecipher().map { DecryptionMaterial(it) }
}
