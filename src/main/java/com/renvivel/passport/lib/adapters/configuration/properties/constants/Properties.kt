/*
 * Holds the string names of OAuth 2.0 authorization-code and PKCE request parameters, the HTTP
 * cookie header names, and a few other property keys. Sharing them here keeps request builders and
 * response parsers consistent.
 */
package com.renvivel.passport.lib.adapters.configuration.properties.constants

object Properties {
    const val JWKS = "jwks"

    const val GRANT_TYPE = "grant_type"
    const val AUTHORIZATION_CODE = "authorization_code"
    const val RESPONSE_TYPE = "response_type"
    const val CODE_CHALLENGE = "code_challenge"
    const val CODE_CHALLENGE_METHOD = "code_challenge_method"
    const val CODE_VERIFIER = "code_verifier"
    const val CODE = "code"
    const val REFRESH_TOKEN = "refresh_token"
    const val REDIRECT_URI = "redirect_uri"
    const val SCOPE = "scope"
    const val CLIENT_ID = "client_id"
    const val REDIRECTION = "redirection"
    /**
     * S256 is the PKCE challenge method in which the challenge is the base64url-encoded SHA-256
     * hash of the code verifier.
     */
    const val S256_METHOD = "S256"

    const val AUTHENTICATION_GRANT_TYPE = "authentication_grant_type"
    const val AUTHENTICATION_SCOPE = "authentication_scope"

    /**
     * Set-Cookie is read from responses, while Cookie is the header sent back on requests.
     */
    const val SET_COOKIE = "Set-Cookie"
    const val COOKIE = "Cookie"

    const val OIDC_PROVIDER_AZ_CODE = "oidc_provider_AZ_code"
    const val OIDC_PROVIDER_TOKEN = "oidc_provider_token"
}
