/*
 * Declares the Room database with the asset and family tables, uses Converters for non-primitive
 * columns, and exposes one DAO per table.
 */
package com.briviza.wayload.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.Family

@Database(entities = [Asset::class, Family::class], version = 6)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun assetDAO(): AssetDAO
    abstract fun familyDAO(): FamilyDAO
}
