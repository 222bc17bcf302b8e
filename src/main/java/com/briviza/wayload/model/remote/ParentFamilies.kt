/*
 * Mutable data record with four string fields: id, level, parent, scope.
 */
package com.briviza.wayload.model.remote

data class ParentFamilies(
    var id: String,
    var level: String,
    var parent: String,
    var scope: String
)
