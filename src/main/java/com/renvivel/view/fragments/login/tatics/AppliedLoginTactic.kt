/*
 * The three login outcomes: authenticate with a given credential, authenticate without one, or ask
 * for secured data.
 */
package com.renvivel.view.fragments.login.tatics

import com.renvivel.passport.lib.domains.credential.data.Credential

sealed class AppliedLoginTactic {
    data class AuthenticateWithCredential(val credential: Credential) : AppliedLoginTactic()
    object AuthenticateWithoutCredential : AppliedLoginTactic()
    object AskForSecuredData : AppliedLoginTactic()
}
