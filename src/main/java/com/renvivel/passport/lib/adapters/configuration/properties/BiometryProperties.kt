/*
 * Provides the two biometry timeouts, read as longs from a biometry JSON file for an environment.
 * get loads either biometry.json or a named file. On success it wraps the raw Properties in
 * BiometryProperties, and it passes any load error through as the left value. Unlike
 * AuthorisationProperties, no fallback file is consulted.
 */
package com.renvivel.passport.lib.adapters.configuration.properties

import arrow.core.Either
import com.renvivel.common.properties.Properties
import com.renvivel.passport.lib.domains.environnement.Environment

/**
 * Class dedicated to the configuration file concerning all the "biometry" configuration values
 */
class BiometryProperties(private val properties: Properties) {

    companion object {

        const val CONFIGURATION_FILE = "biometry.json"
        /**
         * Read as top-level keys, unlike the nested paths the other property classes build with
         * the / operator.
         */
        const val IDL_TIME_OUT = "idl_timeout"
        const val MAX_TIME_OUT = "max_timeout"

        fun get(environment: Environment): Either<Throwable, BiometryProperties> {
            return BiometryProperties.get(environment, CONFIGURATION_FILE)
        }

        fun get(environment: Environment, fileName: String): Either<Throwable, BiometryProperties> =
                Properties.get(environment, fileName) { properties -> properties }
                        .fold(
                                { Either.left(it) },
                                { Either.right(BiometryProperties(it)) }
                        )
    }

    ///////////////////////////////////
    // Implementation
    ///////////////////////////////////
    val idlTimeOut get() = properties.longAt(IDL_TIME_OUT)

    val maxTimeOut get() = properties.longAt(MAX_TIME_OUT)
}
