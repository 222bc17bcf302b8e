/*
 * Turns status strings from the API into AssetStatusEnum values, falling back to IN_SERVICE for
 * any unrecognized text.
 */
@file:JvmName("AssetStatusEnumKt")

package com.briviza.wayload.model.local

// API keys for asset status
const val IN_SERVICE_API_STATUS_FIELD = "in_service"
const val IN_MAINTENANCE_API_STATUS_FIELD = "maintenance"
const val IN_QUARANTINE_API_STATUS_FIELD = "quarantine"

fun String.toAssetStatusEnum(): AssetStatusEnum {
    // Matching is exact and case-sensitive, so "Maintenance" or "QUARANTINE" also yields
    // IN_SERVICE.
    return when (this) {
        IN_SERVICE_API_STATUS_FIELD -> AssetStatusEnum.IN_SERVICE
        IN_MAINTENANCE_API_STATUS_FIELD -> AssetStatusEnum.MAINTENANCE
        IN_QUARANTINE_API_STATUS_FIELD -> AssetStatusEnum.QUARANTINE
        else -> AssetStatusEnum.IN_SERVICE
    }
}
