/*
 * Remote rights entry whose category string toFamilyRightsEntityList maps to an asset type.
 */
package com.briviza.wayload.model.remote

data class FamilyRightsApiEntity(

    val category: String

)
