/*
 * Maps each notification severity to the drawable resource used as its border.
 */
package com.briviza.wayload.model.vmentities

import com.briviza.wayload.R

enum class M2MNotificationState(val resource: Int) {
    WARNING(R.drawable.notification_warning_border),
    URGENT(R.drawable.notification_error_border)
}
