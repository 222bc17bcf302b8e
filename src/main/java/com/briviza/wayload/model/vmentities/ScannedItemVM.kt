/*
 * Scanned item entry: equal ids make two entries equal and collapse in hash sets, whatever their
 * names or subjects.
 */
package com.briviza.wayload.model.vmentities

import io.reactivex.subjects.PublishSubject

data class ScannedItemVM(val id: String, val name: String, val onClickTrigger: PublishSubject<ScannedItemVM>?) {
    // Items are identified by id only.
    override fun equals(other: Any?): Boolean {
        return if (other is ScannedItemVM) this.id == other.id else false
    }

    override fun hashCode(): Int {
        // Kept consistent with equals.
        return id.hashCode()
    }
}
