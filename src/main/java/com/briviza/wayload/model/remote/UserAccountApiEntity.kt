package com.briviza.wayload.model.remote

import com.google.gson.annotations.SerializedName

/**
 * User account model
 * @param id : the name-identifier of the user
 * @param ng : the ng of the user
 * @param isFirstLogin : indicate is it first time the user is connected successfully
 * @param insertTime : when the user was created
 */
data class UserAccountApiEntity(
    var id: String,
    var ng: String,
    @field:SerializedName("is_first_login")
    var isFirstLogin: Boolean,
    @field:SerializedName("insert_time")
    var insertTime: String
)
