/*
 * Gathers JSON key names as string constants, so every reader and writer of a payload uses the
 * same spelling for fields such as ids, endpoints, login input, user data, tokens and OTP devices.
 */
package com.renvivel.passport.lib.adapters.configuration.properties.constants

object JSON {
    const val ID = "id"
    const val DEFAULT = "default"
    const val ENDPOINTS = "endpoints"

    const val APP_ID = "app_id"
    const val CALLBACK_URL = "callback_url"

    const val USERNAME_OR_EMAIL = "username_or_email"
    const val PASSWORD = "password"
    const val SUBDOMAIN = "subdomain"

    const val USER = "user"
    const val DATA = "data"
    const val ADDITIONAL = "additional"

    const val CREDENTIAL = "credential"
    const val SESSION_TOKEN = "session_token"
    const val STATE_TOKEN = "state_token"

    const val DO_NOT_NOTIFY = "do_not_notify"

    const val OTP_DEVICES = "otp_devices"
    const val DEVICE_ID = "device_id"
}
