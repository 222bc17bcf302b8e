/*
 * Wraps a possibly null value in a non-null data-class holder.
 */
package com.briviza.wayload.utils

data class Optional<T>(val value: T?)
