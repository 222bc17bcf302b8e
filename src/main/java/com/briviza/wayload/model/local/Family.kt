/*
 * Room entity for an asset family, keyed by its AssetTypeEnum category.
 */
package com.briviza.wayload.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.briviza.wayload.utils.camelCase
import com.briviza.wayload.utils.capitalize

/** This entity represents an asset's family. **/

@Entity
data class Family(
    @PrimaryKey val category: AssetTypeEnum
)

/**
 * The string is camel-cased and then capitalized before AssetTypeEnum.valueOf, which throws
 * IllegalArgumentException when no constant matches.
 */
fun String.toFamily() = Family(
    category = AssetTypeEnum.valueOf(this.camelCase().capitalize())
)
