/*
 * Three outcomes of SecurityCapability.capable(), used to choose an unlock route.
 */
package com.renvivel.common.security

enum class SecurityCapable {
    BIOMETRIC_ENROLLED,
    BIOMETRIC_NOT_ENROLLED,
    PASSWORD_ONLY,
}
