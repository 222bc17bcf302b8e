package com.renvivel.sso;

import android.content.Context;

import com.renvivel.sso.authentication.client.ClientAuthenticator;
import com.renvivel.sso.authentication.utils.AuthenticationKind;
import com.renvivel.sso.authentication.utils.TacticKind;

/**
 * Entry point for the Authentification/Authorization lib.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public interface Authenticator extends AuthenticatorAPI {

    /**
     * Exposes a provider to allow the Framework user to get a default instance of the Authenticator in order to avoid any interactions with any DI stuff.
     */
    class Provider {
        /**
         * Get an Authenticator instance correctly initialized
         *
         * @param context                    parent context from where the Authenticator is requested.
         * @param authenticatorFrameworkKind libraries token
         *
         * @return correctly initialized Authenticator instance from PassportLib
         */
        public static Authenticator get(Context context, AuthenticationKind authenticatorFrameworkKind) {
            // Passes the default tactic. getInstance always sets USE_WEB_VIEW whatever tactic is
            // given, so both overloads end in the same state.
            return ClientAuthenticator.getInstance(context, authenticatorFrameworkKind, TacticKind.defaultKind);
        }

        /**
         * Returns the same shared instance per AuthenticationKind as the two-argument overload.
         * Creation failures surface as RuntimeException.
         */
        public static Authenticator get(Context context, AuthenticationKind authenticatorFrameworkKind, TacticKind tacticKind) {
            return ClientAuthenticator.getInstance(context, authenticatorFrameworkKind, tacticKind);
        }
    }

}
