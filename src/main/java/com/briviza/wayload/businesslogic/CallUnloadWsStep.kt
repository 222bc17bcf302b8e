/*
 * Applies a successful unload response to the stored asset. For HttpData, a Completable drops each
 * element the body's children name from the asset's loaded and unloaded lists, saves the asset,
 * and then emits the same status. The list work and the database write run only when the returned
 * Observable is subscribed.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.UnloadBodyApiEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Uses the same unload rules as CallLoadWsStep, but only trims the loaded list and adds nothing. An
 * HttpError passes through without a write.
 */
class CallUnloadWsStep(private val asset: Asset,
                       private val body: UnloadBodyApiEntity,
                       private val assetLogic: AssetLogic) : Function1<HttpStatus, ObservableSource<out HttpStatus>> {
    override fun invoke(status: HttpStatus): ObservableSource<out HttpStatus> =
            when (status) {
                is HttpError -> Observable.just(status)
                is HttpData -> Completable.fromAction {
                    // The removals below change these two lists, and the same lists are then
                    // assigned back to the asset before it is saved.
                    val existingLoadedContainers = asset.loadedElements
                    val existingUnloadedContainers = asset.unloadedElements

                    body.children.forEach { containerToUnload ->
                        // An id of the form "section|msn" stands for every element of that section and msn
                        with(containerToUnload.id.indexOf("|")) {
                            // Section matching runs only when "|" sits after the first character.
                            // For "A|12" the index is 1, giving section "A" and msn "12". For
                            // "|12" (index 0) or an id with no "|" (-1), only the exact id match
                            // below applies.
                            if (this > 0) {
                                val section = containerToUnload.id.substring(0, this)
                                val msn = containerToUnload.id.substring(this + 1, containerToUnload.id.length)
                                existingUnloadedContainers.removeAll { it -> it.msn == msn && it.section == section }
                                existingLoadedContainers.removeAll { it -> it.msn == msn && it.section == section }
                            }
                        }
                        // The exact id match runs for every child, including the "section|msn"
                        // form, so an element whose id is literally that string is removed too.
                        existingLoadedContainers.removeAll { it -> it.id == containerToUnload.id }
                        existingUnloadedContainers.removeAll { it -> it.id == containerToUnload.id }
                    }

                    asset.loadedElements = existingLoadedContainers
                    asset.unloadedElements = existingUnloadedContainers
                    // If insertAsset throws, the Completable fails and the status is never
                    // emitted.
                    assetLogic.appDatabase.assetDAO().insertAsset(asset)
                }.andThen(Observable.just(status))
            }
}
