/*
 * Lists the two scan input modes: NFC tag reading or camera.
 */
package com.briviza.wayload.app.scan

enum class ScanMode {
    NFC, CAMERA
}
