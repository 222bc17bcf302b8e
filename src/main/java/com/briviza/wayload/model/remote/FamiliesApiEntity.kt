/*
 * Remote family record carrying id, level, parent and scope as plain strings.
 */
package com.briviza.wayload.model.remote

data class FamiliesApiEntity(
    var id: String,
    var level: String,
    var parent: String,
    var scope: String
)
