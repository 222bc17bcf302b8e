/*
 * Delivers an authentication outcome: type-E material, a failure message, cancellation or help.
 */
package com.renvivel.common.security

interface AuthenticationCallback<E> {

    fun onSuccess(coreMaterial: E)

    fun onFailure(message: String?)

    fun onCancel()

    fun onHelp(helpCode: Int, helpString: String?)
}
