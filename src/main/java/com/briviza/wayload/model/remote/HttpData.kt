package com.briviza.wayload.model.remote

/**
 * Success case of HttpStatus, carrying the payload (null for an empty body).
 */
data class HttpData(val data: Any?) : HttpStatus()
