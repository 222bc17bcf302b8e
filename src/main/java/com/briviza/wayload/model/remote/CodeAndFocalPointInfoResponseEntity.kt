/*
 * Pairs a code string with its focal point in one response.
 */
package com.briviza.wayload.model.remote

data class CodeAndFocalPointInfoResponseEntity(
    val code: String,
    val focalPoint: FocalPoint,
)
