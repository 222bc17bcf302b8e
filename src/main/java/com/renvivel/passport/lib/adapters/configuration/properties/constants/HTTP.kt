/*
 * Shared HTTP string constants: scheme name, JSON media type and a user-id placeholder token.
 */
package com.renvivel.passport.lib.adapters.configuration.properties.constants

object HTTP {
    const val HTTP_SCHEMA = "http"
    const val APPLICATION_JSON = "application/json"

    const val USER_ID_TEMPLATE = "<user_id>"
}
