/*
 * Implements the Authenticator API on top of a passport Factory built for each AuthenticationKind,
 * with one shared instance per kind cached by the synchronized static getters. Session state lives
 * in the factory's authentication context. authenticate clears it and launches PassportActivity,
 * whose result comes back as a local broadcast, while setIdentityResult, getIdentityResult,
 * isAuthenticated and reset read or write it directly. authorize needs a stored session, converts
 * it and the caller's AuthorizationContext into the passport library's types, and asks the
 * factory's authorization component for an access token. Most IO values run synchronously, but
 * authorize runs asynchronously and answers through its listener.
 */
package com.renvivel.sso.authentication.client;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import arrow.fx.IO;

import com.renvivel.common.jwt.JSonWebToken;
import com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties;
import com.renvivel.passport.lib.components.Factory;
import com.renvivel.passport.lib.domains.environnement.Environment;
import com.renvivel.passport.lib.domains.session.ClientId;
import com.renvivel.passport.lib.domains.session.Scope;
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession;
import com.renvivel.passport.lib.domains.session.data.IdToken;
import com.renvivel.sso.Authenticator;
import com.renvivel.sso.authentication.context.AuthorizationContext;
import com.renvivel.sso.authentication.context.AuthorizationContextBuilder;
import com.renvivel.sso.authentication.listener.AuthenticationListener;
import com.renvivel.sso.authentication.listener.AuthenticatorBroadcastListener;
import com.renvivel.sso.authentication.listener.AuthorizationListener;
import com.renvivel.sso.authentication.result.IdentityResult;
import com.renvivel.sso.authentication.utils.AuthenticationKind;
import com.renvivel.sso.authentication.utils.TacticKind;
import com.renvivel.view.activities.PassportActivity;
import com.renvivel.view.extensions.ApplicationContext;
import com.renvivel.view.extensions.Intent_ApplicationContextKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;

/**
 * Implementation of the Authenticator for Client Authentication.
 *
 */
public class ClientAuthenticator implements Authenticator {
    /**
     * Holds one instance per kind, filled lazily by getImplementation; the static methods here
     * reach it under the class lock, since HashMap itself has no locking.
     */
    public static final Map<AuthenticationKind, ClientAuthenticator> SINGLETON = new HashMap<>();
    public final Environment environment;
    public final Factory factory;
    /**
     * Replaced by setTactic, which getInstance calls on every lookup.
     */
    public TacticKind useTactic = TacticKind.defaultKind;

    /**
     * Make the instantiation of the ClientAuthenticator.
     *
     * @param context                       context that might use during initialization.
     * @param authenticatorFrameworkKind    technical parms
     *
     * @throws IOException                  exception that occurred during module instantiation
     * @throws JSONException                exception that occurred during module instantiation
     */
    public ClientAuthenticator(@NonNull final Context context, @NonNull final AuthenticationKind authenticatorFrameworkKind) throws IOException, JSONException {
        // The enum constant's name, upper-cased, picks the passport Environment, and the Factory
        // is then built for that environment; a failure in either step aborts construction.
        environment = Environment.Companion.fromExternal(authenticatorFrameworkKind.name().toUpperCase());
        factory = Factory.Companion.get(context, environment);
    }


