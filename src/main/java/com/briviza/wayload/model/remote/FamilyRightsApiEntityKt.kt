/*
 * Maps remote rights entries to Family values, dropping duplicate entries and leaving out
 * categories that have no AssetTypeEnum match.
 */
@file:JvmName("FamilyRightsApiEntityKt")

package com.briviza.wayload.model.remote

import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.local.Family
import com.briviza.wayload.utils.capitalize

fun Array<FamilyRightsApiEntity>.toFamilyRightsEntityList(): Array<Family> {
    val currentList = mutableListOf<Family>()
    // Data class equality removes entries with identical categories, and the set keeps first-seen
    // order.
    val set = this.toSet()
    set.forEach {
        try {
            // valueOf throws IllegalArgumentException when no constant matches, and the catch
            // below handles that.
            val enumValue = AssetTypeEnum.valueOf(it.category.capitalize())
            currentList.add(Family(enumValue))
        } catch (e: IllegalArgumentException) {
            // Categories without a matching asset type are skipped
        }
    }
    return currentList.toTypedArray()
}
