/*
 * Application id string, compared and hashed by value as a data class.
 */
package com.renvivel.passport.lib.domains.session

data class ApplicationId(val value: String)
