/*
 * Backs a validate popup with cancel and confirm click subjects, a title, two messages and a
 * styled completed-item text; all text fields start empty, never null.
 */
package com.briviza.wayload.model.vmentities

import android.text.SpannableStringBuilder
import io.reactivex.subjects.PublishSubject

class ValidateViewModel {
    val cancelButtonValidatePopupClick: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()
    val confirmButtonValidatePopupClick: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()

    var title: String = ""
    var firstMessage: String = ""
    var secondMessage: String = ""
    var completedItem: SpannableStringBuilder = SpannableStringBuilder()
}
