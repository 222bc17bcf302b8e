/*
 * Wraps a single status string as a read-only data record.
 */
package com.briviza.wayload.model.remote

data class StatusApiEntity(
    val status: String
)
