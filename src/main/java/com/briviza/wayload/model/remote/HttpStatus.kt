/*
 * Sealed result of an HTTP call, subclassed by HttpData for success and HttpError for failure.
 */
package com.briviza.wayload.model.remote

sealed class HttpStatus
