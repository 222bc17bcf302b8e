/*
 * Wraps a single tracker identifier string in its own value type.
 */
package com.briviza.wayload.model.remote

data class TrackerId(val id:String)
