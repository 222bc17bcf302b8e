package com.briviza.wayload.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.briviza.wayload.model.remote.AssetChildrenApiEntity

/**
 * Room entity stored in a table named Asset. The family, list, children and location columns are
 * not primitive types, so Room can only store them through type converters. A new row defaults to
 * synchronized, with no children and no location.
 */
@Entity
data class Asset(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "asset_name") val name: String,
    @ColumnInfo(name = "asset_type") val type: String?,
    @ColumnInfo(name = "asset_family") val family: AssetFamilyEntity?,
    @ColumnInfo(name = "isJig") val isJig: Boolean,
    @ColumnInfo(name = "capacity") val capacity: Int?,
    @ColumnInfo(name = "tracker_id") val trackerId: String?,
    @ColumnInfo(name = "trackerSn") val trackerSn: String?,
    @ColumnInfo(name = "compatible_section") val compatible_section_list: ArrayList<String>?,
    @ColumnInfo(name = "status") var status: String?,
    @ColumnInfo(name = "loaded_elements") var loadedElements: ArrayList<LoadedElementEntity>,
    @ColumnInfo(name = "unloaded_elements") var unloadedElements: ArrayList<LoadedElementEntity>,
    @ColumnInfo(name = "unloaded_from_load_elements") var unloadedFromLoadedElements: ArrayList<LoadedElementEntity>,
    @ColumnInfo(name = "children") var children: List<AssetChildrenApiEntity>? = null,
    @ColumnInfo(name = "is_synchronized") var isSynchronized: Boolean = true,
    @ColumnInfo(name = "location") var location: AssetLocation? = null
)
