/*
 * Room queries and inserts for the asset table; list and single-row reads run synchronously on the
 * caller's thread, while the tracker lookups return an RxJava Single.
 */
package com.briviza.wayload.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briviza.wayload.model.local.Asset
import io.reactivex.Single

@Dao
interface AssetDAO {

    @Query("SELECT * FROM asset")
    fun getAll(): List<Asset>

    @Query("SELECT * FROM asset WHERE is_synchronized = 0")
    fun getAllNotSynchronized(): List<Asset>

    @Query("SELECT DISTINCT asset_type FROM asset")
    fun getDifferentAssetType(): List<String>

    @Query("SELECT * FROM asset WHERE id = :assetId")
    fun getAssetById(assetId: String): Asset

    /**
     * The Single fails with Room's EmptyResultSetException instead of emitting a value when no row
     * matches.
     */
    @Query("SELECT * FROM asset WHERE tracker_id = :trackerId")
    fun getAssetByTrackerId(trackerId: String): Single<Asset>

    @Query("SELECT * FROM asset WHERE trackerSn = :trackerSn")
    fun getAssetBySn(trackerSn: String): Single<Asset>

    @Query("SELECT * FROM asset WHERE asset_type = :assetType")
    fun getAssetsByCategory(assetType: String): List<Asset>

    /**
     * REPLACE makes an insert overwrite any existing row with the same primary key, so both insert
     * methods also act as updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssets(assetList: List<Asset>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAsset(asset: Asset?)

}
