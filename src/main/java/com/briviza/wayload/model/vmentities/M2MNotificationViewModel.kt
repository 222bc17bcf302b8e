/*
 * Read-only notification text, severity, action button label and an optional action subject.
 */
package com.briviza.wayload.model.vmentities

import io.reactivex.subjects.PublishSubject

data class M2MNotificationViewModel(
    val title: String,
    val message: String,
    val state: M2MNotificationState,
    val actionButton: String,
    val action: PublishSubject<Boolean>?
)
