package com.briviza.wayload.model.remote

/**
 * Success case of HttpStatus, carrying the payload.
 */
data class HttpData(val data: Any) : HttpStatus()
