/*
 * Pairs each asset status with its label string and the id of the radio button that selects it.
 */
package com.briviza.wayload.utils.helpers

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.briviza.wayload.R

enum class StatusButton(@StringRes val message: Int, @IdRes val idButton: Int) {
    IN_SERVICE(R.string.in_service, R.id.radio_service),
    IN_MAINTENANCE(R.string.in_maintenance, R.id.radio_maintenace),
    IN_QUARANTINE(R.string.in_quarantine, R.id.radio_quarantine)
}
