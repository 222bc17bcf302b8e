/*
 * Builds offline sync request bodies from local assets. For each asset, its pending loaded
 * elements and its unloaded-from-loaded elements go into one load entity, and its unloaded
 * elements go into a separate unload entity. Jig elements with a section are keyed as
 * "section|msn" and all others by id. The results are appended to caller-supplied lists, which are
 * then emitted as one pair.
 */
package com.briviza.wayload.businesslogic

import com.briviza.wayload.app.load.jig.LoadJigDates
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.remote.AssetChildrenApiEntity
import com.briviza.wayload.model.remote.AssetOfflineChildrenApiEntity
import com.briviza.wayload.model.remote.LocationApiEntity
import com.briviza.wayload.model.remote.UnloadedAssetApiEntity
import com.briviza.wayload.model.remote.UnloadedOfflineAssetApiEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * The caller owns the three lists, and this class only appends to them, so repeated calls
 * accumulate entries.
 */
class SynchronizedOperationMapper(private val assetsToSynchronized: MutableList<Asset>,
                                  private val loadChildrenApiList: MutableList<AssetOfflineChildrenApiEntity>,
                                  private val unloadChildrenApiList: MutableList<UnloadedOfflineAssetApiEntity>) :
        (List<Asset>) -> ObservableSource<out Pair<List<AssetOfflineChildrenApiEntity>, List<UnloadedOfflineAssetApiEntity>>> {

    override fun invoke(localAssets: List<Asset>): ObservableSource<out Pair<List<AssetOfflineChildrenApiEntity>, List<UnloadedOfflineAssetApiEntity>>> {
        // Every local asset is recorded here, whether or not any of its elements is sent.
        assetsToSynchronized.addAll(localAssets)
        localAssets.forEach { asset ->
            val location = asset.location?.let { LocationApiEntity(it.longitude, it.latitude) }
            val assetLoadListApiEntity = AssetOfflineChildrenApiEntity(asset.id, location, ArrayList<AssetChildrenApiEntity>(), ArrayList<UnloadedAssetApiEntity>())

            // The loaded list is scanned only when at least one element is unsynchronized, and
            // each element is checked again inside the loop.
            if (asset.loadedElements.count { !it.synchronized } > 0) {
                asset.loadedElements.forEach eachElement@{ element ->
                    if (asset.isJig && !element.section.isNullOrEmpty()) {
                        if (element.section!!.isNotEmpty() && !element.synchronized) {
                            // A jig element with section S1 and msn 42 is sent with id "S1|42",
                            // its section and msn set, and no name; a missing update date falls
                            // back to the current date.
                            assetLoadListApiEntity.loadList.add(AssetChildrenApiEntity("${element.section}|${element.msn}", null, element.section!!, element.msn, element.updateDate
                                    ?: LoadJigDates.currentFullDate()))
                            // Returning here skips the id-based entry below, so the element is not
                            // sent twice.
                            return@eachElement
                        }
                    }
                    // Non-jig elements, and jig elements without a section, are sent by id and
                    // name; an element with a null or empty id is skipped.
                    if (!element.id.isNullOrEmpty() && !element.synchronized) {
                        assetLoadListApiEntity.loadList.add(AssetChildrenApiEntity(element.id!!, element.name, null, null, element.updateDate
                                ?: LoadJigDates.currentFullDate()))
                    }
                }
            }
            // Once any of these elements is unsynchronized, every element with a section or an id
            // is added, whatever its own synchronized flag.
            if (asset.unloadedFromLoadedElements.count { !it.synchronized } > 0) {
                asset.unloadedFromLoadedElements.forEach eachUnloadedElement@{ element ->
                    if (asset.isJig && !element.section.isNullOrEmpty()) {
                        if (element.section!!.isNotEmpty()) {
                            assetLoadListApiEntity.unloadList.add(UnloadedAssetApiEntity("${element.section}|${element.msn}", element.updateDate
                                    ?: LoadJigDates.currentFullDate()))
                            return@eachUnloadedElement
                        }
                    }
                    if (!element.id.isNullOrEmpty()) {
                        assetLoadListApiEntity.unloadList.add(UnloadedAssetApiEntity(element.id!!, element.updateDate
                                ?: LoadJigDates.currentFullDate()))
                    }
                }
            }
            // The load entity is queued only if it carries at least one load or unload entry.
            if (assetLoadListApiEntity.loadList.isNotEmpty() || assetLoadListApiEntity.unloadList.isNotEmpty()) {
                loadChildrenApiList.add(assetLoadListApiEntity)
            }


            //unload

            val assetUnloadEntity = UnloadedOfflineAssetApiEntity(asset.id, location, ArrayList<UnloadedAssetApiEntity>())

            // Uses the same gate and keying as above for plain unloaded elements, with no
            // per-element synchronized check.
            if (asset.unloadedElements.count { !it.synchronized } > 0) {
                asset.unloadedElements.forEach eachElement@{ element ->
                    if (asset.isJig && !element.section.isNullOrEmpty()) {
                        if (element.section!!.isNotEmpty()) {
                            assetUnloadEntity.unload_list.add(UnloadedAssetApiEntity("${element.section}|${element.msn}", element.updateDate
                                    ?: LoadJigDates.currentFullDate()))
                            return@eachElement
                        }
                    }
                    if (!element.id.isNullOrEmpty()) {
                        assetUnloadEntity.unload_list.add(UnloadedAssetApiEntity(element.id!!, element.updateDate
                                ?: LoadJigDates.currentFullDate()))
                    }
                }
                if (assetUnloadEntity.unload_list.isNotEmpty()) {
                    unloadChildrenApiList.add(assetUnloadEntity)
                }
            }
        }

        // The pair holds the accumulated lists themselves, so later calls change what it contains.
        return Observable.just(Pair(loadChildrenApiList, unloadChildrenApiList))
    }
}
