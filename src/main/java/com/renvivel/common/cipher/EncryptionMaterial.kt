/*
 * Wraps a cipher set up for encryption and writes plaintext through it into memory, returning the
 * ciphertext via ToEither.
 */
package com.renvivel.common.cipher

import arrow.core.Either

import com.renvivel.common.extensions.ToEither

import java.io.ByteArrayOutputStream

import javax.crypto.Cipher
import javax.crypto.CipherOutputStream

class EncryptionMaterial(override val cipher: Cipher):Material {
    fun encrypt(data: ByteArray): Either<Throwable, ByteArray> {
        return ToEither {
            ByteArrayOutputStream().run {
                CipherOutputStream(
                    this,
                    cipher
                ).use {
                    it.write(data)
                    it.flush()
                }
                toByteArray()
            }
        }
    }
}
