/*
 * Groups an optional, mutable location with arrays of assets to load and unload.
 */
package com.briviza.wayload.model.remote

data class LoadBodyApiEntity (
    var assetLocation: LocationApiEntity? = null,
    val loadList: Array<AssetChildrenApiEntity>,
    val unloadList: Array<UnloadedAssetApiEntity>
)
