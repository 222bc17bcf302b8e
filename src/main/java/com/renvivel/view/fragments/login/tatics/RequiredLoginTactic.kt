/*
 * Two-case choice: login either uses secured data or does not.
 */
package com.renvivel.view.fragments.login.tatics

sealed class RequiredLoginTactic {
    object DoNotUseSecureDate : RequiredLoginTactic()
    object UseSecuredData : RequiredLoginTactic()
}
