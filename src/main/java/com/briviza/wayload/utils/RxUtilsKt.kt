/*
 * Lets any value, including null, be wrapped in an Optional.
 */
package com.briviza.wayload.utils

fun <T> T?.asOptional() = Optional(this)
