/*
 * Holds an asset's id and name, plus nullable section, msn and loaded_msn values.
 */
package com.briviza.wayload.model.remote

data class LoadedApiEntity(
    val asset_id: String,
    val asset_name: String,
    val section_msn: String?,
    val section: String?,
    val msn: String?,
    val loaded_msn: List<LoadedMsnApiEntity>?
)
