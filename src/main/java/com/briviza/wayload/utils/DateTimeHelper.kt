/*
 * Formats Joda DateTime values as ISO-8601 text with milliseconds and a colon-separated offset.
 */
package com.briviza.wayload.utils

import org.joda.time.DateTime

fun DateTime.formatFullDate(): String {
    return this.toString("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
}

fun currentFullDate(): String = DateTime().formatFullDate()
