package com.briviza.wayload.businesslogic

import androidx.databinding.ObservableArrayList
import com.briviza.wayload.database.AppDatabase
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetFamilyEntity
import com.briviza.wayload.model.local.AssetLocation
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.local.OperationTypeEnum
import com.briviza.wayload.model.local.toFamily
import com.briviza.wayload.model.remote.AssetChildrenApiEntity
import com.briviza.wayload.model.remote.AssetFamilyOfflineApiEntity
import com.briviza.wayload.model.remote.AssetOfflineChildrenApiEntity
import com.briviza.wayload.model.remote.ChangeItemList
import com.briviza.wayload.model.remote.HttpData
import com.briviza.wayload.model.remote.HttpError
import com.briviza.wayload.model.remote.HttpStatus
import com.briviza.wayload.model.remote.LoadBodyApiEntity
import com.briviza.wayload.model.remote.LoadedMsnApiEntity
import com.briviza.wayload.model.remote.LocationApiEntity
import com.briviza.wayload.model.remote.StatusApiEntity
import com.briviza.wayload.model.remote.TrackerApiEntity
import com.briviza.wayload.model.remote.TrackerId
import com.briviza.wayload.model.remote.UnloadBodyApiEntity
import com.briviza.wayload.model.remote.UnloadedAssetApiEntity
import com.briviza.wayload.model.remote.UnloadedOfflineAssetApiEntity
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
import com.briviza.wayload.services.IDataSource
import com.briviza.wayload.utils.currentFullDate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber
import java.util.Locale

/**
 * Pairs backend calls made through dataSource with writes to appDatabase. In the WS paths, a local
 * write happens only for HttpData, and HttpError is passed on without touching the database.
 */
