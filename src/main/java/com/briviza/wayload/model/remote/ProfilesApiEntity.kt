/*
 * Bundles family arrays, user rights and a mobile-user flag; the generated equals compares arrays
 * by reference.
 */
package com.briviza.wayload.model.remote

data class ProfilesApiEntity(
    var families: Array<FamiliesApiEntity>,
    var parentFamilies: Array<ParentFamilies>,
    var userRights: UserRightsApiEntity,
    var isMobileUser: Boolean
)
