package com.briviza.wayload.services

import android.content.Context
import com.renvivel.sso.Authenticator
import com.renvivel.sso.authentication.listener.AuthorizationListener
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Synchronous wrapper around airBUS Authenticator API to authorize
 * Restrict multiple threads access
 */

class ThreadSafeSynchronousAuthenticator constructor(
	val context: Context,
	val preferences: IPreferences,
	private val authenticator: Authenticator
) : AuthorizationListener {
	
	// Lock to procute the execution of the authorize() method
	private val entranceMutex = ReentrantLock(true)
	
	// Semaphore, used as a promise fullfilment
	@Suppress("JavaIoSerializableObjectMustHaveReadObjectErrorInspection")
	private val executionSemaphore = Semaphore(1, true)
	
	// Unlimited capacity queue for execution
	private val executionQueue = LinkedBlockingQueue<Runnable>()
	
	// Thread pool with 1 thread for authentication process
	private val executionThreadPool = ThreadPoolExecutor(
		1,
		1,
		5,
		TimeUnit.MINUTES,
		executionQueue
	)
	
	// Model of the response wrapped
	data class AuthorizationStatus(
		val status: AuthorizationStateEnum,
		val accessToken: String? = null,
		val exception: Throwable? = null
	)
	
	// Status enum
	enum class AuthorizationStateEnum {
		AUTHORIZATION_SUCCESS,
		AUTHORIZATION_FAILURE,
		AUTHENTICATION_REQUIRED,
		NONE
	}
	
	// status response of the authorization
	@Volatile
	private var authorizationStatus: AuthorizationStatus =
		AuthorizationStatus(
			AuthorizationStateEnum.NONE
		)
	
	/**
	 * Authenticator response, we unlock the pending semaphore from the authorize defered fun
	 */
	override fun authenticationRequired() {
		authorizationStatus =
			AuthorizationStatus(AuthorizationStateEnum.AUTHENTICATION_REQUIRED)
		executionSemaphore.release()
	}
	
	/**
	 * Authenticator response, we unlock the pending semaphore from the authorize defered fun
	 */
	override fun authorizationError(error: Throwable) {
		authorizationStatus = AuthorizationStatus(
			AuthorizationStateEnum.AUTHORIZATION_FAILURE,
			exception = error
		)
		executionSemaphore.release()
	}
	
	/**
	 * Authenticator response, we unlock the pending semaphore from the authorize defered fun
	 */
	override fun authorizationSuccess(accessToken: String) {
		// Each callback writes the status before releasing, so the caller reads this run's result
		// after acquiring.
		authorizationStatus = AuthorizationStatus(
			AuthorizationStateEnum.AUTHORIZATION_SUCCESS,
			accessToken = accessToken
		)
		// Saved before the release so that preferences already hold the new token when the waiting
		// caller returns.
		preferences.saveToken(accessToken)
		executionSemaphore.release()
	}
	
	/**
	 * This fun block the thread then relies on libraries's asynchronous mechanism for processing
	 * Libraries relies on other threads to call (a)uthorizationSuccess (b)authorizationError
	 */
	fun authorize(): AuthorizationStatus {
		// Fair lock: callers run one at a time in arrival order, because every call shares the
		// status field and the semaphore.
		entranceMutex?.lock()
		try {
		
		// Restore the permit consumed by the previous call so the worker can acquire it
		if (executionSemaphore?.availablePermits() == 0) executionSemaphore?.release()
		
		authorizationStatus = AuthorizationStatus(AuthorizationStateEnum.NONE)
		
		// Submit work
		executionThreadPool.submit(Runnable {
			// The worker takes the only permit before calling the library, so the caller's acquire
			// below blocks until a listener callback gives it back.
			executionSemaphore.acquire()
			// get() waits only for the library call to return, not for a listener callback.
			authenticator?.authorize(
				this,
				authenticator.authorizationContextBuilder
					.setScope("SCO_2H66_WAY_LOAD")
					.build()
			)
		})?.get()
		
		// Blocks until one of the three callbacks releases. The permit stays taken afterwards, so
		// the next call restores it first.
		executionSemaphore.acquire()
		
		return authorizationStatus
		} finally {
			entranceMutex.unlock()
		}
	}
	
	fun isAuthenticated(): Boolean {
		return authenticator.isAuthenticated
	}
}
