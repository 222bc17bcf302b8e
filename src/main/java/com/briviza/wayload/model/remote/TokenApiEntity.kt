/*
 * Holds an access token with its type and expires_in lifetime.
 */
package com.briviza.wayload.model.remote

data class TokenApiEntity(
    val access_token: String,
    val token_type: String,
    val expires_in: Int
)
