/*
 * Access token string; @JvmField exposes value as a public Java field.
 */
package com.renvivel.passport.lib.domains.session

data class AccessToken(@JvmField val value: String)
