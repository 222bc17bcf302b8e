/*
 * Holds a delete popup's asset type, optional styled message, and cancel and confirm click
 * streams.
 */
package com.briviza.wayload.model.vmentities

import android.text.SpannableString

import com.briviza.wayload.model.local.AssetTypeEnum

import io.reactivex.subjects.PublishSubject

class DeleteViewModel {
    /**
     * A PublishSubject emits only to observers subscribed when the click is pushed.
     */
    val cancelButtonDeletePopupClick: PublishSubject<Boolean> = PublishSubject.create()
    val confirmButtonDeletePopupClick: PublishSubject<Boolean> = PublishSubject.create()
    var type: AssetTypeEnum = AssetTypeEnum.Jig
    var messageDeletePopup: SpannableString? = null
}
