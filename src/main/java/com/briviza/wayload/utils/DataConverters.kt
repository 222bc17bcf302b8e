/*
 * Maps a scan mode to a flag that is true only for NFC.
 */
@file:JvmName("DataConverters")

package com.briviza.wayload.utils

import com.briviza.wayload.app.scan.ScanMode

fun scanModeToIsNfc(value: ScanMode): Boolean {
    return value == ScanMode.NFC
}
