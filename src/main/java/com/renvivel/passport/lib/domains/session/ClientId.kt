/*
 * Client id string wrapper; data class equality compares the string.
 */
package com.renvivel.passport.lib.domains.session

data class ClientId(val value: String)
