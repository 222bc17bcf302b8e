/*
 * Holds one loaded_msn entry: msn, section_msn and section, all non-null strings.
 */
package com.briviza.wayload.model.remote

data class LoadedMsnApiEntity(
    val msn: String,
    val section_msn: String,
    val section: String
)
