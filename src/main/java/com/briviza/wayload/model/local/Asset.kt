/*
 * Room row for one asset, holding its identity, optional type, family, capacity and tracker
 * details, status, and three lists of element records. Its status, element lists, children, sync
 * flag and location are var, so a loaded row can be changed in place and written back.
 */
package com.briviza.wayload.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.briviza.wayload.model.remote.AssetChildrenApiEntity

/**
 * With no tableName given, Room names the table after the class. The lists, family, children and
 * location are not column types Room stores directly, so it can persist them only through type
 * converters registered with the database. New rows default to synchronized, with no children and
 * no location.
 */
@Entity
data class Asset(
    @JvmField @PrimaryKey val id: String,
    @JvmField @ColumnInfo(name = "asset_name") val name: String,
    @JvmField @ColumnInfo(name = "asset_type") val type: String?,
    @JvmField @ColumnInfo(name = "asset_family") val family: AssetFamilyEntity?,
    @JvmField @ColumnInfo(name = "isJig") val isJig: Boolean,
    @JvmField @ColumnInfo(name = "capacity") val capacity: Int?,
    @JvmField @ColumnInfo(name = "tracker_id") val trackerId: String?,
    @JvmField @ColumnInfo(name = "trackerSn") val trackerSn: String?,
    @JvmField @ColumnInfo(name = "compatible_section") val compatible_section_list: MutableList<String>?,
    @JvmField @ColumnInfo(name = "status") var status: String?,
    @JvmField @ColumnInfo(name = "loaded_elements") var loadedElements: MutableList<LoadedElementEntity>,
    @JvmField @ColumnInfo(name = "unloaded_elements") var unloadedElements: MutableList<LoadedElementEntity>,
    @JvmField @ColumnInfo(name = "unloaded_from_load_elements") var unloadedFromLoadedElements: MutableList<LoadedElementEntity>,
    @JvmField @ColumnInfo(name = "children") var children: List<AssetChildrenApiEntity>? = null,
    @JvmField @ColumnInfo(name = "is_synchronized") var isSynchronized: Boolean = true,
    @JvmField @ColumnInfo(name = "location") var location: AssetLocation? = null
)
