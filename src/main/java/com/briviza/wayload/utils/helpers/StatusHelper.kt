/*
 * Sends the asset status picked in a radio group to the server. Once the reply arrives on the main
 * thread, it either reports an HTTP error or updates the local asset and the observable status.
 */
package com.briviza.wayload.utils.helpers

import android.content.Context
import androidx.databinding.ObservableField
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.AssetLogic
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.toAssetStatusEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.vmentities.StatusViewModel
import com.briviza.wayload.utils.manageHttpError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Does nothing when assetEntity is null. The subscription is added to disposable, so clearing it
 * drops a pending reply before the UI is touched.
 */
fun changeStatus(assetEntity: Asset?,
                 statusVM: StatusViewModel,
                 assetLogic: AssetLogic,
                 context: Context,
                 assetStatus: ObservableField<in AssetStatusEnum>,
                 disposable: CompositeDisposable) {
    assetEntity?.let {
        // Maps the checked radio id to the status string sent to the server; an unknown or
        // unchecked id falls back to "in_service".
        val newStatus = when (statusVM.assetStatusButton.get()) {
            R.id.radio_service -> "in_service"
            R.id.radio_maintenace -> "maintenance"
            R.id.radio_quarantine -> "quarantine"
            else -> "in_service"
        }

        val observable = assetLogic.saveAssetStatusFromWS(it, newStatus)
            .observeOn(AndroidSchedulers.mainThread())
        disposable.add(
            observable.subscribe({ httpStatus ->
                when (httpStatus) {
                    is HttpError -> manageHttpError(context, httpStatus)
                    is HttpData ->  {
                        // Local state changes only after an HttpData reply, so an HttpError or a
                        // stream error leaves the asset's status as it was.
                        it.status = newStatus
                        assetStatus.set(newStatus.toAssetStatusEnum())
                    }
                }
            }, {
                //  Error
                Timber.e(it)
            })
        )
    }
}
