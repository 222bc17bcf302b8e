/*
 * Supplies a LoadTransportMeanViewModel on demand: each invoke asks the component's Koin scope for
 * that type. It passes the optional qualifier and parameter factory along unchanged.
 */
package com.briviza.wayload.app.load.transportmean

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the view model from the Koin scope of the given component.
internal class LoadTransportMeanActivityInject1(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Lambda<LoadTransportMeanViewModel>(0), Function0<LoadTransportMeanViewModel> {

    override fun invoke(): LoadTransportMeanViewModel {

        // Whether this returns a shared or a fresh instance depends on how the type is declared in
        // Koin.
        return callbacks.getKoinScope().get(LoadTransportMeanViewModel::class, qualifier, function)
    }
}
