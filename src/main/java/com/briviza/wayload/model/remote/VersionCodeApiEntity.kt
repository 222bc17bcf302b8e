/*
 * Carries one integer version code as an immutable value.
 */
package com.briviza.wayload.model.remote

data class VersionCodeApiEntity(val versionCode: Int)
