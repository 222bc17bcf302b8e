package com.briviza.wayload.model.remote

/**
 * Class that represents a message definition sent by the server
 */
data class MessageEntity(
    val message: String,
    val messageCode: String?
)
