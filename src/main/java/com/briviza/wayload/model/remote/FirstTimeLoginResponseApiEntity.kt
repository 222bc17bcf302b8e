/*
 * Response body of a first-time login, holding three string fields.
 */
package com.briviza.wayload.model.remote

data class FirstTimeLoginResponseApiEntity(
    var pk: String,
    var ng: String,
    var sucess: String
)
