/*
 * Obtains the NetworkChangeService from the Koin scope linked to the given component callbacks,
 * passing along the optional qualifier and parameter definition.
 */
package com.briviza.wayload.app.load.transportmean

import android.content.ComponentCallbacks
import com.briviza.wayload.services.NetworkChangeService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkChangeServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : () -> Any {
    /**
     * The scope is looked up again on every call, and the result is typed Any, so callers must
     * cast it.
     */
    override fun invoke(): Any = callbacks.getKoinScope().get(NetworkChangeService::class, qualifier, function)
}
