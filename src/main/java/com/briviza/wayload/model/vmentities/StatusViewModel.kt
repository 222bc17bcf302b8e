/*
 * Holds a status popup's asset type label, selected radio button id, and cancel and confirm click
 * streams.
 */
package com.briviza.wayload.model.vmentities

import androidx.databinding.ObservableField

import com.briviza.wayload.R

import io.reactivex.subjects.PublishSubject

class StatusViewModel {
    val cancelButtonStatusPopupClick: PublishSubject<Boolean> = PublishSubject.create()
    val confirmButtonStatusPopupClick: PublishSubject<Boolean> = PublishSubject.create()
    var assetType: String = "Jig"
    /**
     * Data-bindable selected radio button id, starting on the service option.
     */
    var assetStatusButton: ObservableField<Int> = ObservableField(R.id.radio_service)
}
