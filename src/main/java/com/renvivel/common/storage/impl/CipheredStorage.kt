/*
 * Adds decryption to byte reads and encryption to byte writes, wrapping the results in ciphered
 * tag types.
 */
package com.renvivel.common.storage.impl

import arrow.fx.extensions.toIO
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.extensions.toEither
import com.renvivel.common.storage.Getter
import com.renvivel.common.storage.Setter

fun DecryptionMaterial.getter(getter: Getter<ByteArray>) = CipheredBytesGetter(getter.mapIO { it.toEither { bytes -> decrypt(bytes) }.toIO() })
/**
 * Encryption runs on incoming bytes before the wrapped setter receives them.
 */
fun EncryptionMaterial.setter(setter: Setter<ByteArray>) = CipheredBytesSetter(setter.contraMapIO { it.toEither { bytes -> encrypt(bytes) }.toIO() })
