/*
 * Records one asset id with its unload time, kept as plain text.
 */
package com.briviza.wayload.model.remote

data class UnloadedAssetApiEntity(
    val id:String,
    val unloadedAt: String
)
