/*
 * Contact details for a focal point: name, email and phone number.
 */
package com.briviza.wayload.model.remote

data class FocalPoint(
    val name: String,
    val email: String,
    val phoneNumber: String
)
