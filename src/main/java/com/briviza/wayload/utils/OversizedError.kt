/*
 * A Throwable carrying a Context and a required message.
 */
package com.briviza.wayload.utils

import android.content.Context

class OversizedError(
    val context: Context,
    override val message: String
) : Throwable()
