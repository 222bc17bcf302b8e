/*
 * Pairs a certificate status, which may be null, with its expiration state.
 */
package com.briviza.wayload.model.vmentities

import com.briviza.wayload.businesslogic.ExpirationState
import com.briviza.wayload.model.remote.CertificateStatusEntity

data class CertificateStatusViewModel(val status: CertificateStatusEntity?, val expirationState: ExpirationState)
