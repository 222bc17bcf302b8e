package com.briviza.wayload.app.load.jig

/**
 * Date stamps for load operations whose elements carry no update date.
 */
object LoadJigDates {
    fun currentFullDate(): String = com.briviza.wayload.utils.currentFullDate()
}
