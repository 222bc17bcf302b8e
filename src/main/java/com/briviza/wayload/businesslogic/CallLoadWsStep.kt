package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.LoadBodyApiEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Applies a load response to the asset. An HttpError passes through untouched and nothing is
 * stored.
 */
class CallLoadWsStep(private val body: LoadBodyApiEntity,
                     private val asset: Asset,
                     private val assetLogic: AssetLogic) : Function1<HttpStatus, ObservableSource<out HttpStatus>> {
    override fun invoke(status: HttpStatus): ObservableSource<out HttpStatus> =
            when (status) {
                is HttpError -> Observable.just(status)
                is HttpData -> Completable.fromAction {
                    val baseContainers = ArrayList<LoadedElementEntity>()
                    body.loadList.forEach { loadedElement ->
                        baseContainers.add(LoadedElementEntity(
                                loadedElement.id.toString(),
                                loadedElement.name.toString(),
                                loadedElement.sectionName.toString(),
                                loadedElement.msn.toString(),
                                null,
                                null,
                                null,
                                true))
                    }
                    // The request's load list is added to the elements the asset held; one already
                    // held (a child saved when it was scanned) is kept once, by id.
                    asset.loadedElements = (asset.loadedElements + baseContainers).distinctBy { it.id }.toMutableList()

                    // The unloads below remove from the list just built, so an element that is
                    // both loaded and unloaded in one body ends up absent. They also leave the
                    // elements removed on the load screen, as the sync's load status does.
                    val existingLoadedContainers = asset.loadedElements
                    val existingUnloadedContainers = asset.unloadedFromLoadedElements

                    body.unloadList.forEach { containerToUnload ->
                        // An id of the form "section|msn" stands for every element of that section and msn
                        with(containerToUnload.id.indexOf("|")) {
                            // Splits at the first "|", so "A|12" gives section "A" and msn "12".
                            // An id that starts with "|" skips this and is matched only by id.
                            if (this > 0) {
                                val section = containerToUnload.id.substring(0, this)
                                val msn = containerToUnload.id.substring(this + 1, containerToUnload.id.length)
                                existingUnloadedContainers.removeAll { it -> it.msn == msn && it.section == section }
                                existingLoadedContainers.removeAll { it -> it.msn == msn && it.section == section }
                            }
                        }
                        // Plain id matching runs for every entry, including section|msn ones.
                        existingLoadedContainers.removeAll { it -> it.id == containerToUnload.id }
                        existingUnloadedContainers.removeAll { it -> it.id == containerToUnload.id }
                    }

                    asset.loadedElements = existingLoadedContainers
                    asset.unloadedFromLoadedElements = existingUnloadedContainers
                    // The status is emitted only after this write completes. A failing write
                    // errors the stream instead.
                    assetLogic.appDatabase.assetDAO().insertAsset(asset)
                }.andThen(Observable.just(status))
            }
}
