/*
 * Pairs a load list and an unload list that share one element type.
 */
package com.briviza.wayload.model.remote

data class ChangeItemList<T>(
    val loadList: List<T>,
    val unloadList: List<T>,
)
