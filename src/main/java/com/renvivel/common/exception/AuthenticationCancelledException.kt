/*
 * Exception subtype with no message or cause; its type alone carries meaning.
 */
package com.renvivel.common.exception

class AuthenticationCancelledException : Exception()
