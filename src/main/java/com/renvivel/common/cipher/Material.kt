/*
 * Shared shape for encryption and decryption wrappers exposing their cipher.
 */
package com.renvivel.common.cipher

import javax.crypto.Cipher

interface Material {
    val cipher: Cipher
}
