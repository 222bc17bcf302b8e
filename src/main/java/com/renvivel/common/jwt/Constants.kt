/*
 * Holds JSON member names; JSonWebKeyStore matches entries by KID and picks RSA or EC checking by
 * KTY.
 */
package com.renvivel.common.jwt

/**
 * Constants for JWT verification
 */
object Constants {

    const val ALG = "alg"
    const val EXP = "exp"
    const val IAT = "iat"
    const val KID = "kid"
    const val KTY = "kty"

}
