/*
 * Holds the user's identity claims, where only corpId may be null and every other field is a
 * required string.
 */
package com.renvivel.passport.lib.domains.session.data

data class UserInformation(val given_name: String, val family_name: String, val email: String, val preferred_username: String, val corpId: String?, val universal_login: String, val pir_key: String, val company: String, val department: String)
