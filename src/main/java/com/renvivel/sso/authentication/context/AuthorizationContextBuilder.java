package com.renvivel.sso.authentication.context;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.renvivel.passport.lib.adapters.configuration.properties.AuthorisationProperties;

/**
 * Builder to provide required fields in order to prepare the authorization fetching.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class AuthorizationContextBuilder {
    // Public and mutable, so these values can be changed directly as well as through the setters.
    public Uri oauthAsUri;
    public String clientId;
    public String scope;

    /**
     * default constructor
     *
     * @param authorisationProperties this instance will get initialized with the values that are in the AuthorisationProperties specified in the properties file
     */
    public AuthorizationContextBuilder(@NonNull final AuthorisationProperties authorisationProperties) {
        // The OAuth URI and client id start from the properties file. Setters override them per
        // request.
        oauthAsUri = Uri.parse(authorisationProperties.getOauthASToken());//default value
        clientId = authorisationProperties.getClientId();//default value
        // No scope unless setScope is called.
        scope = null; //default value
    }

    // Each call makes a new context from the current field values, so one builder can produce
    // several variants in turn.
    public AuthorizationContext build() {
        return new AuthorizationContext(oauthAsUri, clientId, scope);
    }

    //region set public methods
    public AuthorizationContextBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public AuthorizationContextBuilder setOauthAsUri(Uri oauthAsUri) {
        this.oauthAsUri = oauthAsUri;
        return this;
    }

    public AuthorizationContextBuilder setScope(String scope) {
        this.scope = scope;
        return this;
    }
    //endregion

}
