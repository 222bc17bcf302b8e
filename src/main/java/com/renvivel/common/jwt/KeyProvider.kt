/*
 * Builds java.security public keys from base64url-encoded components: either a point and a named
 * elliptic curve, or an RSA modulus and exponent. Each builder runs its steps inside
 * ToEither.invoke, whose Either result holds the key or the failure. Both builders decode their
 * component strings through the same unsigned BigInteger helper.
 */
package com.renvivel.common.jwt

import android.util.Base64
import arrow.core.Either
import com.renvivel.common.extensions.ToEither
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.RSAPublicKeySpec
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util
import org.bouncycastle.jce.ECNamedCurveTable

object KeyProvider {
    fun getPublicECKey(xString: String, yString: String, crv: String): Either<Throwable, PublicKey> =
        ToEither.invoke {
            val x = xString.toBigInteger()
            val y = yString.toBigInteger()
            // The curve name is looked up in the Bouncy Castle named-curve table, and EC5Util
            // converts those parameters into the java.security spec that ECPublicKeySpec expects.
            val params = ECNamedCurveTable.getParameterSpec(crv)
            val publicKeySpec = ECPublicKeySpec(
                ECPoint(x, y),
                EC5Util.convertSpec(
                    EC5Util.convertCurve(
                        params.curve,
                        params.seed
                    ),
                    params
                )
            )
            val kf = KeyFactory.getInstance("EC")
            kf.generatePublic(publicKeySpec)
        }

    fun getPublicRSAKey(modulusString: String, exponentString: String): Either<Throwable, PublicKey> =
            ToEither.invoke {
                val modulus = modulusString.toBigInteger()
                val exponent = exponentString.toBigInteger()
                val publicKeySpec = RSAPublicKeySpec(modulus, exponent)
                val kf = KeyFactory.getInstance("RSA")
                kf.generatePublic(publicKeySpec)
            }

    /**
     * Signum 1 treats the decoded bytes as an unsigned big-endian magnitude, so a leading byte of
     * 0x80 or higher does not make the value negative.
     */
    private fun String.toBigInteger() = BigInteger(1, Base64.decode(this, Base64.URL_SAFE))
}
