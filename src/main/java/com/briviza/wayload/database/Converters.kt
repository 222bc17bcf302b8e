/*
 * Stores list, object and enum fields in single text columns for Room. Lists and objects are
 * written as Gson JSON strings and read back through TypeToken types, while AssetTypeEnum is
 * stored by constant name. Each to-text converter pairs with a from-text converter for the
 * matching type, and Room chooses them by parameter and return type.
 */
package com.briviza.wayload.database

import androidx.room.TypeConverter
import com.briviza.wayload.model.local.AssetFamilyEntity
import com.briviza.wayload.model.local.AssetLocation
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.local.LoadedElementEntity
import com.briviza.wayload.model.remote.AssetChildrenApiEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromArrayList(list: List<String>?): String {
        val gson = Gson()
        // A null list is written as the JSON literal null, which Gson parses back to null when the
        // column is read.
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromArrayLoadedString(value: String?): ArrayList<LoadedElementEntity>? {
        // The anonymous TypeToken subclass keeps the generic element type at runtime; without it,
        // Gson would build LinkedTreeMap elements instead of LoadedElementEntity.
        val listType =
            object : TypeToken<ArrayList<LoadedElementEntity?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromAssetChildrenList(list: List<AssetChildrenApiEntity?>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromAssetChildrenString(value: String?): List<AssetChildrenApiEntity?>? {
        val listType =
            object : TypeToken<List<AssetChildrenApiEntity?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromAssetFamily(obj: AssetFamilyEntity?): String {
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun fromAssetLocation(obj: AssetLocation?): String {
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun fromAssetLocationInString(value: String?): AssetLocation? {
        val listType =
            object : TypeToken<AssetLocation>() {}.type
        return Gson().fromJson(value, listType)
    }
    @TypeConverter
    fun fromAssetType(value: AssetTypeEnum): String {
        // Only the constant name is stored, so renaming a constant leaves old rows that
        // toAssetType cannot read.
        return value.name
    }

    @TypeConverter
    fun fromAssetfamilyInString(value: String?): AssetFamilyEntity? {
        val listType =
            object : TypeToken<AssetFamilyEntity?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromLoadedArrayList(list: List<LoadedElementEntity?>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): ArrayList<String> {
        val listType = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toAssetType(value: String): AssetTypeEnum {
        // valueOf throws IllegalArgumentException for any stored text that matches no constant
        // name.
        return AssetTypeEnum.valueOf(value)
    }

}
