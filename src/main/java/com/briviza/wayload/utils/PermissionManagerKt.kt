/*
 * Permission names from Android's Manifest and the request codes that PermissionManager sends when
 * asking for NFC, phone-state and camera access.
 */
package com.briviza.wayload.utils

import android.Manifest

const val PERMISSION_READ_PHONE = Manifest.permission.READ_PHONE_STATE
const val PERMISSION_REQUEST_NFC_CODE = 42
const val PERMISSION_READ_PHONE_CODE = 4
const val PERMISSION_REQUEST_CAMERA_CODE = 24
const val PERMISSION_CAMERA = Manifest.permission.CAMERA
const val PERMISSION_NFC = Manifest.permission.NFC
