/*
 * Receives the authentication result broadcast locally under the passport.authentication.event
 * action and turns it into one call on an AuthenticationListener. The status extra selects success
 * or failure; on failure the value extra carries a serializable Throwable, and a cancellation
 * exception is reported as a cancel rather than an error.
 */
package com.renvivel.sso.authentication.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvivel.common.exception.AuthenticationCancelledException;

/**
 * Listener for the authenticator
 */
public final class AuthenticatorBroadcastListener extends BroadcastReceiver {

    public static final String PASSPORT_AUTHENTICATION_EVENT = "passport.authentication.event";
    public static final String STATUS = "status";
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    public static final String VALUE = "value";
    public final AuthenticationListener listener;

    public AuthenticatorBroadcastListener(AuthenticationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first makes each receiver handle only one event, so every authenticate
        // call registers a fresh one.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        if (SUCCESS.equals(intent.getStringExtra(STATUS))) {
            listener.authenticationSuccess();
        } else if (FAILURE.equals(intent.getStringExtra(STATUS))) {
            Throwable exception = (Throwable) intent.getSerializableExtra(VALUE);
            if (exception instanceof AuthenticationCancelledException) {
                listener.authenticationCanceled();
            } else {
                listener.authenticationError(exception);
            }
        } else {
            // A missing or unknown status is reported as an error.
            listener.authenticationError(new IllegalArgumentException("status not defined"));
        }
    }
}
