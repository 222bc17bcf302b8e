package com.briviza.wayload.model.remote

/**
 * Success case of HttpStatus, carrying the payload of type T.
 */
data class HttpData<T>(val data: T) : HttpStatus()
