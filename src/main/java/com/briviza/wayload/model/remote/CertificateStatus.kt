/*
 * Enumerates the seven states a certificate status can take.
 */
package com.briviza.wayload.model.remote

import com.google.gson.annotations.SerializedName

enum class CertificateStatus {
    deleted,

    expired,

    pending,

    /**
     * Gson otherwise matches the constant name, so JSON on_hold maps to this constant.
     */
    @SerializedName("on_hold")
    onHold,

    available,

    activated,

    rejected
}
