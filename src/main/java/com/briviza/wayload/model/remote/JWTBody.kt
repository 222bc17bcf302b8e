/*
 * Gson fills these fields from the same-named JWT claims, except preferred_username, which fills
 * the first field.
 */
package com.briviza.wayload.model.remote

import com.google.gson.annotations.SerializedName

data class JWTBody(
    @SerializedName("preferred_username")
    var airbusId: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("name")
    var name: String
)
