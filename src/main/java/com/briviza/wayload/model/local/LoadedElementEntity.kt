/*
 * Holds a loaded element with its section, msn and list of loaded msns, and can pack its section
 * fields into a LoadedMsnApiEntity.
 */
package com.briviza.wayload.model.local

import androidx.databinding.ObservableArrayList
import com.briviza.wayload.model.remote.LoadedMsnApiEntity

data class LoadedElementEntity(
    val id: String?,
    val name: String?,
    var section: String?,
    var msn: String?,
    var section_msn: String?,
    var updateDate: String?,
    var loaded_msn : ObservableArrayList<LoadedMsnApiEntity>?,
    var synchronized: Boolean,
) {
    /**
     * Returns null unless msn, section and section_msn are all non-null. The !! is still needed
     * because Kotlin doesn't smart-cast var properties.
     */
    fun toSectionMsn() =
        if (msn != null && section != null && section_msn != null) {
            LoadedMsnApiEntity(
                msn = msn!!,
                section_msn = section_msn!!,
                section = section!!,
            )
        } else null
}
