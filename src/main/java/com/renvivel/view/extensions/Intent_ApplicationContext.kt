/*
 * Builds an ApplicationContext from an Intent's environment extra, or writes one back, using
 * DEFAULT when no environment is read.
 */
package com.renvivel.view.extensions

import android.content.Intent

fun Intent.getInitialApplicationContext() =
    (getEnvironment()?.let { ApplicationContext(it) } ?: ApplicationContext(ApplicationContext.DEFAULT))

fun Intent.setContext(context: ApplicationContext) = setEnvironment(context.environment)
