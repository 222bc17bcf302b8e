package com.briviza.wayload.utils

/**
 * Subclasses receive the value they are built from in initiate.
 */
abstract class Injectable<T> {
    // actually instantiate the object
    abstract fun initiate(value:T)
}
