/*
 * Pairs each asset type with a label string resource and an icon drawable for display.
 */
package com.briviza.wayload.model.local

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briviza.wayload.R

/**
 * Constant names use PascalCase, so any valueOf lookup by name must match that exact casing.
 */
enum class AssetTypeEnum(
    @StringRes val type: Int,
    @DrawableRes val icon: Int
) {
    Vessel(R.string.asset_type_boat, R.drawable.ic_boat),
    Beluga(R.string.asset_type_beluga, R.drawable.ic_airplane),
    Jig(R.string.asset_type_jig, R.drawable.ic_jig),
    Trailer(R.string.asset_type_trailer, R.drawable.ic_trailer),
    GenericTrailer(R.string.asset_type_generic_trailers, R.drawable.ic_generic_trailers)
}
