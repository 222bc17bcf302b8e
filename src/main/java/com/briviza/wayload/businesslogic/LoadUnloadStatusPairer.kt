/*
 * Two-argument function that packs a load status and an unload status into one Pair, load first.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.remote.HttpStatus

object LoadUnloadStatusPairer : (HttpStatus, HttpStatus) -> Pair<HttpStatus, HttpStatus> {

    override fun invoke(load: HttpStatus, unload: HttpStatus): Pair<HttpStatus, HttpStatus> {
        return Pair(load, unload)
    }
}
