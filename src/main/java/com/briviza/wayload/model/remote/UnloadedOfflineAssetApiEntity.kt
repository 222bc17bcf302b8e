/*
 * Ties one asset id and an optional location to a growable list of unloaded assets.
 */
package com.briviza.wayload.model.remote

data class UnloadedOfflineAssetApiEntity (
    val asset_id: String,
    val asset_location: LocationApiEntity?,
    val unload_list:ArrayList<UnloadedAssetApiEntity>
    )
