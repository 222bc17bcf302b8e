/*
 * Holds an asset family's id, name, type string and mutable list of tracker assets.
 */
package com.briviza.wayload.model.remote

data class AssetFamilyOfflineApiEntity(
    val id: String,
    val name: String,
    val type: String,
    val assets: MutableList<TrackerApiEntity>
)
