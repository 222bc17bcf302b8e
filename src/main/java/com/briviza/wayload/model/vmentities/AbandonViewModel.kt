package com.briviza.wayload.model.vmentities

import com.briviza.wayload.model.local.Asset

import io.reactivex.subjects.PublishSubject

/**
 * Abandon popup model
 * @property asset : asset to abandon
 * @property cancelButtonAbandonPopupClick : subject for abandon popup
 * @property confirmButtonAbandonPopupClick : subject confirm abandon
 */
class AbandonViewModel {
    /**
     * Stays null until an asset is assigned.
     */
    var asset :Asset? = null
    /**
     * PublishSubject replays nothing, so clicks emitted before a subscriber attaches are lost.
     */
    val cancelButtonAbandonPopupClick: PublishSubject<Boolean> = PublishSubject.create()
    val confirmButtonAbandonPopupClick: PublishSubject<Boolean> = PublishSubject.create()
    var operation: String = ""
}
