/*
 * Holds a lease's start and end, e.g. 1000 and 4600, whose difference of 3600 totalDuration
 * returns as Seconds.
 */
package com.renvivel.passport.lib.domains.session.data

import com.renvivel.common.time.Seconds
import java.io.Serializable

data class LeasingTime(val creationDate: Long, val expirationDate: Long) : Serializable {
    fun totalDuration(): Seconds {
        return Seconds(expirationDate - creationDate)
    }
}
