/*
 * Checked exception for authentication failures, carrying a message and optional cause.
 */
package com.renvivel.common.exception

class AuthenticationException : Exception {
  constructor(message: String?) : super(message)
  constructor(message: String?, cause: Throwable?) : super(message, cause)
}
