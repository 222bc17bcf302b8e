/*
 * Flips visibility using the value captured at construction, not the value current when it is
 * invoked.
 */
package com.briviza.wayload.app.seecontent.jig

class ToggleStatusVisible(
        private val setStatusVisible : (Boolean) -> Unit,
        private val statusVisible: Boolean
) : () -> Unit {
    override fun invoke() {
        setStatusVisible(!statusVisible)
    }
}
