/*
 * Holds the chosen Environment and falls back to PRODUCTION when no context is available.
 */
package com.renvivel.view.extensions

import com.renvivel.passport.lib.domains.environnement.Environment

data class ApplicationContext(val environment: Environment) {

    companion object {
        val DEFAULT = Environment.PRODUCTION

        /**
         * A null context gives DEFAULT.
         */
        fun getEnvironment(context: ApplicationContext?): Environment = context?.environment ?: DEFAULT
    }
}
