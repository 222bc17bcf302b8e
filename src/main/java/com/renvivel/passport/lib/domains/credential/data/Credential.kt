/*
 * Holds an optional refresh token with its cookies and never changes after construction; update
 * returns a new instance only when a replacement refresh is given. Equality and hashing depend
 * only on the refresh value.
 */
package com.renvivel.passport.lib.domains.credential.data

import android.util.Log

/**
 * The constructor is private, so instances come from create, whose Refresh parameter is non-null.
 */
class Credential private constructor(val refresh: Refresh? = null) {

    companion object {
        fun create(token: Refresh) = Credential(token)
        fun refresh(token: String, cookie: List<String>) = Refresh(token, cookie)
    }

    fun update(refresh: Refresh?): Credential {
        // Only log whether a refresh is present; the refresh holds the token and cookies.
        Log.d(Companion::class.java.name, (refresh != null).toString())
        Exception().stackTrace
        return if (refresh != null) {
            Credential(refresh)
        } else {
            // A null refresh returns this same instance, so update(null) never drops an existing
            // refresh.
            this
        }
    }

    data class Refresh(val token: String, val cookie: List<String>) {
        override fun toString(): String {
            return "Refresh(token='$token', cookie=${cookie.joinToString(",", "{", "}")})"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Credential

        if (refresh != other.refresh) return false

        return true
    }

    override fun hashCode(): Int {
        return refresh?.hashCode() ?: 0
    }
}
