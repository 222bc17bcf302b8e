/*
 * Carries a keystore outcome, either a typed result or a failure message.
 */
package com.briviza.wayload.services

sealed class KeystoreResult<out T>{
    data class Succeed<out T>(val result : T) : KeystoreResult<T>()

    data class Failed<out T>(val message : String) : KeystoreResult<T>()
}