class AssetLogic(
    private val dataSource: IDataSource,
    internal val appDatabase: AppDatabase
) {

    /**
     * Call LOAD web service operation.
     * The operation is sent to the back end and if sucessfull then the asset is updated
     * in local dataBase.
     *
     * @param asset asset to load
     * @param body  operation description to send to the backend
     * @return      HttpStatus describing the loading operation result
     *
     */
    private fun callLoadWS(asset: Asset, body: LoadBodyApiEntity): Observable<HttpStatus> {
        return dataSource.load(asset.id, body)
            .flatMap(CallLoadWsStep(body, asset, this))
    }

    /**
     * Call UNLOAD web service operation.
     * The operation is sent to the back end and if sucessfull then the asset is updated
     * in local dataBase.
     *
     * @param asset asset to unload
     * @param body  operation description to send to the backend
     * @return      HttpStatus describing the unloading operation result
     */
    private fun callUnloadWS(asset: Asset, body: UnloadBodyApiEntity): Observable<HttpStatus> {
        return dataSource.unload(asset.id, body)
            .flatMap(CallUnloadWsStep(asset, body, this))
    }

    /**
     * Added items are those in actualItemList that are not equal to any entry of initialItemList.
     * Example: actual [A, B, C] and initial [A, B] give [C]. The unloaded list is passed through
     * unchanged.
     */
    fun differentiateJigItemList(
        initialItemList: List<JigItemVM>,
        actualItemList: List<JigItemVM>,
        unloadedFromLoadedItemList: List<JigItemVM>
    ): ChangeItemList<JigItemVM> {

        // minus removes every element equal to one in initialItemList, including repeats, so the
        // result depends on JigItemVM equality.
        return ChangeItemList(
            actualItemList.minus(initialItemList),
            unloadedFromLoadedItemList
        )
    }

    fun differentiateTmItemList(
        initialItemList: List<TransportMeanItemVM>,
        actualItemList: List<TransportMeanItemVM>,
        unloadedFromLoadedItemList: List<TransportMeanItemVM>
    ): ChangeItemList<TransportMeanItemVM> {
        // Same rule as for jigs, based on TransportMeanItemVM equality.
        return ChangeItemList(
            actualItemList.minus(initialItemList),
            unloadedFromLoadedItemList
        )
    }

    /**
     * Retrieve the list of assets from the local dataBase corresponding to the specified category.
     *
     * @param        category category of assets to retrieve
     * @return       List of asset corresponding to the specified category
     * @see Asset
     */
    fun getAssetByCategoryFromDB(category: String): List<Asset> =
        appDatabase.assetDAO().getAssetsByCategory(category.lowercase(Locale.getDefault()))

    /**
     * Retrieve the list of assets from the back end corresponding to the specified category.
     *
     * @param        category category of assets to retrieve
     * @return       HttpStatus describing the operation result, and containing the list of
     *               assets corresponding to the specified category
     * @see Asset
     */
    fun getAssetByCategoryFromWS(category: String): Observable<HttpStatus> =
        dataSource.getAssetsByCategory(category.lowercase(Locale.getDefault()))

    /**
     * Get the Asset corresponding to the specified Kit identifier from local database.
     *
     * @param        trackerId Kit Identifier
     * @return       Single providing Asset found (if any)
     * @see Asset
     */
    fun getAssetByTrackerFomDb(trackerId: String): Single<Asset> {
        return appDatabase
            .assetDAO()
            .getAssetByTrackerId(trackerId)
            .onErrorResumeNext { error: Throwable ->
                Single.error<Asset>(error)
            }
    }

    /**
     * Get the Asset corresponding to the specified Kit Serial Number from local database.
     *
     * @param        trackerSn Kit serial Number
     * @return       Single providing Asset found (if any)
     * @see Asset
     */
    fun getAssetByTrackerSnFomDb(trackerSn: String): Single<Asset> {
        return appDatabase
            .assetDAO()
            .getAssetBySn(trackerSn)
            .onErrorResumeNext { error: Throwable ->
                GetAssetByTrackerSnFomDbFallback(error)
            }
    }

    /**
     * Get the Asset corresponding to the specified identifier from local database.
     *
     * @param        assetId identifier
     * @return       Observable providing the Asset found in local database
     * @see Asset
     */
    fun getAssetFromDb(assetId: String): Observable<Asset> {
        // The read is deferred until subscription. If getAssetById returns null, fromCallable
        // emits a NullPointerException error instead of an item.
        return Observable.fromCallable {
            appDatabase
                .assetDAO()
                .getAssetById(assetId)
        }
    }

    fun getAssetTrackerFromWS(assetId: String): Observable<HttpStatus> =
        dataSource.getTracker(
            arrayOf(
                TrackerId(
                    assetId
                )
            )
        )
            .flatMap(GetAssetTrackerFromWsMapper)

    /**
     * Check if there are still some operation to send to backend. This is done by checking if the
     * list of Assets which have still not been "synchonized" is not empty
     * @return     Observable true/false depending on the presence of operations to send
     * to backend
     */
    fun isItemToSynchronized() = Observable.fromCallable {
        // The read runs at subscription, so each subscription sees the current table. An empty
        // result gives false.
        appDatabase.assetDAO().getAllNotSynchronized()
    }.flatMap(IsItemToSynchronizedMapper)

    fun putLoadJigsToWS(
        asset: Asset,
        childrenList: List<JigItemVM>,
        unloadList: List<JigItemVM>,
        assetLocation: AssetLocation
    ): Observable<HttpStatus> {
        // Location is sent only when both coordinates are non-empty, otherwise it is null. Note
        // that the constructor takes longitude first, then latitude.
        val location: LocationApiEntity? =
            if (assetLocation.latitude != "" && assetLocation.longitude != "")
                LocationApiEntity(assetLocation.longitude, assetLocation.latitude)
            else null
        val children: MutableList<AssetChildrenApiEntity> = arrayListOf()
        // One timestamp is taken per call and shared by every child and unload entry, so all of
        // them carry the same operation time.
        val dateOperation = currentFullDate()
        for (jig in childrenList) {
            // Jig items flagged isEmpty are skipped in both lists. The id is section and msn
            // joined by a pipe, e.g. section "S1" and msn "42" give "S1|42".
            if (!jig.isEmpty)
                children.add(
                    AssetChildrenApiEntity(
                        "${jig.section}|${jig.msn}",
                        null,
                        jig.section,
                        jig.msn,
                        dateOperation
                    )
                )
        }
        val unloadedList: MutableList<UnloadedAssetApiEntity> = arrayListOf()
        for (jigItemVM in unloadList) {
            if (!jigItemVM.isEmpty)
                unloadedList.add(
                    UnloadedAssetApiEntity(
                        "${jigItemVM.section}|${jigItemVM.msn}",
                        dateOperation
                    )
                )
        }
        // Empty arrays are sent when no item qualifies, never null.
        val body = LoadBodyApiEntity(
            location,
            children.toTypedArray(),
            unloadedList.toTypedArray()
        )

        return callLoadWS(asset, body)
    }

    /**
     * Generate an Observable on which we will subscribe, to perform a load operation towards
     * the backend.
     *
     * @param        asset of type Asset which will be impacted by the load operation.
     * @param        childrenList List of Asset to be loaded in asset
     * @param        unloadList List of Asset to be unloaded from asset
     * @param        assetLocation location of the load operation
     * @return       Observable on which to subscribe to execute the load operation
     * @see Asset
     * @see TransportMeanItemVM
     * @see AssetLocation
     * @see HttpStatus
     * @see LoadBodyApiEntity
     */
    fun putLoadTransportToWS(
        asset: Asset,
        childrenList: List<TransportMeanItemVM>,
        unloadList: List<TransportMeanItemVM>,
        assetLocation: AssetLocation
    ): Observable<HttpStatus> {
        val children: MutableList<AssetChildrenApiEntity> = arrayListOf()
        val dateOperation = currentFullDate()
        var location: LocationApiEntity? = null

        // Same location rule as for jigs: both coordinates must be non-empty, and longitude is
        // passed first.
        if (assetLocation.latitude != "" && assetLocation.longitude != ""){
            location = LocationApiEntity(assetLocation.longitude, assetLocation.latitude)
        }
        // Transport means are identified by id and name, with section and msn left null, the
        // reverse of the jig entries.
        for (item in childrenList) {
            children.add(
                AssetChildrenApiEntity(
                    item.id,
                    item.name,
                    null,
                    null,
                    dateOperation
                )
            )
        }
        val unloadedList: MutableList<UnloadedAssetApiEntity> = arrayListOf()
        for (item in unloadList) {
            unloadedList.add(UnloadedAssetApiEntity(item.id, dateOperation))
        }
        val body = LoadBodyApiEntity(
            location,
            children.toTypedArray(),
            unloadedList.toTypedArray()
        )

        return callLoadWS(asset, body)
    }


    fun putUnloadAssetToWS(
        asset: Asset,
        childrenList: List<JigItemVM>,
        assetLocation: AssetLocation
    ): Observable<HttpStatus> {
        val unloadedList: MutableList<UnloadedAssetApiEntity> = arrayListOf()
        val dateOperation = currentFullDate()
        var location: LocationApiEntity? = null

        if (assetLocation.latitude != "" && assetLocation.longitude != "") {
            location = LocationApiEntity(assetLocation.longitude, assetLocation.latitude)
        }

        // Unloaded jigs use the same "section|msn" id format as in putLoadJigsToWS.
        for (item in childrenList) {
            unloadedList.add(
                UnloadedAssetApiEntity(
                    "${item.section}|${item.msn}",
                    dateOperation
                )
            )
        }

        val body = UnloadBodyApiEntity(
            location,
            unloadedList.toTypedArray()
        )

        return callUnloadWS(asset, body)
    }

    /**
     * Generate an Observable on which we will subscribe, to perform an unload operation towards
     * the backend.
     *
     * @param        asset of type Asset which will be impacted by the unload operation.
     * @param        childrenList List of Asset to be unloaded from asset
     * @param        assetLocation location of the unload operation
     * @return       Observable on which to subscribe to execute the unload operation
     * @see Asset
     * @see TransportMeanItemVM
     * @see AssetLocation
     * @see HttpStatus
     * @see UnloadBodyApiEntity
     */
    fun putUnloadTransportMeanToWS(
        asset: Asset,
        childrenList: List<TransportMeanItemVM>,
        assetLocation: AssetLocation
    ): Observable<HttpStatus> {
        val unloadedList: MutableList<UnloadedAssetApiEntity> = arrayListOf()
        val dateOperation = currentFullDate()
        var location: LocationApiEntity? = null

        if (assetLocation.latitude != "" && assetLocation.longitude != "") {
            location = LocationApiEntity(assetLocation.longitude, assetLocation.latitude)
        }

        // Transport means are identified by their id alone.
        for (item in childrenList) {
            unloadedList.add(UnloadedAssetApiEntity(item.id, dateOperation))
        }

        val body = UnloadBodyApiEntity(
            location,
            unloadedList.toTypedArray()
        )

        return callUnloadWS(asset, body)
    }

    fun retrieveAssetFamilyOffline(): Observable<HttpStatus> {
        return dataSource.getAssetFamilyOffline().flatMap {
           when (it) {
                is HttpError -> Observable.just(it)
                is HttpData -> {
                    Completable
                        .fromAction {
                            val assets = mutableListOf<Asset>()
                            val data: Array<AssetFamilyOfflineApiEntity> =
                                it.data as Array<AssetFamilyOfflineApiEntity>
                            data.forEach AssetFamily@{ fam ->
                                if (fam.assets.isNullOrEmpty())
                                    return@AssetFamily
                                fam.assets.forEach { asset ->
                                    val compatibleList = mutableListOf<String>()
                                    if (null != asset.compatible_section) compatibleList.addAll(
                                        asset.compatible_section
                                    )
                                    val loadedElement = mutableListOf<LoadedElementEntity>()
                                    if (null != asset.loaded_elements) {
                                        // Elements received from the backend get true as the last
                                        // argument. The entries built in saveChildAssetInfoFromDB
                                        // and saveChildAssetInfoFromWS pass false.
                                        asset.loaded_elements.forEach { element ->
                                            loadedElement.add(
                                                LoadedElementEntity(
                                                    element.asset_id,
                                                    element.asset_name,
                                                    element.section,
                                                    element.msn,
                                                    element.section_msn,
                                                    null,
                                                    element.loaded_msn?.toCollection(ObservableArrayList()),
                                                    true
                                                )
                                            )
                                        }
                                    }
                                    // The family comes from the enclosing family record, not from
                                    // the asset itself. A null compatible_section or
                                    // loaded_elements becomes an empty list.
                                    val localAsset = Asset(
                                        asset.id,
                                        asset.name,
                                        asset.category,
                                        AssetFamilyEntity(fam.id, fam.name),
                                        asset.isJig,
                                        asset.capacity,
                                        asset.tracker_id,
                                        asset.trackerSn,
                                        compatibleList,
                                        asset.status,
                                        loadedElement,
                                        mutableListOf(),
                                        mutableListOf(),
                                        null
                                    )
                                    assets.add(localAsset)
                                }
                            }
                            // This wipes every table in the database, not only assets, so it must
                            // run before the insert below. Families and any other local state are
                            // gone until saveFamiliesRights() rebuilds families from the assets
                            // just inserted.
                            appDatabase.clearAllTables()
                            appDatabase.assetDAO().insertAssets(assets)
                            // Must run after insertAssets, because it reads the distinct asset
                            // types from the rows just written. A family whose assets list was
                            // null or empty yields no assets here, so it gets no family row after
                            // the wipe.
                            saveFamiliesRights()
                        }
                        .andThen(Observable.just(it))
                }
            }

        }
    }

    /**
     * Save the specified asset in the local database
     *
     * @param        asset Asset to save in local database
     * @return       Observable that will save Asset when subscribed
     * @see Asset
     */
    fun saveAssetInDb(asset: Asset?): Observable<Asset> {
        // If asset is null, Observable.just throws a NullPointerException once insertAsset has
        // returned, so the stream ends with an error.
        return Completable
            .fromAction {
                appDatabase.assetDAO().insertAsset(asset)
            }
            .andThen(Observable.just(asset))
    }

    /**
     * Fetch and save asset from backend
     *
     * @param        assetId original asset
     * @return       Observable that will fetch an Asset from backend
     * and subsequently save it in local database when subscibed
     */
    fun saveAssetInfoFromWS(assetId: String): Observable<HttpStatus> {
        return dataSource.getAsset(assetId).flatMap {
            when(it){
                is HttpError -> { Observable.just(it) }
                is HttpData -> {
                    Completable
                        .fromAction {
                            // The cast is checked at subscription inside fromAction. A mismatch
                            // ends the stream with an error and leaves the database untouched.
                            val data = it.data as TrackerApiEntity
                            val compatibleList = mutableListOf<String>()
                            if (null != data.compatible_section) compatibleList.addAll(
                                data.compatible_section
                            )
                            val loadedElement = mutableListOf<LoadedElementEntity>()
                            if (null != data.loaded_elements) {
                                data.loaded_elements.forEach { element ->
                                    loadedElement.add(
                                        LoadedElementEntity(
                                            element.asset_id,
                                            element.asset_name,
                                            element.section,
                                            element.msn,
                                            element.section_msn,
                                            null,
                                            element.loaded_msn?.toCollection(ObservableArrayList()),
                                            true
                                        )
                                    )
                                }
                            }
                            val asset = Asset(
                                data.id,
                                data.name,
                                data.category,
                                AssetFamilyEntity(data.family.id, data.family.name),
                                data.isJig,
                                data.capacity,
                                data.tracker_id,
                                data.trackerSn,
                                compatibleList,
                                data.status,
                                loadedElement,
                                mutableListOf(),
                                mutableListOf(),
                                null
                            )
                            // The local row is replaced by the backend copy, and its unloaded and
                            // other lists are reset to empty.
                            appDatabase.assetDAO().insertAsset(asset)

                        }
                        .andThen(Observable.just(it))
                }
            }
        }
    }

    fun saveAssetStatusFromWS(asset: Asset, status: String): Observable<HttpStatus> =
        dataSource.changeStatus(asset.id, StatusApiEntity(status)).flatMap(AssetStatusSaver(asset, status, this))

    /**
     * Fetch the trackers of an asset from backend and save the corresponding assets
     *
     * @param        assetId original asset
     * @return       Observable that will fetch the trackers from backend
     * and subsequently save the assets in local database when subscibed
     */

    fun saveAssetTrackerFromWS(assetId: String): Observable<HttpStatus> {
        return dataSource.getTracker(arrayOf(TrackerId(assetId))).flatMap {
            when(it){
                is HttpError -> Observable.just(it)
                is HttpData -> {
                    Completable
                        .fromAction {
                            val assets: MutableList<Asset> = mutableListOf()
                            // One request can return several trackers, and all resulting assets
                            // are inserted in a single call.
                            val data: Array<TrackerApiEntity> = it.data as Array<TrackerApiEntity>
                            data.forEach { d ->
                                val compatibleList = mutableListOf<String>()
                                if (null != d.compatible_section) compatibleList.addAll(d.compatible_section)
                                val loadedElement = mutableListOf<LoadedElementEntity>()
                                if (null != d.loaded_elements) {
                                    d.loaded_elements.forEach { element ->
                                        loadedElement.add(
                                            LoadedElementEntity(
                                                element.asset_id,
                                                element.asset_name,
                                                element.section,
                                                element.msn,
                                                element.section_msn,
                                                null,
                                                element.loaded_msn?.toCollection(ObservableArrayList()),
                                                true
                                            )
                                        )
                                    }
                                }
                                val asset = Asset(
                                    d.id,
                                    d.name,
                                    d.category,
                                    AssetFamilyEntity(d.family.id, d.family.name),
                                    d.isJig,
                                    d.capacity,
                                    d.tracker_id,
                                    d.trackerSn,
                                    compatibleList,
                                    d.status,
                                    loadedElement,
                                    mutableListOf(),
                                    mutableListOf(),
                                    null
                                )
                                assets.add(asset)
                            }

                            appDatabase.assetDAO().insertAssets(assets)

                        }
                        .andThen(Observable.just(it))
                }
            }
        }

    }

    /**
     * Get a copy of Asset identified by childAssetId located in local database.
     * Then, update a copy of Asset identified by parentAssetId located in local database and add to
     * parent a reference to its child contained on local database (Asset identified by childAssetId)
     *
     * @param        parentAssetId parent Asset identifier
     * @param        childAssetId child Asset identifier
     * @param        operation operation identifier (Load/Unload)
     * @return       Observable that will update local database with the update parent Asset
     * @see OperationTypeEnum
     */
    fun saveChildAssetInfoFromDB(
        parentAssetId: String,
        childAssetId: String,
        operation: Int
    ): Observable<HttpStatus> {
        // These two reads run when the method is called, on the caller's thread, before anything
        // subscribes. Only the merge and the write inside fromAction are deferred to subscription.
        val childAsset = appDatabase.assetDAO().getAssetById(childAssetId)
        val parentAsset = appDatabase.assetDAO().getAssetById(parentAssetId)
        return Completable.fromAction {
            // Any operation value other than LOAD is handled as an unload.
            if (operation == OperationTypeEnum.LOAD.operation) {
                val loaded = mutableListOf<LoadedElementEntity>()
                loaded.addAll(parentAsset.loadedElements)
                loaded.add(
                    LoadedElementEntity(
                        childAsset.id,
                        childAsset.name,
                        null,
                        null,
                        null,
                        null,
                        ObservableArrayList<LoadedMsnApiEntity>().apply {
                            // Stores one section-msn entry for each element currently loaded in
                            // the child that has one (an empty or offline-made slot has none).
                            childAsset.loadedElements.forEach { elem ->
                                add(
                                    elem.toSectionMsn() ?: return@forEach
                                )
                            }
                        }
                        ,
                        false
                    )
                )
                parentAsset.loadedElements.clear()
                // distinctBy keeps the first entry for each id. If the child is already loaded,
                // the existing entry wins and the one just appended is dropped. Example: [A, B]
                // plus a new B keeps the old B.
                parentAsset.loadedElements.addAll(loaded.distinctBy { elem -> elem.id })
            } else {
                val unloaded = mutableListOf<LoadedElementEntity>()
                unloaded.addAll(parentAsset.unloadedElements)
                unloaded.add(
                    LoadedElementEntity(
                        childAsset.id,
                        childAsset.name,
                        null,
                        null,
                        null,
                        null,
                        ObservableArrayList<LoadedMsnApiEntity>().apply {
                            childAsset.loadedElements.forEach { elem ->
                                add(
                                    elem.toSectionMsn() ?: return@forEach
                                )
                            }
                        },
                        false
                    )
                )


                // Unload path: the child is appended to unloadedElements and taken out of
                // loadedElements, and both lists are then saved with the parent.
                parentAsset.unloadedElements = unloaded
                val remainingLoaded = mutableListOf<LoadedElementEntity>()
                remainingLoaded.addAll(parentAsset.loadedElements)
                val toRemove =
                    remainingLoaded.firstOrNull { elem -> elem.id == childAsset.id }

                // Only the first entry whose id matches the child is removed here. The distinctBy
                // below then keeps the first entry for each remaining id.
                if (null != toRemove) remainingLoaded.remove(toRemove)
                parentAsset.loadedElements.clear()
                parentAsset.loadedElements.addAll(remainingLoaded.distinctBy { elem -> elem.id })
            }
            // Both branches persist the whole parent row. No remote call is made, so success is
            // always reported as HttpData(true) once the write completes.
            appDatabase.assetDAO().insertAsset(parentAsset)
        }.andThen(Observable.just(HttpData(true) as HttpStatus))
    }

    /**
     * Fetch child Asset (identified by childAssetId) from backend and subsequently
     * update parent Asset (identified by parentAssetId) in local database.
     *
     * @param        parentAssetId parent Asset identifier
     * @param        childAssetId child Asset identifier
     * @param        operation operation identifier (Load/Unload)
     * @return       Observable that will fetch an Asset from backend
     * and subsequently update parent Asset located in local database when subscibed
     */
    fun saveChildAssetInfoFromWS(
        parentAssetId: String,
        childAssetId: String,
        operation: Int
    ): Observable<HttpStatus> {

        // zipWith waits for both the backend child and the local parent. If the parent is missing,
        // getAssetFromDb errors and no status is emitted.
        return dataSource
            .getAsset(childAssetId)
            .zipWith(getAssetFromDb(parentAssetId))
            .flatMap(ChildAssetInfoSaver(operation, this))
    }

    private fun saveFamiliesRights() {
        // Families are derived from the distinct asset types currently stored, so they reflect
        // whatever assets were last inserted.
        val assetTypes = appDatabase.assetDAO().getDifferentAssetType()
        val familiesList = assetTypes.map {
            it.toFamily()
        }
        appDatabase.familyDAO().insertFamilies(familiesList)
    }

    /**
     * Retrieve operations to send to backend from the local dataBase.<br>
     * Then send them to the backend
     *
     * @return     Observable on which we will subscribe, to execute the offline operation and
     *             return a Boolean indicating the result of the send request.
     *
     */
    fun sendOperationToSynchronized(): Observable<Boolean> {
        // These lists are created once per call and filled or read inside the returned chain at
        // subscription.
        val assetToSync = ArrayList<Asset>()
        val listLoadedChild: MutableList<AssetOfflineChildrenApiEntity> = mutableListOf()
        val listUnloadedChild: MutableList<UnloadedOfflineAssetApiEntity> = mutableListOf()
        Timber.d("Try to send offline data")
        return Observable.fromCallable {
            appDatabase.assetDAO().getAllNotSynchronized()
        }
            .flatMap(SynchronizedOperationMapper(assetToSync, listLoadedChild, listUnloadedChild))
            .flatMap { pair ->
                Observable.zip(
                    dataSource.load(pair.first.toTypedArray()),
                    dataSource.unload(pair.second.toTypedArray()),
                    LoadUnloadStatusPairer
                )

            }
            .flatMap(OperationStatusHandler(assetToSync, this))
    }
}
