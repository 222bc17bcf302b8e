/*
 * Drives an OpenID Connect authorization-code flow with PKCE: it builds the authorization URI,
 * reads the code from the redirect, then trades that code or a refresh token at the token
 * endpoint. The same pkce string must go to authenticationUri and retrieveIdToken, because the
 * challenge is the SHA-256 of its base64url form and the later verifier is that same base64url
 * form. Token calls yield the response body paired with any Set-Cookie values, which refreshToken
 * can send back as cookies.
 */
package com.renvivel.passport.lib.adapters.session.vendor

import android.net.Uri
import android.util.Base64
import arrow.fx.IO
import arrow.fx.extensions.fx
import com.renvivel.common.http.HttpClient
import com.renvivel.passport.lib.adapters.configuration.properties.AuthenticationProperties
import java.security.MessageDigest
import java.nio.charset.StandardCharsets

class OneLoginClientAPI(val oidcProperties: AuthenticationProperties) {

    companion object {
        const val SHA_256 = "SHA-256"
    }

    /**
     * Throws if oidcProviderAZCode is null; S256 tells the server to hash the verifier and compare
     * it with this challenge.
     */
    fun authenticationUri(pkce: String): Uri {
        return Uri.parse(oidcProperties.oidcProviderAZCode!!)
            .buildUpon()
            .appendQueryParameter("client_id", oidcProperties.clientId)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", oidcProperties.redirectionScheme)
            .appendQueryParameter("scope", oidcProperties.authenticationScope)
            .appendQueryParameter("grant_type", oidcProperties.authenticationGrantType)
            .appendQueryParameter("code_challenge", sha256CodeChallenge(pkce.encode()))
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
    }

    fun retrieveAuthorisationCode(uriWithCode: Uri): IO<String> {
        // The IO is lazy, so the URI is only read when the caller runs it.
        return IO.fx { uriWithCode.getQueryParameter("code") }
    }

    fun retrieveIdToken(
        code: String?,
        pkce: String
    ): IO<Pair<ByteArray, List<String>>> {
        return IO.fx {
            // A missing client id, redirect scheme or code becomes an empty string, while a null
            // token endpoint throws inside the IO.
            val clientId = oidcProperties.clientId ?: ""
            val redirectionScheme = oidcProperties.redirectionScheme ?: ""
            val pkceEncoded = pkce.encode()
            val formParams = mapOf(
                "client_id" to clientId,
                "grant_type" to "authorization_code",
                "redirect_uri" to redirectionScheme,
                "code_verifier" to pkceEncoded,
                "code" to (code ?: "")
            )
            // Turns the client's (headers, body) pair into (body, Set-Cookie values), using an
            // empty list when no cookie came back.
            HttpClient.postForm(
                oidcProperties.oidcProviderToken!!,
                emptyMap(),
                formParams
            )
                .map { it.second to it.first["Set-Cookie"].orEmpty() }
                .bind()
        }
    }

    fun refreshToken(refresh: String, cookie: List<String>): IO<Pair<ByteArray, List<String>>> {
        return IO.fx {
            val clientId = oidcProperties.clientId ?: ""
            val formParams = mapOf(
                "client_id" to clientId,
                "grant_type" to "refresh_token",
                "refresh_token" to refresh
            )
            // Cookies are joined into one header, so ["a=1", "b=2"] becomes "a=1; b=2"; an empty
            // list sends no Cookie header.
            val headers = if (cookie.isEmpty()) emptyMap() else mapOf("Cookie" to cookie.joinToString ("; "))
            HttpClient.postForm(
                oidcProperties.oidcProviderToken!!,
                headers,
                formParams
            )
                .map { it.second to it.first["Set-Cookie"].orEmpty() }
                .bind()
        }
    }

    fun redirectionSchema() = Uri.parse(oidcProperties.redirectionScheme!!).scheme!!

    /**
     * URL-safe Base64 with no padding or line breaks, so "ab" encodes to "YWI" rather than "YWI=".
     */
    private fun String.encode() = toByteArray(Charsets.UTF_8).encode().toString(Charsets.UTF_8)

    private fun ByteArray.encode(): ByteArray =
        Base64.encode(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

    /**
     * Base64url output is pure ASCII, so the US-ASCII bytes match it exactly; the 32-byte digest
     * encodes to 43 characters.
     */
    private fun sha256CodeChallenge(pkce: String): String {
        return MessageDigest.getInstance(SHA_256)
            .digest(pkce.toByteArray(StandardCharsets.US_ASCII))
            .encode()
            .toString(Charsets.UTF_8)
    }
}
