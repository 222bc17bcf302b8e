/*
 * Converts a Credential to and from a compact JSON object that holds a refresh token string and an
 * array of cookie strings. Deserialization runs inside an eager either block, so the first failing
 * bind short-circuits the whole result to Left.
 */
package com.renvivel.passport.lib.adapters.credential

import arrow.core.Either
import arrow.core.computations.either
import arrow.core.flatMap
import com.renvivel.common.extensions.JSON
import com.renvivel.common.extensions.ToEither
import com.renvivel.common.serdes.Serdes
import com.renvivel.passport.lib.domains.credential.data.Credential
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

object CredentialSerdes : Serdes<Credential> {
    const val TOKEN = "token"
    const val COOKIE = "cookie"

    /**
     * Only the token is required. A missing or unreadable cookie array falls back to an empty
     * list. A missing token produces Left(IOException).
     */
    override fun deserialize(source: ByteArray) = either.eager<Throwable, Credential> {
        val json = JSON.objectFrom(String(source)).bind()

        val token = with(JSON) { json.stringAt(TOKEN) }.orNull()
        val cookie = with(JSON) { json.arrayAt(COOKIE).flatMap { it.toStringList() } }.orNull()
            ?: emptyList()

        val refresh = token?.let { tokenValue -> Credential.Refresh(tokenValue, cookie) }

        if (refresh != null)
            Credential.create(refresh)
        else
            Either.Left(IOException("Invalid credential")).bind()
    }

    /**
     * When refresh or its cookie is null, the key is omitted, because org.json's put removes a key
     * whose value is null.
     */
    override fun serialize(source: Credential): Either<Throwable, ByteArray> = ToEither {
        JSONObject()
            .put(TOKEN, source.refresh?.token)
            .put(COOKIE, source.refresh?.cookie?.let { JSONArray(it) })
            .toString(0)
            .toByteArray()
    }
}
