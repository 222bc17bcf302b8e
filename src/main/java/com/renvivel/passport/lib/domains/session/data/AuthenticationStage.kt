/*
 * Names the steps of an authentication flow and maps each one to a localized progress message.
 * Each of the ten constants resolves through the given Android Context to its own string resource.
 */
package com.renvivel.passport.lib.domains.session.data

import android.content.Context
import com.renvivel.passport.lib.R

enum class AuthenticationStage {

    InitiateAuthentication,
    StartingNewSession,
    RequestSAMLResponse,
    NoMultiFactorRequired,
    MultiFactorRequired,
    ValidateSession,
    RetrieveCode,
    RetrieveIdToken,
    ValidateIdToken,
    RetrieveSAMLResponse
    ;

    /**
     * The exhaustive when means any new constant must also get a branch here, or the code will not
     * compile.
     */
    fun message(context: Context): String =
        when (this) {
            InitiateAuthentication  -> context.getString(R.string.initiate_authentication)
            StartingNewSession      -> context.getString(R.string.starting_new_session)
            RequestSAMLResponse     -> context.getString(R.string.requesting_authentication)
            NoMultiFactorRequired   -> context.getString(R.string.no_multi_factor_required)
            MultiFactorRequired     -> context.getString(R.string.multi_factor_required)
            ValidateSession         -> context.getString(R.string.validating_session)
            RetrieveCode            -> context.getString(R.string.retrieve_code)
            RetrieveIdToken         -> context.getString(R.string.receiving_material)
            ValidateIdToken         -> context.getString(R.string.validating_material)
            RetrieveSAMLResponse    -> context.getString(R.string.material_retrieved)
        }
}
