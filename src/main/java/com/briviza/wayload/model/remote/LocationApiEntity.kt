/*
 * Holds longitude and latitude as strings rather than numeric types.
 */
package com.briviza.wayload.model.remote

data class LocationApiEntity(
    val longitude: String,
    val latitude: String
)
