/*
 * Holds an access token with its token_type and an integer expires_in value.
 */
package com.briviza.wayload.model.remote

data class M2MTokenApiEntity(
    val access_token: String,
    val token_type: String,
    val expires_in: Int
)
