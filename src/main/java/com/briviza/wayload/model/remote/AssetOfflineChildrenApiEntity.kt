/*
 * Carries one asset's id, its optional location, and the children to load and to unload.
 */
package com.briviza.wayload.model.remote

data class AssetOfflineChildrenApiEntity(
    val assetId: String,
    val assetLocation: LocationApiEntity?,
    val loadList: ArrayList<AssetChildrenApiEntity>,
    val unloadList: ArrayList<UnloadedAssetApiEntity>,
)
