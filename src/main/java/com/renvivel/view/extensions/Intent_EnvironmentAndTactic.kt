/*
 * Stores an Environment in an Intent as its external string under the ENVIRONMENT key and reads it
 * back.
 */
package com.renvivel.view.extensions

import android.content.Intent
import com.renvivel.passport.lib.domains.environnement.Environment
import java.util.Locale

const val ENVIRONMENT = "ENVIRONMENT"

/**
 * The extra is uppercased with the default locale before lookup, so a missing extra gives null.
 */
internal fun Intent.getEnvironment() = getStringExtra(ENVIRONMENT)?.let { Environment.fromExternal(it.uppercase(Locale.getDefault())) }

/**
 * A null environment leaves the Intent untouched and still returns it, so calls can be chained
 * either way.
 */
internal fun Intent.setEnvironment(environment: Environment?) = environment?.let { putExtra(ENVIRONMENT, it.external) } ?: this
