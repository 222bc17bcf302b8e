/*
 * Shows the about screen; its next button replaces the fragment in the about container with
 * FragmentGetStarted, which receives the same finish callback and application context.
 */
package com.renvivel.view.fragments.login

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

/**
 * finish receives the authenticated session at the end of the login flow; this fragment only
 * passes it on.
 */
class FragmentAboutPassportInfo(val finish: (AuthenticatedSession) -> Unit, private val context: ApplicationContext) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView is valid here because onViewCreated runs after onCreateView has returned the
        // view.
        requireView().findViewById<Button>(R.id.btnNextStep).setOnClickListener {
            switchToFragment(R.id.about_activity_fragment, FragmentGetStarted(finish, context))
        }
    }
}
