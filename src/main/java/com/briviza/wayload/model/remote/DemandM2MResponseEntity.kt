/*
 * Carries contact strings and validated, rejected and deleted by-and-at strings, all non-null,
 * plus two nullable certificate statuses.
 */
package com.briviza.wayload.model.remote

data class DemandM2MResponseEntity(
    val id: String,
    val machineId: String,
    val mail: String,
    val name: String,
    val company: String,
    val phoneModel: String,
    val phoneNum: String,
    val userPhoneNum: String,
    val validatedBy: String,
    val validatedAt: String,
    val rejectedBy: String,
    val rejectedAt: String,
    val deletedBy: String,
    val deletedAt: String,
    val currentCertificate: CertificateStatusEntity?,
    val newCertificate: CertificateStatusEntity?
)
