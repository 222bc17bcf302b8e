/*
 * Pairs a certificate status with an expiration date that may be null.
 */
package com.briviza.wayload.model.remote

data class CertificateStatusEntity(
    val status: CertificateStatus,
    val certificateExpirationDate: String?,
)
