/*
 * Shared location with both fields blank, so isEmpty() returns true.
 */
@file:JvmName("AssetLocationKt")

package com.briviza.wayload.model.local

val EMPTY_ASSET_LOCATION = AssetLocation("", "")
