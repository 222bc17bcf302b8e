/*
 * Declares one deferred reset action, which runs only when the returned IO is evaluated.
 */
package com.renvivel.common.storage

import arrow.fx.IO

interface Resetter {
    fun reset(): IO<Unit>
}
