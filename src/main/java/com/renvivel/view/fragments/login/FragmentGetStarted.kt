/*
 * Shows the first-run welcome screen. When its button is tapped, it records in private shared
 * preferences that first use is over, then replaces the content of the about_activity_fragment
 * container with the login screen. The finish callback and application context given to the
 * constructor are only passed on to that login fragment. The login fragment is built with the
 * tactic that authenticates without secured data.
 */
package com.renvivel.view.fragments.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.renvivel.passport.application.activities.R
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.view.extensions.ApplicationContext
import com.renvivel.view.fragments.extensions.switchToFragment
import com.renvivel.view.fragments.login.tatics.RequiredLoginTactic

class FragmentGetStarted(private val finish: (AuthenticatedSession) -> Unit, private val context: ApplicationContext): Fragment() {

    var prefs: SharedPreferences? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_get_started, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get started button marks the first use as done and switches to the login screen
        view.findViewById<Button>(R.id.btnGetStarted).setOnClickListener {
            // The preferences are looked up inside the click handler, on each tap, rather than
            // when the view is created.
            prefs = activity?.getSharedPreferences("com.briviza.airbuspassport", Context.MODE_PRIVATE)
            val edit = prefs!!.edit()

            // Writing false under firstTimeUsed marks onboarding as done. apply writes to disk
            // asynchronously, so the value may not be persisted yet when the screen switches
            // below.
            edit.putBoolean("firstTimeUsed", false)
            edit.apply()

             switchToFragment(R.id.about_activity_fragment,
                 FragmentLogin(finish, context, RequiredLoginTactic.DoNotUseSecureDate))
        }
    }

}
