/*
 * Pairs an expiration state with its day count, zero by default.
 */
package com.briviza.wayload.businesslogic

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ExpirationState(
    val state: State,
    val days: Int = 0
)
