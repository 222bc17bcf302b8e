/*
 * Parcelable bundle holding an id and a name; two bundles are equal whenever their ids match,
 * whatever their names.
 */
package com.briviza.wayload.model.vmentities

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssetBundleVM(
    var id: String,
    var name: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (other is AssetBundleVM) {
            // The name is ignored, so a renamed bundle still matches.
            return id == other.id
        }
        return false
    }

    // Consistent with equals, which compares only the id
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
