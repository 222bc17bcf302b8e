/*
 * Wraps a cipher set up for decryption and turns ciphertext back into plaintext, with the work
 * wrapped by ToEither.
 */
package com.renvivel.common.cipher

import arrow.core.Either

import com.renvivel.common.extensions.ToEither

import javax.crypto.Cipher
import javax.crypto.CipherInputStream

class DecryptionMaterial(override val cipher: Cipher):Material {
    fun decrypt(data: ByteArray): Either<Throwable, ByteArray> {
        return ToEither {
            val bytes = mutableListOf<Byte>()
            CipherInputStream(
                data.inputStream(),
                cipher
            ).use {
                // Reading until -1 lets the stream run the cipher's final step, which strips the
                // PKCS7 padding.
                while (true) {
                    val byte = it.read()
                    if (byte == -1) {
                        break
                    }
                    bytes.add(byte.toByte())
                }
            }
            bytes.toByteArray()
        }
    }
}
