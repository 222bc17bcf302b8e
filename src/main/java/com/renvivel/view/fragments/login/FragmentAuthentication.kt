/*
 * Drives authentication through a web view and reports the resulting session to the caller's
 * finish callback. performAuthentication picks the credential source from the applied tactic,
 * possibly reading stored data through a biometric or password security service. It then hands the
 * factory, the credential, a credential-change callback and a status-text callback to the
 * authenticate extension. This fragment is its own AuthenticationListener: success may first save
 * a newly seen credential, and failure shows a toast and then either reveals the web view or pops
 * the fragment. The factory is created in onCreateView, so authentication must start after the
 * view exists.
 */
package com.renvivel.view.fragments.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.renvivel.common.security.SecurityCapable
import com.renvivel.common.security.SecurityService
import com.renvivel.passport.application.activities.R
import com.renvivel.passport.lib.components.Factory
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.environnement.Environment
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.AuthenticationStage
import com.renvivel.view.extensions.ApplicationContext
import com.renvivel.view.fragments.extensions.authenticate
import com.renvivel.view.fragments.extensions.addFragment
import com.renvivel.view.fragments.extensions.popFragment
import com.renvivel.view.fragments.extensions.retrieveCredential
import com.renvivel.view.fragments.extensions.saveCredential
import com.renvivel.view.fragments.extensions.toastMessage
import com.renvivel.view.fragments.listener.AuthenticationListener
import com.renvivel.view.fragments.login.tatics.AppliedLoginTactic
import com.renvivel.view.fragments.password.FragmentCreatePassword

class FragmentAuthentication(
    val finish: (AuthenticatedSession) -> Unit,
    @JvmField val context: ApplicationContext,
    private val tactic: AppliedLoginTactic
) : Fragment(), AuthenticationListener {

    /**
     * Set in onCreateView; the authentication and security methods read it, so calling them before
     * the view is created throws an uninitialized-property error.
     */
    lateinit var factory: Factory

    /**
     * Holds a credential reported during authentication that still needs saving; if it stays null,
     * onAuthenticationSuccess finishes without saving.
     */
    private var newCredential: Credential? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        factory = Factory.get(requireContext(), ApplicationContext.getEnvironment(context))
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The background colour depends on the environment.
        when (context.environment) {
            Environment.VALIDATION -> {
                requireView().findViewById<ConstraintLayout>(R.id.viewAuthentication)
                        .setBackgroundColor(resources.getColor(R.color.validationLogin, null))
            }
            Environment.PRODUCTION -> {
                requireView().findViewById<ConstraintLayout>(R.id.viewAuthentication)
                        .setBackgroundColor(resources.getColor(R.color.productionLogin, null))
            }
        }
    }

    override fun onAuthenticationSuccess(session: AuthenticatedSession) {
        val credential = newCredential
        // Saving waits for a security service, which in password-only mode arrives only after the
        // user creates a password, so finish runs only inside the save callback.
        if (credential != null) {
            retrieveSecurityService {
                saveCredential(context.environment, it, credential) {
                    finish.invoke(session)
                }
            }
        } else {
            finish.invoke(session)
        }
    }

    /**
     * Returns a handler bound to the failing stage; the throwable passed in later reaches
     * finishAuthentication, where the stage decides the recovery.
     */
    override fun onAuthenticationError(lastStage: AuthenticationStage): (Throwable) -> Unit =
            { throwable ->
                finishAuthentication(lastStage, throwable)
            }

    fun performAuthentication() {
        // Rebinds the property as a local so the smart cast to AuthenticateWithCredential can
        // expose its credential.
        when (val tactic = tactic) {
            is AppliedLoginTactic.AuthenticateWithCredential -> {
                authenticate(tactic.credential)
            }
            AppliedLoginTactic.AuthenticateWithoutCredential -> authenticate(null)
            // Reads a stored credential through the security service; if none is found,
            // authentication falls back to running without a credential.
            AppliedLoginTactic.AskForSecuredData -> {
                val fm = parentFragmentManager
                retrieveSecurityService { securityService ->
                    retrieveCredential(context.environment, securityService) {
                        if (it != null) {
                            authenticate(it)
                        } else {
                            authenticate(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run after onCreateView and while the view exists, since it uses factory and
     * requireView.
     */
    fun authenticate(credential: Credential?) {
        authenticate(
                factory,
                credential,
                this,
                requireView().findViewById<WebView>(R.id.webView),
                { c -> notifyNewCredential(credential, c) },
                {
                    // Status text is posted to the UI thread, so this callback may be invoked from
                    // any thread.
                    requireActivity().runOnUiThread {
                        requireView().findViewById<TextView>(R.id.txtAuthentication).text = it
                    }
                }
        )
    }

    /**
     * Example: if stored credential A is reported back as A, nothing is recorded and nothing is
     * saved; if it is reported as B, B is kept for saving. With a supplied credential, the
     * reported value is always recorded, even when unchanged.
     */
    fun notifyNewCredential(previousCredential: Credential?, newCredential: Credential?) {
        if (tactic is AppliedLoginTactic.AuthenticateWithCredential) {
            this.newCredential = newCredential
        } else {
            if (previousCredential != newCredential) {
                this.newCredential = newCredential
            }
        }
    }

    /**
     * The toast carries the root-cause code from externalizeException.
     */
    fun finishAuthentication(lastStage: AuthenticationStage, error: Throwable) {
        toastMessage("Authentication failure\ncode:${error.externalizeException()}")
        Log.e("AirbusPassport", "Authentication failure", error)
        when (lastStage) {
            // A failure while retrieving the code makes the web view visible and keeps this
            // fragment; any other stage removes it through popFragment.
            AuthenticationStage.RetrieveCode -> {
                val webView = requireView().findViewById<WebView>(R.id.webView)
                webView.visibility = View.VISIBLE
            }
            else -> popFragment()
        }
    }

    // Short error code of the root cause: "$Class:line" of its first stack frame, else its message
    fun Throwable.externalizeException(): String {
        // Recurses to the innermost cause, so only the root throwable's frame or message is
        // reported.
        cause?.let {
            return it.externalizeException()
        }

        val text = message ?: "N/A"
        return stackTrace.firstOrNull()?.let { element ->
            "\$${element.className.split(Regex("\\.")).last()}:${element.lineNumber}"
        } ?: text
    }

    /**
     * The continuation may run at once or later: password-only devices first add
     * FragmentCreatePassword, and the service is built from the password it returns.
     */
    fun retrieveSecurityService(continuation: (SecurityService?) -> Unit) {
        when (factory.securityCapability(this).capable()) {
            SecurityCapable.BIOMETRIC_ENROLLED -> {
                continuation(factory.biometricService(this))
            }
            SecurityCapable.PASSWORD_ONLY -> {
                addFragment(
                    R.id.about_activity_fragment,
                    FragmentCreatePassword { password ->
                        continuation(factory.passwordService(password))
                    }
                )
            }
            // Biometrics are available but not enrolled, so the continuation receives a null
            // service.
            SecurityCapable.BIOMETRIC_NOT_ENROLLED -> {
                continuation(null)
            }
        }
    }
}
