/*
 * Models one transport-mean list item whose equality and hash code depend only on id and name.
 */
package com.briviza.wayload.model.vmentities

import androidx.databinding.ObservableArrayList
import com.briviza.wayload.model.remote.LoadedMsnApiEntity
import io.reactivex.subjects.PublishSubject

data class TransportMeanItemVM(
    var id: String,
    var name: String,
    var isOld: Boolean?,
    var loadedMsn: ObservableArrayList<LoadedMsnApiEntity>?,
    val onClickTrigger: PublishSubject<TransportMeanItemVM>?
) {
    /**
     * isOld, loadedMsn and onClickTrigger are ignored here, so items that differ only in those
     * compare equal, and a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is TransportMeanItemVM && id == other.id && this.name == other.name
    }

    // Only the fields compared in equals, so equal items share a hash code
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