    /**
     * Return a singleton of the ClientAuthenticator
     *
     * @param context                   context that might use during initialization.
     * @param authenticatorKind         technical parms
     *
     * @return ClientAuthenticator      instance.
     *
     * @throws RuntimeException         exception that occurred during module instantiation
     */
    public synchronized static ClientAuthenticator getImplementation(@NonNull final Context context, @NonNull final AuthenticationKind authenticatorKind) {
        // Creating under the class lock means concurrent first calls for one kind build only one
        // instance; if construction throws, nothing is stored, so a later call tries again.
        if (SINGLETON.get(authenticatorKind) == null) {
            try {
                SINGLETON.put(authenticatorKind, new ClientAuthenticator(context, authenticatorKind));
            } catch (IOException | JSONException e) {
                // The checked exceptions are wrapped unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        return SINGLETON.get(authenticatorKind);
    }

    /**
     * Return a singleton of the Authenticator.
     *
     * @param context                   context that might use during initialization.
     * @param authenticatorKind         technical parms

     * @return Authenticator            instance.
     */
    public synchronized static Authenticator getInstance(@NonNull final Context context, @NonNull final AuthenticationKind authenticatorKind, final @Deprecated  TacticKind tactic) {
        // The tactic argument is not read; every call sets the shared instance's tactic to
        // USE_WEB_VIEW and returns that same instance.
        return ClientAuthenticator.getImplementation(context, authenticatorKind).setTactic(TacticKind.USE_WEB_VIEW);
    }

    @Override
    public void authenticate(@NonNull AuthenticationListener authenticatorListener, @NonNull Context context) {
        // Any stored session is dropped before the login screen opens.
        this.reset();
        // The receiver is registered before the activity starts, so the result broadcast cannot
        // arrive before it; it unregisters itself after its first event, and this action string
        // must match AuthenticatorBroadcastListener.PASSPORT_AUTHENTICATION_EVENT.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                new AuthenticatorBroadcastListener(authenticatorListener),
                new IntentFilter("passport.authentication.event"));
        // NEW_TASK lets this start from a non-Activity context such as the application context;
        // the intent also carries the environment to the activity.
        context.startActivity(
            Intent_ApplicationContextKt.setContext(
                    new Intent(context, PassportActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    new ApplicationContext(environment))
        );
    }

    @Override
    public void authorize(@NonNull AuthorizationListener authorizationListener, @NonNull AuthorizationContext authorizationContext) {
    // Without a session the listener hears authenticationRequired at once and no IO is started.
    if (!factory.authenticationContext().isAuthenticated()) {
        authorizationListener.authenticationRequired();
        return;
    }
        // The session is read again inside the IO; if it is gone by then, a null token flows
        // through and is reported below as authenticationRequired rather than as an error.
        getInnerSession().flatMap( session -> {
            if (session == null) {
                return new IO.Pure<>(null);
            } else {
                return factory.authorization(getAuthorisationProperties()).authorize(
                        getInnerContext(authorizationContext), session
                );
            }
        }).unsafeRunAsync( either -> either.fold(
                e -> {authorizationListener.authorizationError(e);return Unit.INSTANCE;},
                accessToken -> {
                    // The Either's failure side goes to authorizationError; a null token, as
                    // produced by the missing-session branch, means the user must log in again.
                    if (accessToken == null) {
                        authorizationListener.authenticationRequired();
                    } else {
                        authorizationListener.authorizationSuccess(accessToken.value);
                    }
                return Unit.INSTANCE;}
        ));
    }

    @Override
    public void clearAll() {
        this.reset();
        // Beyond reset, this also wipes the factory's stored credentials and waits for that IO to
        // finish.
        factory.credentials().reset().unsafeRunSync();
    }
    
    public final com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties getAuthorisationProperties() {
        // Loaded afresh on every call from my.authorization.json for this environment; a load
        // failure is rethrown unchecked, so callers such as getAuthorizationContextBuilder can
        // throw it.
        return AuthorisationProperties.Companion.get(
                environment,
                "my.authorization.json"
        ).fold(exception -> {
            throw new RuntimeException(exception);
        }, properties -> properties);
    }

    @Override
    public AuthorizationContextBuilder getAuthorizationContextBuilder() {
        return new AuthorizationContextBuilder(this.getAuthorisationProperties());
    }

    @Override
    public IdentityResult getIdentityResult() {
        // Runs on the calling thread and returns null when no session is stored.
        return factory.authenticationContext().currentSession().map(authenticatedSession -> {
                    if (authenticatedSession == null) {
                        return null;
                    }
                    return new IdentityResult(authenticatedSession);
                }
        ).unsafeRunSync();
    }

    @NonNull
    public final com.renvivel.passport.lib.domains.session.data.AuthorizationContext getInnerContext(AuthorizationContext authorizationContext) {
        // Copies the caller's values into the library's type; a null scope stays null instead of
        // being wrapped in a Scope.
        return new com.renvivel.passport.lib.domains.session.data.AuthorizationContext(
                authorizationContext.getOauthAsUri().toString(),
                new ClientId(authorizationContext.getClientId()),
                authorizationContext.getScope() == null?null:new Scope(authorizationContext.getScope())
        );
    }

    @NonNull
    public final IO<AuthenticatedSession> getInnerSession() {
        // Rebuilds the session from only its creation date and id token, and yields null when none
        // is stored.
        return factory.authenticationContext().currentSession().map(
        authenticatedSession-> {
            if (authenticatedSession == null) {
                return null;
            }
            return new AuthenticatedSession(
                    authenticatedSession.localCreationDate,
                    authenticatedSession.idToken
            );
        });
    }

    @Override
    public boolean isAuthenticated() {
        return factory.authenticationContext().isAuthenticated();
    }

    @Override
    public void reset() {
        // Stores null as the current session and waits for it; stored credentials are left alone,
        // which clearAll handles.
        factory.authenticationContext().currentSession(null).unsafeRunSync();
    }

    @Override
    public void setIdentityResult(IdentityResult identityResult) {
        // If the id token cannot be turned into an IdToken, nothing is stored and the failure is
        // rethrown unchecked.
        IdToken.Companion.create(new JSonWebToken(identityResult.getIdToken())).map(
        iDToken -> new AuthenticatedSession(identityResult.getCreationDate(), iDToken)
        ).map(authenticatedSession -> factory.authenticationContext().currentSession(authenticatedSession)).map(IO::unsafeRunSync).fold(error -> {
            throw new RuntimeException(String.valueOf(error));
        }, stored -> stored);
    }

    /**
     * Returns this so getInstance can chain the call.
     */
    public final Authenticator setTactic(@NonNull TacticKind tacticKind) {
        useTactic = tacticKind;
        return this;
    }
}
