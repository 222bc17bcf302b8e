/*
 * Stores string secrets as AES secret-key entries in a password-protected keystore file in the
 * app's files directory. Construction loads that file, or starts an empty keystore when the file
 * is missing, empty or unreadable. saveKey and deleteKey change the in-memory keystore and then
 * rewrite the whole file, while checkIfKeyExist and getKey only read memory. One password from a
 * string resource protects both the file and every entry. Errors come back as
 * KeystoreResult.Failed instead of being thrown.
 */
package com.briviza.wayload.services

import android.content.Context

import com.briviza.wayload.R

import java.io.File
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.KeyStoreException

import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

class KeystoreService(val context: Context) {

    /**
     * A KeyStore throws KeyStoreException on any entry access until load has initialised it, which
     * is why the init block calls load.
     */
    private val keystoreInstance: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    private val password = context.getString(R.string.wayKeystoreMdp).toCharArray()

    init {
        load()
    }

    fun load() {
        // saveKey and deleteKey write to the same file name, so all three places must agree on it.
        val file = File(context.filesDir, "WayKeyStoreFile")
        if (!file.exists()) {
            createNewKeystoreFileAndLoadNullKeystore(file)
        } else {
            if(file.length() > 0L) {
                file.inputStream().use {
                    try {
                        // A failed load is logged and the keystore starts empty instead.
                        // The next saveKey then rewrites the file.
                        keystoreInstance.load(it, password)
                    } catch (e: Exception) {
                        Timber.e(e)
                        // createNewFile does nothing here because the file already exists; the
                        // call only resets the keystore to empty.
                        createNewKeystoreFileAndLoadNullKeystore(file)
                    }
                }
            }else{
                // An empty file cannot be read as a keystore, start over with a fresh one
                file.delete()
                createNewKeystoreFileAndLoadNullKeystore(file)
            }
        }
    }

    /**
     * Creates the file if it is absent and initialises an empty in-memory keystore by loading from
     * a null stream. Nothing is written to the file until the next save.
     */
    fun createNewKeystoreFileAndLoadNullKeystore(file: File) {
        file.createNewFile()
        try {
            keystoreInstance.load(null, password)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Replaces any existing entry under alias and then writes the full keystore. Succeed carries
     * an empty string, so callers only check the result type.
     */
    fun saveKey(key: String, alias: String) : KeystoreResult<String>{
        return try {
            val protection = KeyStore.PasswordProtection(password)
            // Key bytes are the UTF-8 bytes of key, and getKey decodes them the same way.
            // For example, a 16-character ASCII string gives 16 bytes.
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), 0, key.toByteArray(Charsets.UTF_8).size, "AES")
            val entry = KeyStore.SecretKeyEntry(secretKey)
            keystoreInstance.setEntry(alias, entry, protection)
            // FileOutputStream truncates the file before store writes to it, and load treats an
            // empty file as a fresh start.
            FileOutputStream(File(context.filesDir, "WayKeyStoreFile")).use { keystoreInstance.store(it, password) }
            KeystoreResult.Succeed("")
        }catch (t : Throwable){
            // Throwable is caught rather than only Exception, so errors also become Failed,
            // carrying the message or the text Failed.
            KeystoreResult.Failed(t.localizedMessage ?: "Failed")
        }
    }

    /**
     * A lookup error, a missing alias and an entry that is not a secret key all give false.
     */
    fun checkIfKeyExist(alias: String) : Boolean {
        val entry = try {
            keystoreInstance.getEntry(alias, KeyStore.PasswordProtection(password )) as? KeyStore.SecretKeyEntry
        }catch (_: Exception){
            null
        }
        val secretKey = entry?.secretKey
        return secretKey != null
    }

    fun getKey(alias: String) : KeystoreResult<String> {
        return try{
            val protection = KeyStore.PasswordProtection(password)
            // For an unknown alias the entry is null, which leads to the Failed branch with the
            // resource message instead of an exception.
            val entry = keystoreInstance.getEntry(alias, protection)
            val secretKey = (entry as? KeyStore.SecretKeyEntry)?.secretKey
            val encoded = secretKey?.encoded
            if(encoded != null){
                KeystoreResult.Succeed(String(encoded, charset = Charsets.UTF_8))
            } else {
                KeystoreResult.Failed(context.getString(R.string.get_key_error))
            }
        }catch (t : Throwable){
            KeystoreResult.Failed(t.localizedMessage ?: "Failed")
        }
    }

    /**
     * Removes the entry from memory and then rewrites the whole file so the deletion persists.
     * Only Exception is caught here, not Throwable.
     */
    fun deleteKey(alias: String) : KeystoreResult<String> {
        return try {
            keystoreInstance.deleteEntry(alias)
            FileOutputStream(File(context.filesDir, "WayKeyStoreFile")).use { keystoreInstance.store(it, password) }
            KeystoreResult.Succeed("")
        }catch (e: Exception) {
            KeystoreResult.Failed(e.localizedMessage ?: "Failed")
        }
    }
}
