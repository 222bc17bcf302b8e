/*
 * Adds a bearer token from preferences to each outgoing OkHttp request, first refreshing it
 * through the synchronous authenticator when the stored token is no longer valid. Refreshes are
 * serialized, so concurrent requests with an expired token call authorize() one after another.
 * When the user is not authenticated, it restarts the splash screen in a new task and still sends
 * the request.
 */
package com.briviza.wayload.services

import android.content.Context
import android.content.Intent
import com.briviza.wayload.WayOverSizeApplication
import com.briviza.wayload.app.splashscreen.SplashScreenActivity
import java.util.concurrent.Semaphore
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

internal class TokenInterceptor(
	val context: Context,
	private val authenticator: ThreadSafeSynchronousAuthenticator,
	val preferences: IPreferences,
) : Interceptor {
	
	/**
	 * Fair single permit, so waiting threads get their turn to refresh in arrival order.
	 */
	private val semaphore = Semaphore(1, true)
	
	override fun intercept(chain: Interceptor.Chain): Response {
		
		val request = chain.request()
		
		if (authenticator.isAuthenticated()) {
			// Refresh an invalid token, one request at a time
			if (!preferences.isTokenValid()) {
				Timber.d("Token invalid, try to refresh token")
				semaphore.acquire()
				// Releasing in finally keeps a throwing authorize() from holding the permit and
				// blocking every later refresh.
				try {
					authenticator.authorize()
				} finally {
					semaphore.release()
				}
			}
			
			// Use existing or new token
			val token = preferences.getToken()
			
			// The token is read after any refresh, so a successful authorize() has already stored
			// it through saveToken; after a failed refresh, whatever was stored before is sent.
			val newRequest = request.newBuilder()
				.header("Authorization", "Bearer $token")
				.build()
			
			Timber.d("TOKEN : <hidden>")
			Timber.d("Call : %s %s", newRequest.method, newRequest.url)
			
			// Mark an API call as in progress
			WayOverSizeApplication.isApiCallDone.set(false)
			
			return chain.proceed(newRequest)
		}
		
		Timber.d("Not authenticated, try to authenticate")
		val intent = Intent(context, SplashScreenActivity::class.java)
		intent.putExtra("first_launch", false)
		// NEW_TASK lets the activity start from a non-activity context, and with CLEAR_TASK the
		// splash screen becomes the only activity in the task.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
		context.startActivity(intent)
		
		// The unauthenticated request goes on without an Authorization header.
		return chain.proceed(request)
	}
}
