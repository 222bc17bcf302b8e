/*
 * Wraps one message string, read from the JSON field named message.
 */
package com.briviza.wayload.model.remote

import com.google.gson.annotations.SerializedName

data class BasicResponseApiEntity(
    @SerializedName("message")
    val messageEntity: String,
)
