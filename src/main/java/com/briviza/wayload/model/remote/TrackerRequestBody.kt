/*
 * Bundles project, scope and a TrackerId array; generated equals compares that array by reference.
 */
package com.briviza.wayload.model.remote

data class TrackerRequestBody(val project:String, val scope:String, val trackersSN:Array<TrackerId>)
