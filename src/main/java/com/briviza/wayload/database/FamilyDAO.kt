/*
 * Synchronous Room access to the family table, where inserts overwrite rows that share a primary
 * key.
 */
package com.briviza.wayload.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briviza.wayload.model.local.Family

@Dao
interface FamilyDAO {

    @Query("SELECT * FROM family")
    fun getAll(): List<Family>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFamilies(familyList: List<Family>?)

}
