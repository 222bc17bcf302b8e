package com.renvivel.sso.authentication.listener;

import org.jetbrains.annotations.NotNull;

/**
 * Authentication listener for interactive sessions.
 */
@SuppressWarnings("unused") // public API
public interface AuthenticationListener {

    /**
     * Reported when the failure carries an AuthenticationCancelledException, kept apart from real
     * errors.
     */
    void authenticationCanceled();

    void authenticationError(@NotNull Throwable exception);

    void authenticationSuccess();


}
