package com.briviza.wayload.model.vmentities

import com.briviza.wayload.model.local.AssetTypeEnum

import io.reactivex.subjects.PublishSubject

/**
 * Category view model
 * @property category : the category type enum
 * @property onClickTrigger : category subject for click event
 */
data class CategoryViewModel(val category: AssetTypeEnum, val onClickTrigger: PublishSubject<AssetTypeEnum>)
