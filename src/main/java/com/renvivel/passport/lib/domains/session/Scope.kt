/*
 * Scope string wrapper; equality and hashing follow the wrapped string.
 */
package com.renvivel.passport.lib.domains.session

data class Scope(val value: String)
