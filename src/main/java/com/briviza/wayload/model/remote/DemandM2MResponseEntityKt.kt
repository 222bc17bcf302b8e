/*
 * Picks one certificate status to show: the current one if present, else the new one, else null.
 */
@file:JvmName("DemandM2MResponseEntityKt")

package com.briviza.wayload.model.remote

fun DemandM2MResponseEntity.getOnlyOneCertificateStatusToDisplay(): CertificateStatusEntity? =
    currentCertificate ?: newCertificate
