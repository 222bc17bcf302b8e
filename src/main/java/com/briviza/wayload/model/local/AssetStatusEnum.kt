/*
 * Gives each of the three asset statuses a string resource for its label and a color resource for
 * showing it.
 */
package com.briviza.wayload.model.local

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.briviza.wayload.R

enum class AssetStatusEnum(
    @StringRes val status: Int,
    @ColorRes val color: Int
) {
    IN_SERVICE(R.string.in_service, R.color.green_status),
    MAINTENANCE(R.string.in_maintenance, R.color.orange_status),
    QUARANTINE(R.string.in_quarantine, R.color.red_status)
}
