/*
 * Failure case of HttpStatus, carrying the Throwable that caused it.
 */
package com.briviza.wayload.model.remote

data class HttpError(val error: Throwable) : HttpStatus()
