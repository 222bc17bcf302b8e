package com.renvivel.common.jwt

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right

import com.renvivel.common.exception.AuthenticationException
import com.renvivel.common.extensions.JSON
import com.renvivel.common.extensions.ToEither
import com.renvivel.common.jwt.Constants.KID
import com.renvivel.common.jwt.Constants.KTY

import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.Jwts

import java.security.PublicKey

import org.json.JSONObject

/**
 * Enables to store different keys in the JWT store
 */
class JSonWebKeyStore(val entries: List<Entry>) {

    /**
     * Entry inside of the key store (kty, kid, alg, crv,...)
     *
     * @property [entry] JSON Object holding the data
     */
    class Entry(val entry: JSONObject) {
        /**
         * Get the value found at given position (store is a key value store)
         */
        operator fun get(name: String): Either<Throwable, String> = with(JSON) { entry.stringAt(name) }
    }

    companion object {

        const val CRV_ELLIPTIC_CURVE = "crv"
        const val RSA_EXPONENT = "e"
        const val RSA_MODULUS = "n"
        const val X_ELLIPTIC_CURVE = "x"
        const val Y_ELLIPTIC_CURVE = "y"

        /**
         * Creates a keystore from its serialized form
         */
        fun create(bytes: ByteArray): Either<Throwable, JSonWebKeyStore> {
            val theStore = JSON.objectFrom(String(bytes))
             return when (theStore) {
                 is Right -> {
                     val keys = with(JSON) { theStore.b.arrayAt("keys") }
                     when (keys) {
                         is Right -> {
                             val keys = keys.b
                             val keyList = with(JSON) { keys.toList { _, i -> keys.objectAt(i).map { Entry(it)} } }
                             val list = when (keyList) {
                                 is Right -> keyList.b
                                 is Left-> return Left(keyList.a) // Should NOT happen
                             }
                             Right(JSonWebKeyStore(list))
                         }
                         is Left -> Left(keys.a)
                     }
                 }
                 is Left -> Left(theStore.a)
            }
        }
    }

    /**
     * Check the signature using Elliptic Curve encryption algorithm
     *
     * @param jwt JSON Web Token
     * @param entry store entry
     *
     * @return Either an exception or Unit if ok
     */
    fun checkECSignature(jwt: String, entry: Entry): Either<Throwable, Unit> =
            when (val publicKey = getECSPublicKey(entry)) {
                is Right -> checkSignature(publicKey.b, jwt)
                is Left -> Left(publicKey.a)
            }

    /**
     * Check the signature using RSA encryption
     *
     * @param jwt JSON Web Token
     * @param entry store entry
     *
     * @return Either an exception or Unit if ok
     */
    fun checkRSASignature(jwt: String, entry: Entry): Either<Throwable, Unit> =
            when (val publicKey = getRSAPublicKey(entry)) {
                is Right -> checkSignature(publicKey.b, jwt)
                is Left -> Left(publicKey.a)
            }

    /**
     * Check Signature
     *
     * @param key Public key
     * @param idToken IdToken
     *
     * @return Right(Unit) or Left(Exception)
     */
    fun checkSignature(key: PublicKey, idToken: String): Either<Throwable, Unit> =
            ToEither {

                try {
                    Jwts.parserBuilder()
                            .setSigningKey(key)
                            .build()
                            .parseClaimsJws(idToken)
                    Unit
                } catch (e: ExpiredJwtException) {
                    Unit
                }
            }

    /**
     * Get Public Key from store entry
     *
     * @param entry Store entry
     *
     * @return Either Key or Exception
     */
    fun getECSPublicKey(entry: Entry): Either<Throwable, PublicKey> =
            when (val xCoordE = entry[X_ELLIPTIC_CURVE]) {
                is Right -> {
                    val xCoord = xCoordE.b
                    when (val yCoordE = entry[Y_ELLIPTIC_CURVE]) {
                        is Right -> {
                            val yCoord = yCoordE.b
                            when (val curveE = entry[CRV_ELLIPTIC_CURVE]) {
                                is Right -> {
                                    KeyProvider.getPublicECKey(xCoord, yCoord, curveE.b)
                                }
                                is Left -> Left(curveE.a)
                            }
                        }
                        is Left -> Left(yCoordE.a)
                    }
                }
                is Left -> Left(xCoordE.a)
            }

    /**
     * Find the entry associated to given KID
     *
     * @param kid KeyID
     */
    fun getEntry(kid: String): Either<Throwable, Entry> = ToEither {
        entries.find { Right(kid) == it[KID] } ?:
        if (entries.size == 1) entries[0]
        else throw AuthenticationException("Cannot verify the signature (KID not found)")
    }

    /**
     * Get the KID found in the heading of the JWT
     *
     * @param jwt JSon Web Token
     *
     * @return Either Exception (Parsing error) or KID found
     */
    fun getKid(jwt: String): Either<Throwable, String> {
        return JSonWebToken(jwt).kid
    }

    /**
     * Get Public Key from store entry
     *
     * @param entry Store entry
     *
     * @return Either Key or Exception
     */
    fun getRSAPublicKey(entry: Entry): Either<Throwable, PublicKey> =
            when (val modulusE = entry[RSA_MODULUS]) {
                is Right -> {
                    val modulus = modulusE.b
                    when (val exponentE = entry[RSA_EXPONENT]) {
                        is Right -> {
                            val exponent = exponentE.b
                            KeyProvider.getPublicRSAKey(modulus, exponent)
                        }
                        is Left -> Left(exponentE.a)
                    }
                }
                is Left -> Left(modulusE.a)
            }

    /**
     * Validate the signature of given JWT with the store entry matching its KID
     *
     * @param jwt JSON Web Token
     *
     * @return Either an exception explaining the error or Unit if ok
     */
    fun validateSignature(jwt: String): Either<Throwable, Unit> {

        val kid = getKid(jwt).let { if (it is Left && entries.size == 1) Right("") else it }
        return when (kid) {
            is Right -> {
                val kid = kid.b
                when (val entry = getEntry(kid)) {
                    is Right -> {
                        val entry = entry.b
                        when (val typeE = entry[KTY]) {
                            is Right -> {
                                val type = typeE.b
                                when {
                                    "RSA" == type -> checkRSASignature(jwt, entry)
                                    "EC" == type -> checkECSignature(jwt, entry)
                                    else -> Left(AuthenticationException("Unsupported type [$type]"))
                                }
                            }
                            is Left -> Left(typeE.a)
                        }
                    }
                    is Left -> Left(entry.a)
                }
            }
            is Left -> Left(kid.a)
        }
    }
}
