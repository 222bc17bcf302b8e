/*
 * Pairs an optional, reassignable location with an array of unloaded child assets.
 */
package com.briviza.wayload.model.remote

data class UnloadBodyApiEntity (

    var asset_location: LocationApiEntity? = null,

    val children: Array<UnloadedAssetApiEntity>

)
