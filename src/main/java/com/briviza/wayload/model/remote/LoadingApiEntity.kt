/*
 * Pairs a required id with a required name, both plain strings.
 */
package com.briviza.wayload.model.remote

data class LoadingApiEntity(
    val id: String,
    val name: String
)
