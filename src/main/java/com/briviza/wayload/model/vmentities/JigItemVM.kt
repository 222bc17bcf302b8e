/*
 * Jig list item whose equality and hash use only section and MSN, ignoring the flags and the click
 * subject.
 */
package com.briviza.wayload.model.vmentities

import io.reactivex.subjects.PublishSubject

data class JigItemVM(
    var section: String,
    var msn: String,
    var isEmpty: Boolean,
    var isOld: Boolean?,
    val onClickTrigger: PublishSubject<JigItemVM>?
) {

    // Items are identified by section and MSN only.
    override fun equals(other: Any?): Boolean {
        return (other is JigItemVM) && this.section == other.section && this.msn == other.msn
    }

    override fun hashCode(): Int {
        // Combines both keys with a factor of 31, consistent with equals.
        return section.hashCode() * 31 + msn.hashCode()
    }
}
