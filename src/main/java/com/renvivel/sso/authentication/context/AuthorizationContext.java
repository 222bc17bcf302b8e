package com.renvivel.sso.authentication.context;

import android.net.Uri;

/**
 * a parameter object that will hold OAuth issued parameters that will detail the issuer parameters,
 * the scope and the clientId.
 */
@SuppressWarnings("unused") // public API
public class AuthorizationContext {
    /**
     * Fields are final, so a built context does not change when its builder is modified
     * afterwards.
     */
    final public Uri oauthAsUri;
    final public String clientId;
    /**
     * May be null, in which case no Scope is passed on for the token request.
     */
    final public String scope;

    public AuthorizationContext(Uri oauthAsUri, String clientId, String scope) {
        this.oauthAsUri = oauthAsUri;
        this.clientId = clientId;
        this.scope = scope;
    }

    //region get public methods
    public String getClientId() {
        return clientId;
    }

    public Uri getOauthAsUri() {
        return oauthAsUri;
    }

    public String getScope() {
        return scope;
    }
    //endregion
}
