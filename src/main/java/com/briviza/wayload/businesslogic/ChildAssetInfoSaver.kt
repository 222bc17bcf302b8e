/*
 * Maps a pair of a tracker lookup result and its parent asset to an observable that re-emits the
 * result. On HttpData, a LOAD operation appends the tracked child to the asset's loaded list, and
 * any other operation appends it to the unloaded list and drops it from the loaded list; the asset
 * is then saved locally. An HttpError is re-emitted with no write.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.TrackerApiEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ChildAssetInfoSaver(private val operation: Int,
                          private val logic: AssetLogic) : (Pair<HttpStatus, Asset>) -> ObservableSource<out HttpStatus> {

    override fun invoke(childInfo: Pair<HttpStatus, Asset>): ObservableSource<out HttpStatus> {
        return when (childInfo.first) {
            is HttpData -> Completable.fromAction { saveChildInfo(childInfo, operation, logic) }.andThen(Observable.just(childInfo.first))
            is HttpError -> Observable.just(childInfo.first)
        }
    }

    private fun saveChildInfo(childInfo: Pair<HttpStatus, Asset>, operation: Int, logic: AssetLogic) {
        // Precondition: the HttpData payload is a TrackerApiEntity, and its id becomes the child's
        // id.
        val entity = (childInfo.first as HttpData).data as TrackerApiEntity
        val itemAsset = childInfo.second
        // Every operation code other than LOAD takes the unload path.
        if (operation != OperationTypeEnum.LOAD.operation) {
            val unloadedElements = ArrayList(itemAsset.unloadedElements)
            unloadedElements.add(LoadedElementEntity(
                    entity.id,
                    entity.name,
                    null,
                    null,
                    null,
                    null,
                    entity.ladedApiEntityToLoadedMsnApiEntity(),
                    false))
            itemAsset.unloadedElements = unloadedElements
            val remainingLoaded = ArrayList(itemAsset.loadedElements)
            // Only the first loaded element with this id is removed; if none matches, remove(null)
            // removes nothing.
            val unloadItem = remainingLoaded.firstOrNull { it.id == entity.id }
            remainingLoaded.remove(unloadItem)
            itemAsset.loadedElements.clear()
            itemAsset.loadedElements.addAll(remainingLoaded.distinctBy { it.id })
        } else {
            val loadedElements = ArrayList(itemAsset.loadedElements)
            loadedElements.add(LoadedElementEntity(
                    entity.id,
                    entity.name,
                    null,
                    null,
                    null,
                    null,
                    entity.ladedApiEntityToLoadedMsnApiEntity(),
                    false))
            // distinctBy keeps the first element for each id, so a child that is already loaded
            // keeps its old entry: loaded [A, B] plus a new B gives [A, B], and the new B is
            // dropped.
            itemAsset.loadedElements.clear()
            itemAsset.loadedElements.addAll(loadedElements.distinctBy { it.id })
        }
        logic.appDatabase.assetDAO().insertAsset(itemAsset)
    }
}
