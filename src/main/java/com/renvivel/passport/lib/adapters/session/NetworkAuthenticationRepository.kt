/*
 * Authenticates a user against an OpenID Connect provider and returns the session together with
 * the refresh credential to keep. When a stored refresh token exists, it is exchanged directly.
 * Otherwise an interactive code flow runs in a WebView lent by manageView: a custom WebViewClient
 * waits for the redirect, and the suspended coroutine resumes with its URI. The code is then
 * swapped for tokens, and the ID token signature is checked against a freshly fetched key set.
 * performStage is told as each stage begins.
 */
package com.renvivel.passport.lib.adapters.session

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import arrow.core.Either
import arrow.fx.IO
import arrow.fx.extensions.fx
import arrow.fx.extensions.toIO

import com.renvivel.common.http.HttpClient
import com.renvivel.common.jwt.JSonWebKeyStore
import com.renvivel.passport.lib.adapters.configuration.properties.AuthenticationProperties
import com.renvivel.passport.lib.adapters.session.vendor.OneLoginClientAPI
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthenticationStage
import com.renvivel.passport.lib.domains.session.ports.AuthenticationRepository

import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NetworkAuthenticationRepository private constructor(
    private val properties: AuthenticationProperties,
    private val oneLoginClient: OneLoginClientAPI,
    private val performStage: (AuthenticationStage) -> Unit,
    private val manageView: (((WebView) -> Unit) -> Unit)
) :
    AuthenticationRepository {

    /**
     * A credential holding a refresh token takes the refresh path, and the return inside let
     * leaves the whole method. A failure there is returned as is, with no interactive attempt.
     */
    override fun authenticate(credential: Credential?): IO<Pair<AuthenticatedSession, Credential?>> {
        if (credential != null) {
            credential.refresh?.let { refresh_token ->
                return authenticate(refresh_token).map { Pair(it.first, credential.update(it.second)) }
            }
        }
        // On the interactive path, an existing credential is updated with the new refresh data.
        // With no credential, one is created only if a refresh token came back, so the second
        // element can be null.
        return authenticate().map { Pair(it.first, credential?.update(it.second) ?: it.second?.let { Credential.create(it) }) }
    }

    private fun enableAuthenticationClient(
        webView: WebView,
        hideView: Int,
        cont: Continuation<Uri>,
        authenticationUrl: String
    ) {
        // This replaces whatever client the lent WebView had. The continuation is completed either
        // by the redirect or by a main-frame load error.
        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failed subresources such as images are ignored, and only a failed page load
                // aborts the flow.
                if (request?.isForMainFrame == true) {
                    cont.resumeWithException(IllegalStateException(error?.description?.toString()))
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                val url = request?.url
                // The redirection back to the app carries the authorisation code
                if (url?.scheme == oneLoginClient.redirectionSchema()) {
                    // Returning true stops the WebView from trying to load the app's custom
                    // scheme. The full redirect URI, code included, is handed back to the
                    // suspended caller.
                    webView.visibility = View.INVISIBLE
                    cont.resume(request!!.url)
                    return true
                }
                // Every other navigation sets visibility to hideView. negotiateIdToken passes
                // VISIBLE, so the login pages are shown.
                webView.visibility = hideView
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        performStage(AuthenticationStage.RetrieveCode)
        webView.loadUrl(authenticationUrl)
    }

    /**
     * A random UUID string is used as the PKCE value. The same string must reach both
     * authenticationUri and retrieveIdToken, or the code exchange will not match.
     */
    private fun generatePKCE() = UUID.randomUUID().toString()

    private fun getAuthenticatedSession(
        tokens: String,
        cookie: List<String>
    ): IO<Pair<AuthenticatedSession, Pair<String, List<String>>?>> {

        // A missing refresh token is not an error and becomes null. The session is returned only
        // after the ID token signature verifies against the downloaded key set. The cookie is kept
        // only when a refresh token exists.
        return IO.fx {
            performStage(AuthenticationStage.ValidateIdToken)
            val keyStore = getJSonWebKeySet().bind()
            val session = AuthenticatedSession.getSession(tokens).toIO().bind()
            val refresh = when (val r = AuthenticatedSession.getRefreshToken(tokens)) {
                is Either.Right -> r.b
                is Either.Left -> null
            }
            keyStore.validateSignature(session.idToken.jSonWebToken.value).toIO().bind()
            Pair(session, refresh?.let { Pair(it, cookie) });
        }
    }

    private fun getJSonWebKeySet(): IO<JSonWebKeyStore> {

        return IO.fx {
            // Without a configured key set URL, the IO fails with IllegalArgumentException.
            val url = properties.jsonWebKeyStore ?: throw IllegalArgumentException()
            // Only the response body, the second element of the pair, is kept.
            val content = HttpClient.get(url, null).map { it.second }.bind()
            JSonWebKeyStore.create(content).toIO().bind()
        }
    }

    private fun negotiateIdToken(pkce: String): IO<Uri> {
        // IO.effect runs the suspending call, so this IO stays pending until the redirect or a
        // main-frame error arrives.
        return IO.effect { retrieveOIDCCode(pkce, View.VISIBLE) }
    }

    private fun retrieveAuthenticatedSession(
        uriWithCode: Uri,
        pkce: String
    ): IO<Pair<AuthenticatedSession, Pair<String, List<String>>?>> {
        return IO.fx {
            performStage(AuthenticationStage.RetrieveIdToken)
            val authorisationCode = oneLoginClient.retrieveAuthorisationCode(uriWithCode).bind()
            val (jwt, cookie) = oneLoginClient.retrieveIdToken(authorisationCode, pkce).bind()
            getAuthenticatedSession(String(jwt), cookie).bind()
        }
    }

    /**
     * manageView decides when and on which WebView the callback runs, and the coroutine suspends
     * until enableAuthenticationClient resumes it.
     */
    private suspend fun retrieveOIDCCode(pkce: String, hideView: Int): Uri =
        suspendCancellableCoroutine { cont ->
            manageView { webView: WebView ->
                val authenticationUrl = oneLoginClient.authenticationUri(pkce).toString()
                enableAuthenticationClient(webView, hideView, cont, authenticationUrl)
            }
        }

    private fun authenticate(): IO<Pair<AuthenticatedSession, Credential.Refresh?>> {

        return IO.fx {
            // Android WebViews may only be touched on the main thread. For that reason the WebView
            // step is switched to Main, while the network exchanges run on IO.
            continueOn(Dispatchers.IO)
            val pkce = generatePKCE()
            continueOn(Dispatchers.Main)
            val code = negotiateIdToken(pkce).bind()
            continueOn(Dispatchers.IO)
            retrieveAuthenticatedSession(code, pkce).bind().let { (session, data) ->
                Pair(session, data?.let { e -> Credential.refresh(e.first, e.second) })
            }
        }
    }

    private fun authenticate(refresh_token: Credential.Refresh): IO<Pair<AuthenticatedSession, Credential.Refresh?>> {

        return IO.fx {
            continueOn(Dispatchers.IO)
            // The refresh path never touches a WebView. It sends the stored token and cookie
            // straight to the provider and reuses the same validation as the interactive path.
            val (jwt, cookie) = oneLoginClient.refreshToken(refresh_token.token, refresh_token.cookie)
                .bind()
            getAuthenticatedSession(String(jwt), cookie).bind().let { (session, data) ->
                Pair(session, data?.let { e -> Credential.refresh(e.first, e.second) })
            }
        }
    }

    companion object {
        /**
         * The vendor client is built here from the same properties. logger becomes performStage
         * and webView becomes manageView.
         */
        fun create(
            properties: AuthenticationProperties,
            logger: (AuthenticationStage) -> Unit,
            webView: (((WebView) -> Unit) -> Unit)
        ): NetworkAuthenticationRepository =
            NetworkAuthenticationRepository(
                properties,
                OneLoginClientAPI(properties),
                logger,
                webView
            )
    }
}
