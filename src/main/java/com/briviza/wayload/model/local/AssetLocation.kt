/*
 * Latitude and longitude held as mutable text.
 */
package com.briviza.wayload.model.local

data class AssetLocation(
    var latitude: String,
    var longitude: String
) {

    fun isEmpty(): Boolean {
        // Both must be blank; whitespace-only text counts as blank.
        return latitude.isBlank() && longitude.isBlank()
    }

}
