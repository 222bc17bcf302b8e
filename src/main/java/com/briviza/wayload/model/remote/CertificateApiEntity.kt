/*
 * Groups the cer, key and ca strings with clientId, scopeId and an expiration date string.
 */
package com.briviza.wayload.model.remote

data class CertificateApiEntity(
    val cer: String,
    val key: String,
    val ca: String,
    val clientId: String,
    val scopeId: String,
    val certificateExpirationDate: String,
)
