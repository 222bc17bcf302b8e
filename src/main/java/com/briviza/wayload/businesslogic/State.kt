/*
 * Pairs each status level with a color resource and a drawable resource, so a view can style a
 * status from one value.
 */
package com.briviza.wayload.businesslogic

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.briviza.wayload.R

enum class State(@ColorRes val color:Int, @DrawableRes val img:Int) {
    WARNING(R.color.orange_status, R.drawable.ic_warning_expiration_date),
    DANGER(R.color.red_status, R.drawable.ic_error_certificate_expirated),
    NOTHING(R.color.white, R.drawable.ic_circle_white)
    }
