/*
 * Mutable holder for an optional password; create starts it as null.
 */
package com.renvivel.common.security.biometric

class BiometricAuthenticationContext(var password: String?) {

    fun get(): String? = password

    fun set(password: String?) {
        this.password = password
    }

    companion object {
        fun create(): BiometricAuthenticationContext = BiometricAuthenticationContext(null)
    }
}
