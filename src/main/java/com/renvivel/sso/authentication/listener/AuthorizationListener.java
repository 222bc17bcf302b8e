/*
 * Receives an authorize outcome: the access token string on success, the failure, or a notice that
 * authentication must happen first.
 */
package com.renvivel.sso.authentication.listener;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for authorization results.
 */
@SuppressWarnings({"unused", "RedundantSuppression"}) // public API
public interface AuthorizationListener {

    void authenticationRequired();

    void authorizationError(@NotNull Throwable exception);

    void authorizationSuccess(@NotNull String accessToken);

}
