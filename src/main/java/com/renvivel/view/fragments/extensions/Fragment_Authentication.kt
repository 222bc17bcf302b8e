/*
 * authenticate first clears all WebView cookies and only then, in that callback, enables
 * JavaScript and runs the flow built by factory. The repository reports each stage, which is kept
 * and logged, and sends WebView actions that run on the UI thread. On success, the second part of
 * the result pair goes to storage and the first goes to the listener. On failure, the listener
 * builds an error handler from the last stage reached. revoke clears the current session and calls
 * finish once that completes.
 */
package com.renvivel.view.fragments.extensions

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.renvivel.passport.lib.adapters.session.NetworkAuthenticationRepository
import com.renvivel.passport.lib.components.Factory
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.session.data.AuthenticationStage
import com.renvivel.view.fragments.listener.AuthenticationListener

@SuppressLint("SetJavaScriptEnabled")
fun Fragment.authenticate(
    factory: Factory,
    credential: Credential?,
    listener: AuthenticationListener,
    webView: WebView,
    storage: ((Credential?) -> Unit),
    logger: ((String) -> Unit)
) {
    CookieManager.getInstance().removeAllCookies(object : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {
            webView.settings.javaScriptEnabled = true

            // Starts at InitiateAuthentication so that a failure before any stage is reported
            // still has a stage to pass on.
            var stage: AuthenticationStage = AuthenticationStage.InitiateAuthentication

            factory.authentication { configurations ->
                NetworkAuthenticationRepository.create(
                    configurations.authenticationProperties,
                    { it ->
                        stage = it
                        logger(it.message(requireContext()))
                    },
                    {
                        // WebView must be touched on the main thread, so each action is posted
                        // there.
                        requireActivity().runOnUiThread {
                            it(webView)
                        }
                    })
            }.authenticate(credential)
                .map {
                    storage(it.second)
                    it.first
                }
                .unsafeRunAsync {
                    // Read when the result arrives, so the error reflects the last stage that was
                    // reported.
                    val error = listener.onAuthenticationError(stage)
                    it.fold({
                        error(it)
                    }, {
                        listener.onAuthenticationSuccess(it)
                    })
                }
        }
    })
}

fun revoke(factory: Factory, finish: () -> Unit) {
    // The result is ignored, so finish runs after both success and failure.
    factory.authenticationContext().currentSession(null).unsafeRunAsync {
        finish()
    }
}
