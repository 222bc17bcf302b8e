package com.renvivel.sso;

import android.content.Context;

import com.renvivel.sso.authentication.context.AuthorizationContext;
import com.renvivel.sso.authentication.context.AuthorizationContextBuilder;
import com.renvivel.sso.authentication.listener.AuthenticationListener;
import com.renvivel.sso.authentication.listener.AuthorizationListener;
import com.renvivel.sso.authentication.result.IdentityResult;

import org.jetbrains.annotations.NotNull;

/**
 * Entry point for the Authentification/Authorization lib.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})

public interface AuthenticatorAPI {

    /**
     * Launch authentication
     */
    void authenticate(@NotNull AuthenticationListener authenticatorListener, @NotNull Context context);

    /**
     * Request a token
     *
     * @param authorizationListener listener that receives token result
     * @param authorizationContext  the authorization context that will be used to configure the lib in order to fetch the requested token for you
     */
    void authorize(@NotNull AuthorizationListener authorizationListener, @NotNull AuthorizationContext authorizationContext);

    /**
     * Delete all
     */
    void clearAll();

    /**
     * Get proposed AuthorizationContextBuilder
     *
     * @return AuthorizationContextBuilder
     */
    AuthorizationContextBuilder getAuthorizationContextBuilder();

    /**
     * Provide the current session value that might have been put into the repository.
     *
     * @return null if no value has been put in the repository, else return the idToken, associated claims and creationDate.
     */
    IdentityResult getIdentityResult();

    /**
     * Indicate the status of the session acceptation.
     *
     * @return false if no session has been found
     */
    boolean isAuthenticated();

    /**
     * Reset the Oauth credentials to authorization
     */
    void reset();


    /**
     * Set the identity result into the repository.
     *
     * @param identityResult value that has to be put into the repository.
     */
    void setIdentityResult(IdentityResult identityResult);

}
