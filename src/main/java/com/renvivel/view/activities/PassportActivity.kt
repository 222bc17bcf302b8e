/*
 * Shows a login fragment and reports how authentication ended through a local broadcast with
 * action "passport.authentication.event", carrying a status string and a value extra. onCreate
 * reads the environment from the launching intent and passes complete to FragmentLogin as its
 * callback. complete broadcasts success, marks the status AUTHENTICATED and finishes. If the
 * activity is destroyed while still AUTHENTICATING, onDestroy treats it as a cancellation and
 * broadcasts a failure instead.
 */
package com.renvivel.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renvivel.common.exception.AuthenticationCancelledException
import com.renvivel.passport.application.activities.R
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.sso.authentication.result.IdentityResult
import com.renvivel.view.extensions.ApplicationContext
import com.renvivel.view.extensions.getInitialApplicationContext
import com.renvivel.view.fragments.login.FragmentLogin
import com.renvivel.view.fragments.login.tatics.RequiredLoginTactic

internal class PassportActivity : AppCompatActivity() {

    enum class Status {
        AUTHENTICATING, AUTHENTICATED
    }

    /**
     * Only complete moves this to AUTHENTICATED, and that is what stops onDestroy from also
     * sending a failure after a success.
     */
    var status: Status = Status.AUTHENTICATING
    lateinit var context: ApplicationContext

    /**
     * Leaves status unchanged and sends an AuthenticationCancelledException as the failure value.
     */
    fun abort() {
        val intent = Intent("passport.authentication.event")
        intent.putExtra("status", "failure")
        intent.putExtra("value", AuthenticationCancelledException())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    fun complete(value: AuthenticatedSession) {
        val intent = Intent("passport.authentication.event")
        intent.putExtra("status", "success")
        intent.putExtra("value", IdentityResult(value))
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        // Set before finish so that the later onDestroy sees AUTHENTICATED and skips abort.
        status = Status.AUTHENTICATED
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infos_about)

        context = intent.getInitialApplicationContext()

        switchFragmentOnTheActivity(FragmentLogin(::complete, context, RequiredLoginTactic.UseSecuredData))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recreation for a configuration change, such as rotation, is not treated as a
        // cancellation.
        if (status == Status.AUTHENTICATING && !isChangingConfigurations) abort()
    }

    fun switchFragmentOnTheActivity(firstFragmentPass: Fragment): Unit {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is already in the container.
        transaction.replace(R.id.about_activity_fragment, firstFragmentPass)
        transaction.commit()
    }
}
