/*
 * The three NFC states that getNfcHardwareState can return.
 */
package com.briviza.wayload.utils

enum class NFCHardwareState {
    NOT_FOUND,
    FOUND_AND_ENABLED,
    FOUND_BUT_DISABLED,
}
