/*
 * Shared string constants: error codes matched against network and scan results, keys for traces,
 * a scope name and a few flag keys, plus a store listing link for this app's package id.
 */
package com.briviza.wayload.utils

class Constants {
    /**
     * Being const vals in a companion object, these are compile-time constants, read as
     * Constants.X from Kotlin and as static fields from Java.
     */
    companion object {
        const val WAY_PROJECT: String = "load"
        const val WAY_OVERSIZE_PLAYSTORE_LINK: String = "https://play.google.com/store/apps/details?id=com.briviza.wayload"

        //NETWORK ERROR CONNECTION CODE MESSAGE
        const val LOAD_NO_RIGHTS_CATEGORY: String = "LOAD_NO_RIGHTS_CATEGORY"
        const val LOAD_MISSING_MOBILE_RIGHTS: String = "LOAD_MISSING_MOBILE_RIGHTS"

        //SCAN RESULT ERROR CODE
        const val ASSET_NOT_ASSOCIATE = "ASSET_NOT_ASSOCIATE"
        const val UNAUTHORIZED_FAMILY = "UNAUTHORIZED_FAMILY"
        const val TRACKER_NOT_FOUND = "TRACKER_NOT_FOUND"

        //Traces keys
        const val ASSET_ID: String = "asset_id"
        const val ASSET_TYPE: String = "asset_type"
        const val OPERATION: String = "operation"

        //SCOPES
        const val SCOPE_OVERSIZE: String = "oversize"

        const val FIRST_LAUNCH = "first_launch"
        const val FROM_SCAN_ASSET = "from_scan_asset"
        const val OPERATION_TYPE = "operation_type"
    }
}
