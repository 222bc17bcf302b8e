/*
 * Shows the login screen, tints its background by environment, and hands the actual sign-in to a
 * FragmentAuthentication added into the about_activity_fragment container. The login button always
 * starts authentication without credentials. When the fragment is built with UseSecuredData, a
 * current-session lookup runs once the view exists, and its callback starts a second
 * authentication that asks for secured data. In both paths, performAuthentication is handed to
 * addFragment as a callback rather than called directly.
 */
package com.renvivel.view.fragments.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.renvivel.passport.application.activities.R
import com.renvivel.passport.lib.components.Factory
import com.renvivel.passport.lib.domains.environnement.Environment
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.view.extensions.ApplicationContext
import com.renvivel.view.fragments.extensions.addFragment
import com.renvivel.view.fragments.login.tatics.AppliedLoginTactic
import com.renvivel.view.fragments.login.tatics.RequiredLoginTactic

class FragmentLogin(private val finish: (AuthenticatedSession) -> Unit, private val context: ApplicationContext, var tactic: RequiredLoginTactic): Fragment() {

  /**
   * Set in onCreateView, so it is ready only once the view has been created; onViewCreated relies
   * on that order.
   */
  lateinit var factory: Factory
  lateinit var preferences: SharedPreferences
  fun authenticate() {
    view?.clearFocus()
    // Because the tactic is overwritten here, the tactic() mapping always yields
    // AuthenticateWithoutCredential for a button-triggered login, whatever tactic the fragment was
    // created with.
    tactic = RequiredLoginTactic.DoNotUseSecureDate
      val f = FragmentAuthentication(finish, context, tactic())
    addFragment(R.id.about_activity_fragment, f, parentFragmentManager) {
        f.performAuthentication()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    factory = Factory.get(requireContext(), ApplicationContext.getEnvironment(context))
    return inflater.inflate(R.layout.fragment_login, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Only PRODUCTION and VALIDATION change the background; any other environment keeps the
    // layout's own colour.
    when(context.environment) {
      Environment.PRODUCTION ->
        view.findViewById<LinearLayout>(R.id.viewLogin).setBackgroundColor(
          resources.getColor(R.color.productionLogin, null)
        )
      Environment.VALIDATION ->
        view.findViewById<LinearLayout>(R.id.viewLogin).setBackgroundColor(
          resources.getColor(R.color.validation, null)
        )
      else -> {}
    }
    preferences = requireActivity().getSharedPreferences("com.briviza.airbuspassport",
      Context.MODE_PRIVATE)
    view.findViewById<Button>(R.id.btnLogin).setOnClickListener {
      authenticate()
    }

    if(tactic == RequiredLoginTactic.UseSecuredData) {
      // The callback does not read the lookup's result and always moves on to renewal with secured
      // data.
      factory.authenticationContext().currentSession(null).unsafeRunAsync {
        tryToReNewAuthentication()
      }
    }
  }

  fun tactic(): AppliedLoginTactic {
    return when(this.tactic) {
      RequiredLoginTactic.UseSecuredData -> AppliedLoginTactic.AskForSecuredData
      RequiredLoginTactic.DoNotUseSecureDate -> AppliedLoginTactic.AuthenticateWithoutCredential
    }
  }

  fun tryToReNewAuthentication() {
      val f = FragmentAuthentication(finish, context,
        AppliedLoginTactic.AskForSecuredData)
      addFragment(R.id.about_activity_fragment, f, parentFragmentManager) {
        f.performAuthentication()
      }

  }
}
