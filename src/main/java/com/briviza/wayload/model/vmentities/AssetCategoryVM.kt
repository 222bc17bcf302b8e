/*
 * Category tree node with optional child categories and an optional click subject; equality and
 * hashing use only the id.
 */
package com.briviza.wayload.model.vmentities

import io.reactivex.subjects.PublishSubject

data class AssetCategoryVM(
    var id: String,
    var name: String,
    var children: List<AssetCategoryVM>?,
    val onClickTrigger: PublishSubject<AssetCategoryVM>?
) {
    override fun equals(other: Any?): Boolean {
        if (other is AssetCategoryVM) {
            // Name, children and click subject are ignored when comparing.
            return id == other.id
        }
        return false
    }

    // Consistent with equals, which compares only the id
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
