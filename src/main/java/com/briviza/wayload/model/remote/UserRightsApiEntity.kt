package com.briviza.wayload.model.remote

/**
 * User rights and scopes
 * @param isAdmin : indicates if the current user is an admin
 * @param scope : list of scopes
 */
data class UserRightsApiEntity(
    var isAdmin: Boolean,
    var scope: Array<String>
)
