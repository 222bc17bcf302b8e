package com.briviza.wayload.model.remote

/** This entity is used to
 * parse Asset_Family. **/

data class AssetApiEntity(
    val id: String,
    val name: String,
    val assets: MutableList<LoadingApiEntity>
)
