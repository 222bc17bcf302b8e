/*
 * Maps load and unload operations to the string resource ids for their completion messages.
 */
package com.briviza.wayload.model.local

import androidx.annotation.StringRes
import com.briviza.wayload.R

enum class OperationTypeEnum(@StringRes val operation: Int) {
    LOAD(R.string.load_completed),
    UNLOAD(R.string.unload_completed),
}
