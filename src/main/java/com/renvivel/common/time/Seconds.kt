/*
 * Wraps a count of seconds and splits it into whole hours, minutes and leftover seconds.
 */
package com.renvivel.common.time

data class Seconds(val value: Long) {

    fun value(): Long { return value }

    fun seconds(): Long {
        // Example: 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 120 - 3600 = 5.
        return value - minutes() * 60 - hours() * 3600
    }

    fun minutes(): Long {
        return value / 60 - hours() * 60
    }

    fun hours(): Long {
        return value / 3600
    }

    operator fun compareTo(seconds: Seconds): Int {
        return value.compareTo(seconds.value)
    }

    operator fun minus(currentUsage: Seconds): Seconds {
        return Seconds(value - currentUsage.value)
    }
}
