/*
 * Holds the SAML request string for an application that has been authenticated.
 */
package com.renvivel.passport.lib.domains.session.data

data class AuthenticatedApplication(val samlRequest: String)
