/*
 * Builds the Passport service objects for one environment. Configurations and a Services cache are
 * kept per environment in a process-wide map, so every Factory for the same environment shares
 * them. get finds or creates that pair and wraps it with the application context. The instance
 * methods then assemble authentication, authorisation, revocation, credential and security
 * services over per-environment persistent storage. Biometric services take their authentication
 * context and timeout tracker from the shared Services, so timeout state survives across Factory
 * instances.
 */
package com.renvivel.passport.lib.components

import android.content.Context
import androidx.fragment.app.Fragment
import com.renvivel.common.extensions.unsafeRight
import com.renvivel.common.security.SecurityCapability
import com.renvivel.common.security.SecurityService
import com.renvivel.common.security.biometric.BiometricAuthenticationContext
import com.renvivel.common.security.biometric.BiometricSecurityService
import com.renvivel.common.security.password.PasswordSecurityService
import com.renvivel.common.storage.impl.PersistentStorage
import com.renvivel.passport.lib.adapters.configuration.Configurations
import com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties
import com.renvivel.passport.lib.adapters.configuration.properties.BiometryProperties
import com.renvivel.passport.lib.adapters.credential.PersistentCredentialStorageFactory
import com.renvivel.passport.lib.adapters.session.NetworkAuthorisationRepository
import com.renvivel.passport.lib.adapters.session.NetworkRevocationRepository
import com.renvivel.passport.lib.adapters.session.PersistentAuthenticatedSessionStorage
import com.renvivel.passport.lib.domains.credential.CredentialService
import com.renvivel.passport.lib.domains.environnement.Environment
import com.renvivel.passport.lib.domains.session.AuthenticationContext
import com.renvivel.passport.lib.domains.session.AuthenticationService
import com.renvivel.passport.lib.domains.session.AuthorisationService
import com.renvivel.passport.lib.domains.session.RevocationService
import com.renvivel.passport.lib.domains.session.ports.AuthenticationRepository
import java.lang.System.currentTimeMillis

/**
 * This class reference the different objects used during the use of Passport inside a client application.
 * One instance can only be obtained with context.
 * The other will reuse some internal instances to match the environment ( Passport, Biometric...).
 */
class Factory(
    private val configurations: Configurations,
    private val services: Services,
    private val context: Context
) {

    companion object {

        /**
         * Filled lazily by get; once an environment is stored, later lookups reuse the same
         * Configurations and Services instead of creating new ones.
         */
        private var components: Map<Environment, Pair<Configurations, Services>> = emptyMap()

        /**
         * Calls get for every Environment value, so it also fills the cache for each one. It keeps
         * those whose stored session reads as authenticated, in enum order.
         */
        fun availableEnvironments(context: Context): List<Environment> {
            return Environment
                .values()
                .mapNotNull { it.takeIf { environment -> get(context, environment).authenticationContext().isAuthenticated() } }
        }

        /**
         * On a cache hit only a new Factory wrapper is made. On a miss, the result of
         * Configurations.create is mapped to store the new pair and build the Factory, then
         * unwrapped with unsafeRight. The application context is passed rather than the caller's
         * context.
         */
        fun get(context: Context, environment: Environment): Factory {
            return components[environment]?.let { (configurations, services) ->
                Factory(configurations, services, context.applicationContext)
            } ?: Configurations.create(environment).map { configurations ->
                val services = Services()
                components = components + (environment to Pair(configurations, services))
                Factory(configurations, services, context.applicationContext)
            }.unsafeRight()
        }
    }

    /**
     * The SharedPreferences file name for this environment; the biometric and password services
     * both open this same file.
     */
    fun storageName() = "AirbusPassport-${configurations.environment.external}"

    /**
     * A new AuthenticationContext is built on every call, over persistent session storage keyed by
     * the environment.
     */
    fun authenticationContext() = AuthenticationContext.create(
        storage = PersistentAuthenticatedSessionStorage.create(
            environment = configurations.environment,
            context = context
        )
    )

    /**
     * The caller decides how the repository is built from this factory's configurations; the
     * service gets a fresh authentication context.
     */
    fun authentication(createAuthenticationRepository: (Configurations) -> AuthenticationRepository): AuthenticationService {
        return AuthenticationService.create(
            context = authenticationContext(),
            repository = createAuthenticationRepository(configurations)
        )
    }

    fun authorization(authorisationProperties: AuthorisationProperties): AuthorisationService {
        return AuthorisationService.create(
            repository = NetworkAuthorisationRepository.create(
                properties = authorisationProperties
            )
        )
    }

    fun credentials() = CredentialService.create(
        factory = PersistentCredentialStorageFactory.create(
            environment = configurations.environment,
            context = context
        )
    )

    fun securityCapability(fragment: Fragment) = SecurityCapability.create(fragment)

    fun biometricService(fragment: Fragment): SecurityService {
        val biometricAuthenticationContext: BiometricAuthenticationContext =
            services { BiometricAuthenticationContext.create() }
        // Both lookups go through the environment's Services. The first call creates them, and
        // later calls from any Factory of this environment get the same instances, so the timer
        // keeps running.
        val timeOutManager = services { TimeOutManager.create(configurations.biometry) }

        return BiometricSecurityService.create(
            alias = configurations.environment.external,
            fragment = fragment,
            storage = PersistentStorage(context.getSharedPreferences(storageName(), Context.MODE_PRIVATE)),
            context = biometricAuthenticationContext,
            ttlTimeOut = timeOutManager::timeOutReached
        )
    }

    fun passwordService(password: String): SecurityService {
        return PasswordSecurityService.create(
            alias = configurations.environment.external,
            password = password,
            storage = PersistentStorage(context.getSharedPreferences(storageName(), Context.MODE_PRIVATE))
        )
    }

    fun revocation(): RevocationService {
        return RevocationService.create(
            context = authenticationContext(),
            repository = NetworkRevocationRepository.create(configurations.authenticationProperties)
        )
    }

    private class TimeOutManager(private val biometry: BiometryProperties) {
        var creationTime = currentTimeMillis()
        var lastCheck = currentTimeMillis()

        /**
         * True when more than maxTimeOut hours have passed since creation, or more than idlTimeOut
         * hours since the previous check. A null limit counts as zero, so any elapsed millisecond
         * exceeds it.
         */
        fun timeOutReached(): Boolean {
            val currentTime = currentTimeMillis()

            return if (currentTime - creationTime > (biometry.maxTimeOut ?: 0) * ONE_HOUR ||
                currentTime - lastCheck > (biometry.idlTimeOut ?: 0) * ONE_HOUR
            ) {
                // Expiry restarts both clocks. For example, with idlTimeOut 1 and a larger
                // maxTimeOut, a check 2 hours after the last one returns true and resets; a check
                // 30 minutes after that returns false.
                creationTime = currentTime
                lastCheck = currentTime

                true
            } else {
                // A check that has not expired still moves lastCheck forward, so idle time is
                // measured from the latest check.
                lastCheck = currentTime

                false
            }
        }

        companion object {
            /**
             * Milliseconds in an hour, 3,600,000, used to scale the hour-based biometry
             * properties.
             */
            const val ONE_HOUR = 1000 * 60 * 60

            fun create(biometry: BiometryProperties) = TimeOutManager(biometry)
        }
    }

}
