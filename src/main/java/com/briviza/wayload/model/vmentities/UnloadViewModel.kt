/*
 * Backs an unload delete popup: two subjects carry cancel and confirm clicks, next to the popup
 * message and an asset type that starts as Jig.
 */
package com.briviza.wayload.model.vmentities

import android.text.SpannableString
import com.briviza.wayload.model.local.AssetTypeEnum
import io.reactivex.subjects.PublishSubject

class UnloadViewModel {
    val cancelButtonDeletePopupClick: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()
    val confirmButtonDeletePopupClick: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()
    var messageDeletePopup: SpannableString? = null
    var type = AssetTypeEnum.Jig
}
