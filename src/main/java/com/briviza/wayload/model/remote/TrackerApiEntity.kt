/*
 * Describes a tracker with its family, capacity, status and loaded elements, and turns those
 * elements into an observable list of LoadedMsnApiEntity, keeping only complete entries.
 */
package com.briviza.wayload.model.remote

import androidx.databinding.ObservableArrayList
import com.briviza.wayload.model.local.AssetFamilyEntity

data class TrackerApiEntity(
    var id: String,
    var name: String,
    val category: String?,
    val tracker_id: String?,
    val family: AssetFamilyEntity,
    val capacity: Int?,
    val isJig: Boolean,
    val compatible_section: List<String>?,
    val status: String?,
    val loaded_elements: List<LoadedApiEntity>?,
    val trackerSn: String?
) {
    fun ladedApiEntityToLoadedMsnApiEntity()
            : ObservableArrayList<LoadedMsnApiEntity>? {
        // Null or empty loaded_elements yield null rather than an empty list, so callers must
        // handle null.
        if (this.loaded_elements.isNullOrEmpty()) {
            return null
        } else {
            val loadedMsnApiEntities = ObservableArrayList<LoadedMsnApiEntity>()
            this.loaded_elements.forEach {
                // Entries missing msn, section_msn or section are skipped, so the result can be
                // empty even when loaded_elements was not.
                if (it.msn != null && it.section_msn != null && it.section != null) {
                    loadedMsnApiEntities.add(
                        LoadedMsnApiEntity(
                            it.msn,
                            it.section_msn,
                            it.section
                        )
                    )
                }
            }
            return loadedMsnApiEntities
        }
    }
}
