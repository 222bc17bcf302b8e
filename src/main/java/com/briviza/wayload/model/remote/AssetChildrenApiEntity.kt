package com.briviza.wayload.model.remote

/** This entity is used to
 * parse the object connected to asset. **/

data class AssetChildrenApiEntity(
    val id: String?,
    val name: String?,
    val sectionName: String?,
    val msn: String?,
    val loadedAt: String
)
