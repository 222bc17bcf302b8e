/*
 * Plain id-and-name pair kept inside an asset's family column.
 */
package com.briviza.wayload.model.local

data class AssetFamilyEntity(
    val id: String,
    val name: String
)
