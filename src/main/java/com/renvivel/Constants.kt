/*
 * Holds string constants naming a preferences file and two entries.
 */
package com.renvivel

object Constants {
    const val PREFS_FILENAME = "com.briviza.airbuspassport"
    const val PREF_KEY_NAME = "firstTimeUsed"
    const val SAVED_EMAIL = "savedEmail"
}
