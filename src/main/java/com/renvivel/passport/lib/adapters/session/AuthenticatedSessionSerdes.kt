/*
 * Converts an AuthenticatedSession to and from bytes holding a JSON object with a creation date
 * and the ID token's raw JWT text. Both directions return an Either instead of the value itself.
 */
package com.renvivel.passport.lib.adapters.session

import arrow.core.Either
import arrow.core.computations.either
import com.renvivel.common.extensions.JSON
import com.renvivel.common.extensions.ToEither
import com.renvivel.common.jwt.JSonWebToken
import com.renvivel.common.serdes.Serdes
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.IdToken
import org.json.JSONObject

internal object AuthenticatedSessionSerdes : Serdes<AuthenticatedSession> {

    const val CREATION_DATE = "creation_date"
    const val ID_TOKEN = "id_token"

    /**
     * Each lookup is bound inside either.eager. The first Left from bad JSON, a failed key lookup
     * or IdToken.create rejecting the JWT ends the call with that error, and no later step runs.
     */
    override fun deserialize(source: ByteArray): Either<Throwable, AuthenticatedSession> = either.eager {
        val json = JSON.objectFrom(String(source)).bind()
        val creationDate = with(JSON) { json.longAt(CREATION_DATE) }.bind()
        val idTokenValue = with(JSON) { json.stringAt(ID_TOKEN) }.bind()
        IdToken.create(JSonWebToken(idTokenValue))
            .map { idToken -> AuthenticatedSession(creationDate, idToken) }
            .bind()
    }

    /**
     * The creation date is written as its toString text, and the token as the JWT string.
     * toString(0) gives compact JSON with no indentation.
     */
    override fun serialize(source: AuthenticatedSession): Either<Throwable, ByteArray> {
        return ToEither {
            JSONObject()
                .put(CREATION_DATE, source.localCreationDate.toString())
                .put(ID_TOKEN, source.idToken.jSonWebToken.value)
                .toString(0)
                .toByteArray()
        }
    }
}
